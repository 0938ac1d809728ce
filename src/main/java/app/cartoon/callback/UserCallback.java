package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

/**
 * 用户操作回调
 * <p>
 * 提供用户信息获取、令牌获取和错误处理的回调方法。
 */
public interface UserCallback {

    /**
     * 用户信息获取成功
     * <p>
     * 当异步操作成功获取用户信息时调用。
     * </p>
     *
     * @param responseBean 用户信息响应数据
     */
    void onUserLoaded(Bean<UserInfo> responseBean);

    /**
     * 令牌获取成功
     * <p>
     * 当异步操作成功获取用户令牌时调用。
     * </p>
     *
     * @param responseBean 令牌响应数据
     */
    void onTokenLoaded(Bean<String> responseBean);

    /**
     * 用户操作失败回调
     * <p>
     * 当用户相关操作失败时调用。
     * </p>
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
