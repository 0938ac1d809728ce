package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

/**
 * 操作回调
 * <p>
 * 提供数据保存成功、操作成功和失败的回调方法。
 */
public interface ActionCallback {

    /**
     * 操作成功回调
     * <p>
     * 当通用操作成功执行时调用。
     * </p>
     *
     * @param responseBean 操作响应数据，包含操作结果信息
     */
    void onActionSuccess(Bean<Object> responseBean);

    /**
     * 操作失败回调
     * <p>
     * 当操作执行失败时调用。
     * </p>
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);

    /**
     * 数据保存成功回调
     * <p>
     * 当数据保存操作成功时调用。
     * </p>
     *
     * @param responseBean 操作响应数据
     */
    void onSaved(Bean<Object> responseBean);
}
