// Stand-in for the GroMore ad mediation SDK (not served by any registry): the full-screen
// (interstitial) ad. No ad network is reachable here, so every load answers "no fill" on the main
// thread and nothing is ever ready to show.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;

public class GMInterstitialFullAd {
    private final String adUnitId;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The slot settings are not read: there is no fill to size. */
    public void loadAd(Object slot, GMInterstitialFullAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onInterstitialFullLoadFail(new AdError(20001, "no fill for " + adUnitId)));
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }

    public void destroy() {
    }
}
