package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

/**
 * 操作结果回调
 * <p>
 * 提供操作成功和失败的回调方法。
 */
public interface ActionResultCallback {

    /**
     * 操作成功回调
     *
     * @param responseBean 操作结果数据，包含操作结果信息
     */
    void onSuccess(Bean<Object> responseBean);

    /**
     * 操作失败回调
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
