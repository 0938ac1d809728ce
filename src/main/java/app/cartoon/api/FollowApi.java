package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 追更接口定义
 */
public interface FollowApi {

    /**
     * 取消追漫
     */
    @FormUrlEncoded
    @POST("comic/unfollow")
    Observable<Bean<String>> unfollow(@Field("work_id") String work_id);


    /**
     * 批量取消追漫
     */
    @FormUrlEncoded
    @POST("comic/batch_unfollow")
    Observable<Bean<String>> batchUnfollow(@Field("word_ids") String work_id);

    /**
     * 我的追漫
     */
    @FormUrlEncoded
    @POST("comic/my_comic")
    Observable<Bean<Page>> getMyComics(@Field("page") int page,
                                       @Field("limit") int limit);

    /**
     * 追漫
     */
    @FormUrlEncoded
    @POST("comic/follow")
    Observable<Bean<String>> follow(@Field("work_id") String work_id);
}
