/*
 * Receives the load result for the reading page's banner ad, and only onAdGroupLoaded acts. It
 * stores the ad on the activity, where the refresh loop later destroys it, logs a KsAdShow event
 * and posts AdFadeInRunnable to the content frame. Every other callback is a no-op.
 */
package app.comic.ui

import app.ads.AdCallback
import com.bytedance.applog.AppLog
import app.ads.ui.EventTracker
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.renrorel.cartoon.mvvm.model.bean.AdGroup
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226
import org.json.JSONObject

/**
 * 阅读页横幅广告加载监听器。
 *
 * 广告加载完成后保存广告对象，上报一次展示事件，并在广告栏上投递后续处理。
 */
class ReadBannerAdListener(private val activity: ComicReadActivityOINWAS20240226) :
    AdCallback<GMNativeAd> {
    override fun onAdGroupLoaded(adGroup: AdGroup<GMNativeAd>?) {
        // A null group clears bannerAd; a non-null group whose object is not a GMNativeAd makes
        // the cast throw.
        activity.bannerAd = adGroup?.let { it.adObject as GMNativeAd }
        val trackData = mapOf<String, String>("readBannerAd" to "readBannerAd")
        val trackJson = JSONObject(trackData)
        EventTracker.appendCommonParams(trackJson)
        AppLog.onEventV3("KsAdShow", trackJson)
        activity.binding.contentFrame.post(AdFadeInRunnable(activity))
    }

    override fun onAdObjectLoaded(any: Any) {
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

    override fun onAdFail(message: String?) {
    }

    override fun onAdFinish() {
    }
}
