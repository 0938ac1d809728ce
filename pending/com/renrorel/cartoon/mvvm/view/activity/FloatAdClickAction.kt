/*
 * Builds the event payload in order before sending it: the map gets a VIP flag, becomes a
 * JSONObject and receives the common params. Only then is it reported, and after that the ad click
 * is handled.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.analytics.applog.AppLogReporter
import app.data.source.ui.ad.helper.AdClickHandler
import app.data.source.user.UserManager
import app.framework.core.manager.EventParamsHelper
import app.util.collection.map.EventMaps
import com.renrorel.cartoon.mvvm.model.bean.AD
import org.json.JSONObject

// 悬浮广告点击：上报 ReadPageClick 事件并交给广告处理
class FloatAdClickAction(
    private val ad: AD,
    private val activity: ComicReadActivityKMNLVAKJ20240222
) : () -> Unit {
    override fun invoke() {
        val pairs = EventMaps.eventMapOf(
            "floatClick",
            "attr",
            "floatClick",
            activity.comicId
        )
        // With no user info, isvip is null and toString yields "null" instead of failing.
        pairs["userVip"] = (UserManager.userInfo?.isvip).toString()
        val jSONObject = JSONObject(pairs)
        EventParamsHelper.appendCommonParams(jSONObject)
        AppLogReporter.onEventV3("ReadPageClick", jSONObject)
        AdClickHandler.onAdClick(ad, "floating", activity.comicId)
    }
}
