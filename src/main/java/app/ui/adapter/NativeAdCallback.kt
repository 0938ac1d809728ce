/*
 * Receives native ad load results for a ChapterImageAdapter. Only onAdGroupLoaded acts: it stores
 * the group's ad object in holder.nativeAd, or null when there is no group, and then posts
 * ErrorEvent 130. Every other callback is ignored.
 */
package app.ui.adapter

import app.ads.AdCallback
import app.core.event.ErrorEvent
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.renrorel.cartoon.mvvm.model.bean.AdGroup
import org.greenrobot.eventbus.EventBus

internal class NativeAdCallback(val holder: ChapterImageAdapter) : AdCallback<GMNativeAd> {
    override fun onAdGroupLoaded(ad: AdGroup<GMNativeAd>?) {
        // The cast throws if adObject is not a GMNativeAd; a null group clears any earlier ad.
        holder.nativeAd = if (ad != null) ad.adObject as GMNativeAd else null
        EventBus.getDefault().post(ErrorEvent(130, null))
    }

    override fun onAdObjectLoaded(o: Any) {
    }

    override fun onAdFail(message: String?) {}
    override fun onAdShow() {}
    override fun onAdReward() {}
    override fun onAdFinish() {}
    override fun onAdClick() {}
    override fun onVideoComplete() {}
    override fun onAdClose() {}
}
