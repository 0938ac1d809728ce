/*
 * Implements the callback UserApi by forwarding every method to a Retrofit-built
 * app.cartoon.api.UserApi and returning its Observable unchanged. The callback names and the
 * network method names often differ, so the return line in each override, not the override's name,
 * shows which request is sent.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.BindingInfo;
import com.renrorel.cartoon.mvvm.model.bean.SafeInfo;
import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import app.cartoon.callback.UserApi;
import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

public final class UserRepositoryImpl extends ViewModelBinding
        implements UserApi {

    /**
     * Fully qualified because the imported callback UserApi shadows the same-package interface.
     */
    public final app.cartoon.api.UserApi api;

    public UserRepositoryImpl() {
        api = BaseApplication.getRetrofit().create(app.cartoon.api.UserApi.class);
    }

    @Override
    public Observable<Bean<UserInfo>> fetchCurrentUser() {
        return api.getRefUser();
    }

    @Override
    public Observable<Bean<UserInfo>> login(String mobile, String password) {
        return api.login(mobile, password);
    }

    @Override
    public Observable<Bean<UserInfo>> sendSmsCode(String token) {
        // Sends the token through loginFast.
        return api.loginFast(token);
    }

    @Override
    public Observable<Bean<Integer>> queryBalance(int status, String password) {
        // status and password go to setPrivacyMode in that order.
        return api.setPrivacyMode(status, password);
    }

    @Override
    public Observable<Bean<Object>> unbindAccount(String type) {
        return api.unbind(type);
    }

    @Override
    public Observable<Bean<BindingInfo>> fetchBindingInfo() {
        return api.getBindingMobileInfo();
    }

    @Override
    public Observable<Bean<UserInfo>> register(String str, String str2) {
        // str and str2 go to loginSso unchanged.
        return api.loginSso(str,str2);
    }

    @Override
    public Observable<Bean<Object>> verifyPhone(String reason) {
        // The reason string is passed to logout.
        return api.logout(reason);
    }

    @Override
    public Observable<Bean<Object>> bindPhone(String password, String verify) {
        // password and verify go to editPassword.
        return api.editPassword(password,verify);
    }

    @Override
    public Observable<Bean<Object>> requestPasswordReset(String password) {
        // The password goes to setPassword.
        return api.setPassword(password);
    }

    @Override
    public Observable<Bean<Object>> changePassword(String mobile, String password, String verify) {
        // The arguments reach forgetPassword in the order mobile, password, verify.
        return api.forgetPassword(mobile,password,verify);
    }

    @Override
    public Observable<Bean<UserInfo>> updateProfile(String mobile, String verify) {
        // mobile and verify reach loginSms.
        return api.loginSms(mobile, verify);
    }

    @Override
    public Observable<Bean<Object>> submitFeedback(String nickname, int sex, String sign) {
        // Sends nickname, sex and sign through editInfo.
        return api.editInfo(nickname, sex, sign);
    }

    @Override
    public Observable<Bean<String>> fetchToken(String token) {
        return api.refreshToken(token);
    }

    @Override
    public Observable<Bean<VipUseBean>> fetchVipInfo() {
        return api.getMemberUsed();
    }

    @Override
    public Observable<Bean<Object>> logoutUser() {
        // Takes no arguments and calls replayBindingMobile.
        return api.replayBindingMobile();
    }

    @Override
    public Observable<Bean<Object>> uploadAvatar(String mobile, int codeType, String sign) {
        // mobile, codeType and sign go to sendSmsCode in that order.
        return api.sendSmsCode(mobile, codeType, sign);
    }

    @Override
    public Observable<Bean<Object>> bindThirdParty(String contact, String content) {
        // contact and content are passed to requestRefund.
        return api.requestRefund(contact, content);
    }

    @Override
    public Observable<Bean<Object>> unbindThirdParty(String str, String str2) {
        // Both strings go to bindThirdLogin, with str first.
        return api.bindThirdLogin(str, str2);
    }

    @Override
    public Observable<Bean<SafeInfo>> fetchSafeInfo() {
        return api.getSafeInfo();
    }

    @Override
    public Observable<Bean<Object>> setPaymentPassword(String mobile, String verify) {
        // mobile and verify reach replayMobile.
        return api.replayMobile(mobile,verify);
    }
}
