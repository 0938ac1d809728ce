/*
 * Declares the home-page requests as Retrofit POST methods, each returning an Observable of the
 * Bean-wrapped payload: recommendations, categories, rankings, free books and banners.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Category;
import com.renrorel.cartoon.mvvm.model.bean.LeaderboardBean;
import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.renrorel.cartoon.mvvm.model.bean.Recommend;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeApi {
    @FormUrlEncoded
    @POST("home/recommend")
    Observable<Bean<List<Recommend>>> getRecommend(@Field("plat") int plat);

    @POST("comic/category")
    Observable<Bean<List<Category>>> getCategories();

    @POST("home/ranking_list")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getRankingList(@Field("typeId") String typeId);

    /**
     * Fields go out as id, page and limit, so getRecommendList("7", 1, 20) posts id=7, page=1 and
     * limit=20.
     */
    @POST("home/recommend_list")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getRecommendList(@Field("id") String id,
                                                        @Field("page") int page,
                                                        @Field("limit") int limit);

    /**
     * The Java parameter names differ from the wire names: type is sent as free and isHot as hot,
     * so getCategoryDetail(3, 1, 0, 1, 2, 20) posts id=3, free=1, status=0, hot=1, page=2 and
     * limit=20.
     */
    @POST("comic/category_detail")
    @FormUrlEncoded
    Observable<Bean<Page>> getCategoryDetail(@Field("id") int id,
                                             @Field("free") int type,
                                             @Field("status") int status,
                                             @Field("hot") int isHot,
                                             @Field("page") int page,
                                             @Field("limit") int limit);

    /**
     * @return 免费漫画
     */
    @POST("free/book")
    @FormUrlEncoded
    Observable<Bean<Page>> getFreeBooks(@Field("page") int page, @Field("limit") int limit);

    /**
     * @return 首页头部banner列表
     */
    @POST("home/banner")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getBanners(@Field("plat") int plat);

    /**
     * 首页排行榜分类
     */
    @POST("home/ranking_type")
    Observable<Bean<List<LeaderboardBean>>> getRankingTypes();
}
