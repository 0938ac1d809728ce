/*
 * Declares one request that creates a conversion code from a user id, a mobile number and a code
 * type.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.JointMemberBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The leading slash makes Retrofit resolve the path from the host root of the base URL, dropping
 * any path the base URL has.
 */
public interface ShareCodeApi {

    /** 生成兑换码 */
    @FormUrlEncoded
    @POST("/story_conversion_code/create_code")
    Observable<Bean<JointMemberBean>> createConversionCode(@Field("cartoon_user_id") String userId,
                                                           @Field("cartoon_user_mobile") String mobile,
                                                           @Field("code_type") String remark);
}
