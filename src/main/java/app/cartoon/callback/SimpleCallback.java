package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

/**
 * 简单操作回调
 * <p>
 * 提供操作成功和错误的回调方法。
 */
public interface SimpleCallback {

    /**
     * 操作成功回调
     * <p>
     * 当操作成功执行时调用。
     * </p>
     *
     * @param responseBean 操作响应数据，包含操作结果信息
     */
    void onSuccess(Bean<Object> responseBean);

    /**
     * 操作失败回调
     * <p>
     * 当操作执行失败时调用。
     * </p>
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
