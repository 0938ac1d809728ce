/*
 * Receives native-ad callbacks for the search screen. Only a loaded ad group has an effect: its ad
 * object is stored as the activity's nativeAd. Every other callback is empty.
 */
package app.comic.ui

import app.ads.AdCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.renrorel.cartoon.mvvm.model.bean.AdGroup
import com.renrorel.cartoon.mvvm.view.activity.SearchActivityOINWAS20240226

class SearchNativeAdListener(private val activity: SearchActivityOINWAS20240226) :
    AdCallback<GMNativeAd?> {
    override fun onAdObjectLoaded(any: Any) {
    }

    override fun onAdGroupLoaded(group: AdGroup<GMNativeAd?>?) {
        // A null group sets nativeAd to null.
        activity.nativeAd = group?.let { it.adObject as GMNativeAd }
    }

    override fun onAdClick() {
    }

    override fun onAdClose() {
    }

    override fun onAdShow() {
    }

    override fun onVideoComplete() {
    }

    override fun onAdReward() {
    }

    override fun onAdFail(error: String?) {
    }

    override fun onAdFinish() {
    }
}
