package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

/**
 * 计数回调
 * <p>
 * 提供计数获取成功和失败的回调方法。
 */
public interface CountCallback {

    /**
     * 计数获取成功
     *
     * @param countResponse 计数响应数据，包含数量信息
     */
    void onCount(Bean<Integer> countResponse);

    /**
     * 计数操作失败
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
