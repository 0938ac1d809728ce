package app.ads.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ads.AdCallback
import app.comic.ui.InterstitialAdCallback
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.renrorel.cartoon.mvvm.model.bean.AdGroup

/**
 * Loads one full-screen (interstitial) ad from GroMore and shows it once it is ready; the result
 * goes to the given callback, or to InterstitialAdCallback (which ignores it) when none is given.
 * A context that is not a FragmentActivity has no screen to show it on, and nothing happens.
 */
class InterstitialAds {
    fun showInterstitial(context: Context, callback: AdCallback<GMInterstitialFullAd>?) {
        val activity = context as? FragmentActivity ?: return
        val ad = GMInterstitialFullAd(activity, UNIT_ID)
        ad.loadAd(null, InterstitialAdLoadCallback(callback ?: InterstitialAdCallback(), AdGroup<GMInterstitialFullAd>(), ad, activity))
    }

    companion object {
        private const val UNIT_ID = "interstitial"

        @JvmField
        val instance = InterstitialAds()
    }
}
