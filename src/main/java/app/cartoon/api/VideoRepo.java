package app.cartoon.api;

import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

/**
 * Implements StringApi by creating a WelfareApi proxy from the application's Retrofit instance.
 * fetchRange passes start and end to getWelfareVideos in order and returns its Observable
 * unchanged.
 */
public final class VideoRepo extends ViewModelBinding implements app.cartoon.callback.StringApi {
    public final WelfareApi videoApi;

    public VideoRepo() {
        this.videoApi = BaseApplication.getRetrofit().create(WelfareApi.class);
    }

    @Override
    public Observable<Bean<String>> fetchRange(int start, int end) {
        return videoApi.getWelfareVideos(start, end);
    }
}
