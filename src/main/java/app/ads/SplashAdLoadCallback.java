package app.ads;

import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.renrorel.cartoon.mvvm.model.bean.AdGroup;

import kotlin.Unit;

/**
 * Receives the load result of one splash ad: a loaded ad goes to its group and is shown in the
 * container; a failure or a timeout fails the callback, so the splash moves on.
 */
public final class SplashAdLoadCallback implements GMSplashAdLoadCallback {
    public final AdCallback callback;
    public final AdGroup adGroup;
    public final GMSplashAd splashAd;
    public final ViewGroup container;

    public SplashAdLoadCallback(AdCallback callback, AdGroup adGroup, GMSplashAd splashAd, ViewGroup container) {
        this.callback = callback;
        this.adGroup = adGroup;
        this.splashAd = splashAd;
        this.container = container;
    }

    @Override
    public void onSplashAdLoadSuccess() {
        adGroup.setAdObject(splashAd);
        adGroup.setDestroy(() -> {
            splashAd.destroy();
            return Unit.INSTANCE;
        });
        callback.onAdGroupLoaded(adGroup);
        splashAd.showAd(container);
    }

    @Override
    public void onSplashAdLoadFail(AdError error) {
        callback.onAdFail(error.toString());
    }

    @Override
    public void onAdLoadTimeout() {
        callback.onAdFail("timeout");
    }
}
