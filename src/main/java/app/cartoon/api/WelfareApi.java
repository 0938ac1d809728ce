/*
 * Declares one paged request for the welfare video list, whose payload is read as a plain string
 * inside Bean.
 */
package app.cartoon.api;

import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WelfareApi {

    /** 获取福利视频列表 */
    @FormUrlEncoded
    @POST("welfare/video/list")
    Observable<Bean<String>> getWelfareVideos(@Field("page") int page,
                                              @Field("limit") int limit);
}
