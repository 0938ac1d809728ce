package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.SignIn;
import com.shulin.tools.bean.Bean;

/**
 * 签到回调
 * <p>
 * 提供签到成功、签到状态变化和错误处理的回调方法。
 * 用于处理用户签到操作和签到状态更新。
 */
public interface SignInCallback {

    /**
     * 签到成功
     * <p>
     * 当用户成功完成签到操作时调用。
     * 可以在此回调中处理签到成功的响应数据。
     * </p>
     *
     * @param signInResponse 签到响应数据
     */
    void onSignInSuccess(Bean<SignIn> signInResponse);

    /**
     * 签到状态变化
     * <p>
     * 当签到状态发生变化时调用。
     * 可以用于更新UI显示签到状态。
     * </p>
     *
     * @param signInResponse 签到状态响应数据
     */
    void onSignInStatus(Bean<SignIn> signInResponse);

    /**
     * 签到操作失败
     * <p>
     * 当签到操作失败时调用。
     * </p>
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
