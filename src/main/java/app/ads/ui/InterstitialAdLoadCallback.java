/*
 * Receives load events for one full-screen interstitial ad and forwards them to an optional
 * AdCallback, skipping each listener call when the listener is null. On load it stores the ad and
 * a DestroyAd action in the AdGroup, reports the group, then shows the ad if it is ready. On
 * failure it logs and reports the error text, and when the ad is cached it calls onAdReward.
 * DestroyAd destroys whatever ad the group holds when it runs.
 */
package app.ads.ui;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.google.gson.Gson;
import com.renrorel.cartoon.mvvm.model.bean.AdGroup;

import app.ads.AdCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterstitialAdLoadCallback implements GMInterstitialFullAdLoadCallback {
    public final AdCallback listener;
    public final AdGroup adGroup;
    public final GMInterstitialFullAd interstitialAd;
    public final FragmentActivity activity;

    public InterstitialAdLoadCallback(AdCallback listener, AdGroup adGroup,
                                      GMInterstitialFullAd interstitialAd,
                                      FragmentActivity activity) {
        this.listener = listener;
        this.adGroup = adGroup;
        this.interstitialAd = interstitialAd;
        this.activity = activity;
    }

    @Override
    public void onInterstitialFullAdLoad() {
        adGroup.setAdObject(interstitialAd);
        adGroup.setDestroy(new DestroyAd());
        AdCallback callback = listener;
        if (callback != null) {
            callback.onAdGroupLoaded(adGroup);
        }

        // The listener is told before the show attempt, which is the reverse of the reward
        // callback's order; an ad that is not ready is simply not shown.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd(activity);
        }
    }

    @Override
    public void onInterstitialFullLoadFail(AdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String message = String.valueOf(error);
        // Gson serializes the error's string form as a JSON string literal, so the log line is the
        // message in quotes with special characters escaped.
        Log.d("AdLoadUtil", (new Gson()).toJson(message));
        AdCallback callback = listener;
        if (callback != null) {
            callback.onAdFail(error.toString());
        }
    }

    /**
     * The cached event is forwarded as onAdReward; no other event in this class calls it.
     */
    @Override
    public void onInterstitialFullCached() {
        AdCallback callback = listener;
        if (callback != null) {
            callback.onAdReward();
        }

    }


    /** Destroys the interstitial ad currently held by the ad group. */
    private final class DestroyAd extends Lambda<Unit> implements Function0<Unit> {
        DestroyAd() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // The cast assumes the group still holds a GMInterstitialFullAd; a null object is
            // skipped.
            GMInterstitialFullAd adObject = (GMInterstitialFullAd) InterstitialAdLoadCallback.this.adGroup.getAdObject();
            if (adObject != null) {
                adObject.destroy();
            }

            return Unit.INSTANCE;
        }
    }
}
