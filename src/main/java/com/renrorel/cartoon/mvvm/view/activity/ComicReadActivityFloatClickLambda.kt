package com.renrorel.cartoon.mvvm.view.activity

import com.bytedance.applog.AppLog
import app.ads.ui.EventTracker
import app.ads.ui.AdNavigator
import app.state.AppGlobals
import com.renrorel.cartoon.mvvm.model.bean.AD
import org.json.JSONObject

class FloatAdClick(
    val ad: AD,
    val activity: ComicReadActivityOINWAS20240226,
) : () -> Unit {
    override fun invoke() {
        val cid = activity.comicId
        // userVip is the string form of isvip, so a null userInfo is sent as "null".
        val params = linkedMapOf<String, String?>("floatClick" to cid).apply {
            //用户vip
            this.put("userVip", AppGlobals.userInfo?.isvip.toString())
        }
        val json = JSONObject(params)
        EventTracker.appendCommonParams(json)
        AppLog.onEventV3("ReadPageClick", json)
        AdNavigator.instance.openAd(ad, "floating", cid)
    }
}
