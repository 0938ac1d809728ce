package app.ads;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

/**
 * Passes a shown splash ad's events to the splash screen's AdCallback: a skip or the end of the
 * countdown closes it, a failure to show fails it.
 */
public final class SplashAdListener implements GMSplashAdListener {
    public final AdCallback callback;

    public SplashAdListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        callback.onAdClick();
    }

    @Override
    public void onAdShow() {
        callback.onAdShow();
    }

    @Override
    public void onAdShowFail(AdError error) {
        callback.onAdFail(error.toString());
    }

    @Override
    public void onAdSkip() {
        callback.onAdClose();
    }

    @Override
    public void onAdDismiss() {
        callback.onAdFinish();
    }
}
