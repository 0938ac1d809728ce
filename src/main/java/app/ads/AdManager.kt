package app.ads

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.renrorel.cartoon.mvvm.model.bean.AdGroup

/**
 * The reader's GroMore ads: a rewarded video (load, then show, reporting each step to the
 * [AdCallback]) and the interstitial, which no network fills here.
 */
object AdManager {
    fun showRewardAd(activity: Activity, preload: Boolean, callback: AdCallback<GMRewardAd>) {
        val ad = GMRewardAd(activity, "reward")
        ad.setRewardAdListener(object : GMRewardedAdListener {
            override fun onRewardedAdShow() = callback.onAdShow()
            override fun onRewardClick() = callback.onAdClick()
            override fun onRewardVerify() = callback.onAdReward()
            override fun onVideoComplete() = callback.onVideoComplete()
            override fun onRewardedAdClosed() {
                callback.onAdClose()
                ad.destroy()
            }
        })
        ad.loadAd(object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                val group = AdGroup<GMRewardAd>()
                group.adObject = ad
                group.destroy = { ad.destroy() }
                callback.onAdGroupLoaded(group)
            }

            override fun onRewardVideoCached() {
                if (!preload && !activity.isFinishing) ad.showRewardAd(activity)
            }

            override fun onRewardVideoLoadFail(error: AdError) = callback.onAdFail(error.message)
        })
    }

    /** An interstitial between chapters; no ad network answers here, so it reports no fill. */
    fun showInterstitialAd(activity: Activity, callback: AdCallback<Any>?) {
        callback?.onAdFail("no fill")
    }
}
