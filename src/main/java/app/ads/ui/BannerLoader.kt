package app.ads.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.AdCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.renrorel.cartoon.mvvm.model.bean.AdGroup

/**
 * Loads one GroMore native (feed) ad into a container: the reader's banner (slot 13) and its ad
 * page between chapters (slot 14). The group and the render go through NativeAdLoadCallback to
 * the given callback; with no ad network here the load answers no fill.
 */
object BannerLoader {
    @JvmStatic
    fun load(activity: FragmentActivity, container: ViewGroup, slot: Int, callback: AdCallback<GMNativeAd>) {
        GMUnifiedNativeAd(activity, "read_$slot").loadAd(null, NativeAdLoadCallback(AdGroup<GMNativeAd>(), callback, activity, container))
    }
}
