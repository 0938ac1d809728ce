/*
 * Declares Retrofit POST endpoints for the user's tasks, sign-in, coupons, feedback, logout and
 * auto-buy setting. Each returns an RxJava Observable of a Bean envelope. Every method that takes
 * @Field parameters carries @FormUrlEncoded, which Retrofit requires to send them as a form body.
 * The parameterless methods send no form.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.FinishTaskBean;
import com.renrorel.cartoon.mvvm.model.bean.InquireVoucher;
import com.renrorel.cartoon.mvvm.model.bean.SignIn;
import com.renrorel.cartoon.mvvm.model.bean.Task;
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyApi {

    // 任务金币奖励领取
    @FormUrlEncoded
    @POST("task/addGold")
    Observable<Bean<Integer>> addGold(
            @Field("taskId") String taskId,
            @Field("welfare") String welfareJson
    );

    // 签到
    @FormUrlEncoded
    @POST("my/sign")
    Observable<Bean<SignIn>> signIn(
            @Field("welfare") String welfareJson
    );

    // 任务奖励领取
    @POST("task/finishTask")
    @FormUrlEncoded
    Observable<Bean<FinishTaskBean>> finishTask(
            @Field("taskId") String taskId
    );

    // 签到详情
    @POST("my/sign_detail")
    Observable<Bean<SignIn>> getSignDetail();

    // 用户代金券
    @POST("coupon/user_coupon")
    Observable<Bean<InquireVoucher>> getUserCoupons();

    // 领取代金券
    @FormUrlEncoded
    @POST("coupon/receive_coupon")
    Observable<Bean<InquireVoucher>> receiveCoupon(
            @Field("type") Integer status
    );

    // 代金券详情
    @FormUrlEncoded
    @POST("coupon/show")
    Observable<Bean<VoucherDetail>> getCouponDetail(
            @Field("id") int couponId
    );

    // 意见反馈
    @FormUrlEncoded
    @POST("about/feedback")
    Observable<Bean<Object>> sendFeedback(
            @Field("content") String feedbackContent,
            @Field("email") String contactEmail
    );

    // 任务列表
    @POST("task/list")
    Observable<Bean<Task>> getTaskList();

    // 退出登录
    @POST("logout")
    Observable<Bean<Object>> logout();

    // 设置自动购买
    @FormUrlEncoded
    @POST("my/auto_buy")
    Observable<Bean<Object>> setAutoBuy(
            @Field("autoBuy") String autoBuyEnabled
    );
}
