/*
 * Listener receiving a Bean that wraps a list of BannerInfo, or a Throwable on failure.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.shulin.tools.bean.Bean;

import java.util.List;

public interface BannerCallback2{
    void onBannersLoaded(Bean<List<BannerInfo>> it);

    void onError(Throwable throwable);
}
