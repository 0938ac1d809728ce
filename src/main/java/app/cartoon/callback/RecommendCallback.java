/*
 * Listener with two error hooks, onRecommendError and onError, each taking a Throwable, so every
 * implementation must provide both; successes arrive as Bean lists of Recommend or BannerInfo.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Recommend;
import com.shulin.tools.bean.Bean;

import java.util.List;

public interface RecommendCallback {
    void onRecommendLoaded(Bean<List<Recommend>> bean);

    void onRecommendError(Throwable throwable);

    void onError(Throwable throwable);

    void onBannerLoaded(Bean<List<BannerInfo>> it);
}
