// Stand-in for the GroMore ad mediation SDK (not served by any registry). No ad network is
// reachable here, so every load answers "no fill" on the main thread, and the app's own fallback
// (going on without an ad) runs.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    private final String adUnitId;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onSplashAdLoadFail(new AdError(20001, "no fill for " + adUnitId)));
    }

    public void showAd(ViewGroup container) {
        if (listener != null) listener.onAdShowFail(new AdError(20002, "nothing loaded"));
    }

    public void destroy() {
        listener = null;
    }
}
