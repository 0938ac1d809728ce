/*
 * Provides an AdCallback for interstitial full-screen ads in which no method acts on the event.
 * Show, click, video completion, reward, close, group load, failure and finish all return at once.
 */
package app.comic.ui;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.renrorel.cartoon.mvvm.model.bean.AdGroup;

import app.ads.AdCallback;
import kotlin.jvm.internal.Intrinsics;

/** Full-screen (interstitial) ad callback that ignores every event. */
public final class InterstitialAdCallback implements AdCallback<GMInterstitialFullAd> {

    @Override public void onAdShow() {
    }

    @Override public void onAdClick() {
    }

    @Override public void onVideoComplete() {
    }

    @Override public void onAdReward() {
    }

    @Override public void onAdClose() {
    }

    @Override
    public void onAdObjectLoaded(Object any) {
        // The only work done for a loaded ad object is a non-null check, which throws if the
        // object is null.
        Intrinsics.checkNotNullParameter(any, "any");
        Intrinsics.checkNotNullParameter(any, "any");
    }

    @Override
    public void onAdGroupLoaded(AdGroup<GMInterstitialFullAd> adGroup) {
    }

    @Override
    public void onAdFail(String s) {
    }

    @Override
    public void onAdFinish() {
    }
}
