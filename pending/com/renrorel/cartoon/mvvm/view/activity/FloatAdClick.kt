/*
 * Reports a tap on the floating ad: it sends a ReadPageClick event carrying the comic id and VIP
 * flag, then passes the ad to KYAdClickUtil under the position "floating".
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.renrorel.cartoon.mvvm.model.bean.AD

import org.json.JSONObject

import app.analytics.event.KYStatistics
import app.base.core.util.KYBaseStatistics
import app.main.data.manager.UserCenter
import app.main.data.model.ui.ad.KYAdClickUtil
import app.util.event.params.EventParams

/**
 * 浮动广告条点击统计。
 */
class FloatAdClick(
    private val ad: AD,
    private val activity: ComicReadActivityUEOLKGNL240104,
) : () -> Unit {
    override fun invoke() {
        val jsonObject = EventParams.buildEventMap(
            "floatClick",
            "attr",
            "floatClick",
            activity.comicId
        )
        // With no user info this stores the string "null", because toString on a null receiver
        // returns it.
        jsonObject["userVip"] = UserCenter.userInfo?.isvip.toString()
        val j = JSONObject(jsonObject)
        KYBaseStatistics.appendBaseParams(j)
        KYStatistics.onEventV3("ReadPageClick", j)
        KYAdClickUtil.onAdClick(ad, "floating", activity.comicId)
    }
}
