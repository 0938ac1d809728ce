package com.renrorel.cartoon.mvvm.view.activity

import app.analytics.log.agent.AnalyticsAgent
import app.core.base.tracking.EventTracker
import app.ads.ui.AdNavigator
import app.state.AppGlobals
import app.util.event.params.toEventMap
import com.renrorel.cartoon.mvvm.model.bean.AD
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class FloatClickLambda(
    val ad: AD,
    val activity: ComicReadActivity,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val cid = activity.comicId
        // userVip is the string form of isvip, so a null userInfo is sent as "null".
        val params = "floatClick".toEventMap("attr", "floatClick", cid).apply {
            //用户vip
            this.put("userVip", AppGlobals.userInfo?.isvip.toString())
        }
        val json = JSONObject(params)
        EventTracker.track(json)
        AnalyticsAgent.onEventV3("ReadPageClick", json)
        AdNavigator.dispatchAd(ad, "floating", cid)
    }
}
