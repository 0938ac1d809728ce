/*
 * Declares the comic endpoints as a Retrofit service interface: each method names one POST path,
 * and the proxy Retrofit builds from it returns an RxJava Observable of a Bean wrapping the
 * payload. Form-encoded methods send each argument as the form field named in its @Field
 * annotation, whatever the Java parameter is called. So handleDownload's isDown goes out as type,
 * and searchComics' pageSize goes out as limit.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Comic;
import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.renrorel.cartoon.mvvm.model.bean.download.ComicDownloadBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Chapter list and chapter detail are typed as Bean of String rather than a model class, so their
 * payload structure is not described here; getChapterDetail also sends an int hide field.
 */
public interface ComicApi {

    /**
     * 获取漫画详情
     */
    @FormUrlEncoded
    @POST("comic/detail")
    Observable<Bean<Comic>> getComicDetail(@Field("work_id") String work_id);

    /**
     * 获取章节列表
     */
    @FormUrlEncoded
    @POST("v/comic/chapter_list")
    Observable<Bean<String>> getChapterList(@Field("work_id") String work_id);

    /**
     * 搜索推荐
     */
    @FormUrlEncoded
    @POST("search_recommend")
    Observable<Bean<List<BannerInfo>>> getSearchRecommend(@Field("plat") String plat);

    /**
     * 下载处理
     */
    @FormUrlEncoded
    @POST("my/download_handle")
    Observable<Bean<ComicDownloadBean>> handleDownload(@Field("type") int isDown);

    /**
     * 话数购买
     */
    @FormUrlEncoded
    @POST("comic/chapter_buy")
    Observable<Bean<Object>> buyChapter(@Field("work_id") String work_id, @Field("chapter_id") String chapter_id);

    /**
     * 广告看话解锁
     *
     * @param chapterId 章节ID
     */
    @FormUrlEncoded
    @POST("watch_ad_unlock_chapter")
    Observable<Bean<Integer>> unlockChapterByAd(@Field("chapter_id") String chapterId, @Field("type") int type);

    /**
     * 搜索
     */
    @FormUrlEncoded
    @POST("search")
    Observable<Bean<Page>> searchComics(@Field("value") String value, @Field("page") int page, @Field("limit") int pageSize);

    @POST("comic/like")
    Observable<Bean<List<Comic>>> getLikedComics();

    /**
     * 获取章节详情
     */
    @FormUrlEncoded
    @POST("v/comic/chapter_detail")
    Observable<Bean<String>> getChapterDetail(@Field("work_id") String work_id, @Field("chapter_id") String chapter_id, @Field("hide") int hide);
}
