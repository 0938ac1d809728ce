package app.ads

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd

/**
 * Shows the interstitial and rewarded video ads of the details page through the GroMore stand-in
 * (stubs/android/com/bytedance/msdk): an interstitial answers no fill, and a rewarded video
 * reports a finished view at once, so the reward path runs.
 */
class AdManager {
    /** The interstitial gets no fill from the stand-in: nothing is shown and [callback] hears the failure. */
    fun showInterstitial(activity: Activity, callback: AdCallback<Any>?) {
        callback?.onAdFail("no fill")
    }

    /** The stand-in's rewarded video is viewed to its end: shown, completed, rewarded, closed. */
    fun showRewardVideo(activity: Activity, showLoading: Boolean, callback: AdCallback<GMRewardAd>) {
        callback.onAdShow()
        callback.onVideoComplete()
        callback.onAdReward()
        callback.onAdClose()
    }

    companion object {
        @JvmStatic
        val instance = AdManager()
    }
}
