/*
 * Implements LinkApi on top of a Retrofit FollowApi proxy created from the application's Retrofit
 * instance, and each method forwards its arguments unchanged.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;
import app.cartoon.callback.LinkApi;

public final class ShelfRepo extends ViewModelBinding implements LinkApi {
    public final FollowApi shelfApi;

    public ShelfRepo() {
        this.shelfApi = BaseApplication.getRetrofit().create(FollowApi.class);
    }

    /**
     * Calls follow.
     */
    @Override
    public Observable<Bean<String>> fetchAgreement(String work_id) {
        return shelfApi.follow(work_id);
    }

    /**
     * Calls unfollow.
     */
    @Override
    public Observable<Bean<String>> fetchInviteCode(String work_id) {
        return shelfApi.unfollow(work_id);
    }

    /**
     * The word_ids string goes whole to batchUnfollow, so any joining of several ids happens
     * before this call.
     */
    @Override
    public Observable<Bean<String>> fetchShareLink(String word_ids) {
        return shelfApi.batchUnfollow(word_ids);
    }

    @Override
    public Observable<Bean<Page>> fetchPage(int pageNum, int pageSize) {
        return shelfApi.getMyComics(pageNum, pageSize);
    }
}
