/*
 * A no-argument callback whose action is picked by type when it runs. Type 0 follows the comic if
 * it has an id and then closes the reader. Type 1 logs a collect-pop page click and opens one
 * purchase screen chosen by the cached voucher. Type 2 only closes the reader.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle

import java.util.LinkedHashMap

import org.json.JSONObject

import common.analytics.applog.AppLogger
import common.app.core.data.AppCache
import common.base.lib.utils.ActivityStarter
import common.base.lib.utils.EventHelper

/**
 * activity is held as Any and cast in each branch, so a wrong object or an unknown type fails only
 * when invoke runs, not at construction.
 */
class ReaderCloseAction(private val type: Int, private val activity: Any) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val comicId = (activity as ComicReadActivity).comicId
                if (comicId != null) {
                    (activity as ComicReadActivity).followViewModel.follow(comicId)
                }
                (activity as ComicReadActivity).finish()
            }
            1 -> {
                val comicId = (activity as ComicReadActivity).comicId
                val params = LinkedHashMap<String, String?>()
                // comicId may be null, which is why the map allows null values.
                params["collectPopClick"] = comicId
                val json = JSONObject(params)
                EventHelper.appendCommonParams(json)
                AppLogger.onEventV3("pageClick", json)
                val comicId1 = (activity as ComicReadActivity).comicId
                val userInfo = Bundle()
                userInfo.putString("form", "collectPop")
                userInfo.putString("comicId", comicId1)
                // Exactly one screen opens: a cached voucher of type 3 leads to
                // SpecialEventActivity, while any other type or no voucher at all leads to
                // Vip2Activity.
                if (AppCache.voucherDetail?.type == 3)
                    ActivityStarter.startActivity(SpecialEventActivity::class.java, userInfo)
                val showVipCards = AppCache.voucherDetail == null || AppCache.voucherDetail!!.type != 3
                if (showVipCards)
                    ActivityStarter.startActivity(Vip2Activity::class.java, userInfo)
            }
            2 -> {
                (activity as ComicReadActivity).finish()
            }

            else -> throw NullPointerException()
        }
    }
}
