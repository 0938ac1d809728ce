/*
 * On a floating ad tap, logs a ReadPageClick event with the comic id and the VIP flag, then passes
 * the ad to the click handler.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.bytedance.applog.AppLog
import com.renrorel.cartoon.mvvm.model.bean.AD

import org.json.JSONObject

import app.common.common.common.common.ad.AdClickHandler
import app.common.common.data.UserStore
import app.tools.common.util.EventParams

internal class ComicReadActivityChangeOn111201FridayLambda17(
	private val ad: AD,
	private val friday: ComicReadActivityChangeOn111201Friday
) : () -> Unit {
	override fun invoke() {
		val mData = LinkedHashMap<String, String?>()
		mData["floatClick"] = friday.comicId
		// With no user info this stores the string "null", not a missing value.
		mData["userVip"] = UserStore.userInfo?.isvip.toString()
		JSONObject(mData as Map<*, *>).also {
			EventParams.addCommon(it)
			AppLog.onEventV3("ReadPageClick", it)
		}
		AdClickHandler.onAdClick(ad, "floating", friday.comicId)
	}
}
