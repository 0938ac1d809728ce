// Stand-in for the GroMore ad mediation SDK's rewarded video (not served by any registry). No ad
// network is reachable here: a load answers at once with a placeholder ad, and showing it reports a
// finished view (shown, reward verified, video complete, closed) on the main thread, so the app's
// unlock-by-ad path runs.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class GMRewardAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMRewardedAdLoadCallback callback) {
        handler.post(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return true;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        handler.post(() -> {
            if (listener == null) return;
            listener.onRewardedAdShow();
            listener.onRewardVerify();
            listener.onVideoComplete();
            listener.onRewardedAdClosed();
        });
    }

    public void destroy() {
        listener = null;
    }
}
