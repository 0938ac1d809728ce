/*
 * Adapts the comic endpoints to the callback ComicApi. The constructor builds a Retrofit
 * implementation of the network interface once. Each override returns that interface's Observable
 * for its call, with the arguments passed through in the same order and no mapping, caching or
 * threading added.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Comic;
import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.renrorel.cartoon.mvvm.model.bean.download.ComicDownloadBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import app.cartoon.callback.ComicApi;
import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

public final class ComicRepositoryImpl extends ViewModelBinding
        implements ComicApi {

    /**
     * Written with its full name because the single-type import of app.cartoon.callback.ComicApi
     * shadows the same-package ComicApi of the same simple name.
     */
    public final app.cartoon.api.ComicApi api;

    public ComicRepositoryImpl() {
        api = BaseApplication.getRetrofit().create(app.cartoon.api.ComicApi.class);
    }

    @Override
    public Observable<Bean<Comic>> fetchComic(String work_id) {
        return api.getComicDetail(work_id);
    }

    @Override
    public Observable<Bean<String>> fetchKeyword(String work_id) {
        // Reaches the chapter-list endpoint with the work id as given.
        return api.getChapterList(work_id);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> fetchBanners(String keyword) {
        return api.getSearchRecommend(keyword);
    }

    @Override
    public Observable<Bean<ComicDownloadBean>> fetchDownloadInfo(int id) {
        return api.handleDownload(id);
    }

    @Override
    public Observable<Bean<Integer>> fetchCount(String chapter_id, int count) {
        return api.unlockChapterByAd(chapter_id,count);
    }

    @Override
    public Observable<Bean<Page>> fetchPage(String value, int page, int limit) {
        return api.searchComics(value,page,limit);
    }

    @Override
    public Observable<Bean<List<Comic>>> fetchComicList() {
        return api.getLikedComics();
    }

    @Override
    public Observable<Bean<String>> fetchToken(String work_id, String chapter_id, int start) {
        return api.getChapterDetail(work_id,chapter_id,start);
    }
}
