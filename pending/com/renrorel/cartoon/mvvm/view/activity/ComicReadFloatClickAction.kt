/*
 * Runs when the floating ad strip is clicked. It builds an event map for the current comic, adds
 * the user's VIP flag and logs it as a ReadPageClick event. It then hands the ad to the ad helper
 * under the "floating" position.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.renrorel.cartoon.mvvm.model.bean.AD

import org.json.JSONObject

import app.base.core.util.EventHelper
import app.common.core.util.MapHelper
import app.feature.comic.mvvm.model.ad.AdHelper
import app.feature.comic.store.UserStore
import app.tracker.core.log.EventLogger

/** 漂浮广告条点击回调：上报点击事件后交给广告处理。 */
class ComicReadFloatClickAction(private val ad: AD, private val activity: ComicReadActivityKGHNMGIU231213) : () -> Unit {
    override fun invoke() {
        val map = MapHelper.createEventMap("floatClick","attr","floatClick", activity.comicId)
        // When user info is missing, the value stored is the string "null".
        map["userVip"] = UserStore.userInfo?.isvip.toString()
        val jsonObject = JSONObject(map as Map<*, *>)
        EventHelper.prepareEvent(jsonObject)
        EventLogger.onEventV3("ReadPageClick", jsonObject)
        AdHelper.onAdClick(ad, "floating", activity.comicId)
    }
}
