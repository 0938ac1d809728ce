/*
 * Logs a ReadPageClick event for the floating ad with the comic id and the user's VIP flag. It
 * then passes the ad to AdClickHandler, tagged floating with the same comic id.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.analytics.log.Analytics
import app.base.util.helper.EventParams
import app.common.core.state.UserData
import app.common.core.ui.widget.ad.AdClickHandler
import app.tools.common.maps.MapUtils
import com.renrorel.cartoon.mvvm.model.bean.AD
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ComicReadActivityOIKNGKJANIUU20240306Lambda21(
    private val ad: AD,
    private val activity: ComicReadActivityOIKNGKJANIUU20240306
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val map = MapUtils.attrMapOf("floatClick", "attr", "floatClick", activity.comicId)
        val info = UserData.userInfo
        // With no userInfo, the safe call gives null and toString() stores the text "null" in
        // userVip.
        map.put("userVip", (info?.isvip).toString())
        val jsonObject = JSONObject(map)
        EventParams.append(jsonObject)
        Analytics.onEventV3("ReadPageClick", jsonObject)
        AdClickHandler.onClick(ad, "floating", activity.comicId)
        return Unit
    }
}
