/*
 * Click handler for a floating ad on the reading page. It logs a ReadPageClick event with the
 * comic id and the user's VIP flag, then passes the ad to AdManager under the floating slot.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.renrorel.cartoon.mvvm.model.bean.AD
import core.app.common.ui.view.ad.AdManager
import core.app.common.user.UserManager
import core.ext.util.params.obtainParamsMap
import core.stat.log.AnalyticsUtil
import core.util.tools.helper.EventHelper
import org.json.JSONObject

// ④ 悬浮广告
class ComicReadActivityFloatClick(
    private val ad: AD,
    private val activity: ComicReadActivitySHOIEHHS231225
) : () -> Unit {

    override fun invoke() {
        val map = obtainParamsMap("floatClick","attr","floatClick", activity.comicId)
        // When userInfo is null, toString on the null result gives the string "null".
        map["userVip"] = UserManager.userInfo?.isvip.toString()
        val params = JSONObject(map as Map<*, *>?)
        EventHelper.addCommonParams(params)
        AnalyticsUtil.appLog.onEventV3("ReadPageClick", params)
        AdManager.instance.onAdClick(ad, "floating", activity.comicId)
    }
}
