/*
 * Declares the account endpoints as a Retrofit service: login variants, password and profile
 * changes, phone and third-party binding, SMS codes, refunds and token refresh. Each method
 * returns an Observable of a Bean. Methods that send arguments are form-encoded and post them
 * under their @Field names. getBindingMobileInfo, getRefUser, getMemberUsed, replayBindingMobile
 * and getSafeInfo have no fields and so no @FormUrlEncoded, since Retrofit rejects form encoding
 * without a @Field parameter.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.BindingInfo;
import com.renrorel.cartoon.mvvm.model.bean.SafeInfo;
import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {

    @FormUrlEncoded
    @POST("login")
    Observable<Bean<UserInfo>> login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("login_fast")
    Observable<Bean<UserInfo>> loginFast(@Field("token") String token);

    /**
     * Returns an Integer payload for the status call.
     */
    @FormUrlEncoded
    @POST("my/privacy_mode_set")
    Observable<Bean<Integer>> setPrivacyMode(@Field("status") int status, @Field("password") String password);

    @FormUrlEncoded
    @POST("my/unbind")
    Observable<Bean<Object>> unbind(@Field("type") String type);

    @POST("my/binding_mobile_info")
    Observable<Bean<BindingInfo>> getBindingMobileInfo();

    /**
     * writinId is sent as weixin_id and qqId as qq_id.
     */
    @FormUrlEncoded
    @POST("login_sso")
    Observable<Bean<UserInfo>> loginSso(@Field("weixin_id") String writinId, @Field("qq_id") String qqId);

    @FormUrlEncoded
    @POST("my/logout")
    Observable<Bean<Object>> logout(@Field("reason") String reason);

    @POST("my/ref_user")
    Observable<Bean<UserInfo>> getRefUser();

    /**
     * passwordEncrypt fills the password field and verifyCode fills verify.
     */
    @FormUrlEncoded
    @POST("my/edit_password")
    Observable<Bean<Object>> editPassword(@Field("password") String passwordEncrypt, @Field("verify") String verifyCode);

    @FormUrlEncoded
    @POST("my/set_password")
    Observable<Bean<Object>> setPassword(@Field("password") String password);

    /**
     * Sends mobile, password and verify in that order.
     */
    @FormUrlEncoded
    @POST("forget_password")
    Observable<Bean<Object>> forgetPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("verify") String verifyCode);

    @FormUrlEncoded
    @POST("login_sms")
    Observable<Bean<UserInfo>> loginSms(@Field("mobile") String mobile, @Field("verify") String verifyCode);

    @FormUrlEncoded
    @POST("my/edit_info")
    Observable<Bean<Object>> editInfo(@Field("nickname") String nickname, @Field("sex") int sex, @Field("sign") String sign);

    /**
     * The old token goes in the token field, and the reply carries a String payload.
     */
    @FormUrlEncoded
    @POST("refresh_token")
    Observable<Bean<String>> refreshToken(@Field("token") String oldToken);

    /**
     * 会员使用信息
     */
    @POST("member/used")
    Observable<Bean<VipUseBean>> getMemberUsed();

    @POST("my/binding_mobile_replay")
    Observable<Bean<Object>> replayBindingMobile();

    /**
     * The label argument is sent as the sign form field, alongside mobile and an int type.
     */
    @FormUrlEncoded
    @POST("sms_code")
    Observable<Bean<Object>> sendSmsCode(@Field("mobile") String mobile, @Field("type") int type, @Field("sign") String label);

    /**
     * reason fills the content field.
     */
    @FormUrlEncoded
    @POST("member/refund")
    Observable<Bean<Object>> requestRefund(@Field("contact") String contact, @Field("content") String reason);

    /**
     * wxId is sent as weixin_id, the same field loginSso uses.
     */
    @FormUrlEncoded
    @POST("my/bind_third_login")
    Observable<Bean<Object>> bindThirdLogin(@Field("weixin_id") String wxId, @Field("qq_id") String qqId);

    @POST("my/safe")
    Observable<Bean<SafeInfo>> getSafeInfo();

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("touris/login")
    Observable<Bean<UserInfo>> touristLogin(@Field("ssid") String ssid);

    @FormUrlEncoded
    @POST("my/replay_mobile")
    Observable<Bean<Object>> replayMobile(@Field("mobile") String mobile, @Field("verify") String verify);
}
