package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

/**
 * 操作回调
 * <p>
 * 提供操作成功和错误的回调方法。
 */
public interface OperationCallback {

    /**
     * 操作成功回调
     *
     * @param responseBean 响应数据，包含操作结果信息
     */
    void onOperationDone(Bean<Object> responseBean);

    /**
     * 操作失败回调
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
