// Stand-in for the GroMore ad mediation SDK (not served by any registry): the native (feed) ad
// loader. No ad network is reachable here, so every load answers "no fill" on the main thread.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;

public class GMUnifiedNativeAd {
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The slot settings are not read: there is no fill to size. */
    public void loadAd(Object slot, GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdLoadedFail(new AdError(20001, "no fill for " + adUnitId)));
    }

    public void destroy() {
    }
}
