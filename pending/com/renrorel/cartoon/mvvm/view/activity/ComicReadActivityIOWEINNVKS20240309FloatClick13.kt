/*
 * Handles a click on the floating ad. It logs a ReadPageClick event with the comic id and the
 * user's VIP flag, then hands the ad to AdClickHelper with the source floating.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.core.base.module.feature.ad.AdClickHelper
import app.core.base.user.UserManager
import app.framework.base.util.EventParamsHelper
import com.renrorel.cartoon.mvvm.model.bean.AD
import org.json.JSONObject
import uc25.u1275.u1015.u1015.ပ

class ComicReadActivityIOWEINNVKS20240309FloatClick13(var ad:AD,
                                                      var readActivity: ComicReadActivityIOWEINNVKS20240309):()->Unit {
    override fun invoke() {

        val map = LinkedHashMap<String, String?>()
        map["floatClick"] = readActivity.comicId
        // With no user info the safe call yields null, which toString records as the text "null".
        map["userVip"] =  UserManager.userInfo?.isvip.toString()
        val jsonObject = JSONObject(map as Map<*, *>)
        EventParamsHelper.addCommonParams(jsonObject)
        ပ.onEventV3("ReadPageClick",jsonObject)
        AdClickHelper.onAdClick(ad,"floating",readActivity.comicId)
    }
}
