package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

/**
 * 响应回调
 * <p>
 * 提供操作成功和错误处理的回调方法。
 */
public interface ResponseCallback {

    /**
     * 操作成功回调
     *
     * @param response 响应数据，包含操作结果信息
     */
    void onResponse(Bean<Object> response);

    /**
     * 错误处理回调
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
