/*
 * Comic requests, each returning an RxJava Observable of a Bean, so results and failures reach
 * subscribers through onNext and onError instead of as return values.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Comic;
import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.renrorel.cartoon.mvvm.model.bean.download.ComicDownloadBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

public interface ComicApi {
    Observable<Bean<List<BannerInfo>>> fetchBanners(String typeName);
    Observable<Bean<ComicDownloadBean>> fetchDownloadInfo(int comicId);
    /**
     * Takes both a user id string and an int comic id, unlike fetchDownloadInfo, which takes only
     * the comic id.
     */
    Observable<Bean<Integer>> fetchCount(String userId, int comicId);
    Observable<Bean<String>> fetchToken(String type,String typeName,int comicId);
    Observable<Bean<Comic>> fetchComic(String start);

    Observable<Bean<String>> fetchKeyword(String shareUrl);

    /**
     * Combines a type name, a comic id and a page number; the Bean wraps a single Page.
     */
    Observable<Bean<Page>> fetchPage(String typeName, int comicId,int page);

    /**
     * The only request here with no arguments; its Bean wraps a list of Comic.
     */
    Observable<Bean<List<Comic>>> fetchComicList();
}
