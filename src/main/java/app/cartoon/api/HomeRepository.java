/*
 * Exposes the home screen's data calls as RxJava Observables of Bean responses. Each method is a
 * one-line pass-through to a Retrofit service built once in the constructor from the application's
 * shared Retrofit instance. No request is altered and no result is cached. Threading and error
 * handling are left to whoever subscribes.
 */
package app.cartoon.api;

import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Category;
import com.renrorel.cartoon.mvvm.model.bean.LeaderboardBean;
import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.renrorel.cartoon.mvvm.model.bean.Recommend;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Maps the callback HomeApi calls onto the Retrofit HomeApi. The method names differ, so the mapping is spelled out
 * per method.
 */
public final class HomeRepository extends ViewModelBinding implements app.cartoon.callback.HomeApi {
   public final HomeApi api;

   public HomeRepository() {
      // The service comes from BaseApplication's shared Retrofit, is held as Object and then cast
      // back to HomeApi, so each repository instance gets its own service object.
      Object service = BaseApplication.getRetrofit().create(HomeApi.class);
      this.api = (HomeApi)service;
   }

   @Override
   public Observable<Bean<List<BannerInfo>>> fetchBanners(String id) {
      // The id is forwarded unchanged to getRankingList.
      return this.api.getRankingList(id);
   }

   @Override
   public Observable<Bean<List<BannerInfo>>> fetchBannersByType(String id, int page, int pageSize) {
      return this.api.getRecommendList(id, page, pageSize);
   }

   @Override
   public Observable<Bean<List<Category>>> fetchCategories() {
      return this.api.getCategories();
   }

   @Override
   public Observable<Bean<Page>> fetchComicPage(int categoryId, int minWords, int maxWords, int status, int orderBy, int page) {
      // All six filter ints are passed by position in the same order, so reordering the parameters
      // on either side silently changes which filter the server receives.
      return this.api.getCategoryDetail(categoryId, minWords, maxWords, status, orderBy, page);
   }

   @Override
   public Observable<Bean<List<LeaderboardBean>>> fetchLeaderboard() {
      return this.api.getRankingTypes();
   }

   @Override
   public Observable<Bean<Page>> fetchPageList(int page, int pageSize) {
      return this.api.getFreeBooks(page, pageSize);
   }

   @Override
   public Observable<Bean<List<BannerInfo>>> fetchTopBanners(int type) {
      return this.api.getBanners(type);
   }

   @Override
   public Observable<Bean<List<Recommend>>> fetchRecommends(int page) {
      return this.api.getRecommend(page);
   }

}
