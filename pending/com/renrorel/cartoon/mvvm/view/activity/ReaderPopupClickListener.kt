/*
 * A click listener for the reader popup whose action is fixed by type at construction. Each branch
 * casts activity to ComicReadActivity when clicked. Types 0 and 4 send the user to a purchase
 * screen, tagging the Bundle with different "form" values. Types 1 and 2 log a "pageClick" event,
 * type 2 requests an unlock first, and type 3 only closes the popup. Every branch that closes the
 * popup uses readerPopup's safe call, so a null popup is skipped.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View

import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

import org.json.JSONObject

import common.analytics.applog.AppLogger
import common.app.core.data.AppCache
import common.base.lib.utils.ActivityStarter
import common.base.lib.utils.EventHelper

class ReaderPopupClickListener(private val type: Int, private val activity: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val comicId = (activity as ComicReadActivity).comicId
                // Weekly VIP users open SpecialEventActivity with no Bundle, so they skip the
                // voucher check and the form and comicId extras.
                if (AppCache.userInfo.weekVip) {
                    ActivityStarter.startActivity(SpecialEventActivity::class.java)
                } else {
                    val intent = Bundle()
                    intent.putString("form", "valueSpecial")
                    intent.putString("comicId", comicId)
                    // Exactly one screen opens: voucher type 3 goes to SpecialEventActivity, and
                    // any other type or a missing voucher goes to Vip2Activity.
                    if (AppCache.voucherDetail?.type == 3)
                        ActivityStarter.startActivity(SpecialEventActivity::class.java, intent)
                    val showVipCards = AppCache.voucherDetail == null || AppCache.voucherDetail!!.type != 3
                    if (showVipCards)
                        ActivityStarter.startActivity(Vip2Activity::class.java, intent)
                }

                // The click is logged after navigation has started, on both the VIP and non-VIP
                // paths.
                val params = LinkedHashMap<String, String>()
                params["readPageClick"] = "valueSpecial"
                val json = JSONObject(params)
                EventHelper.appendCommonParams(json)
                AppLogger.onEventV3("pageClick", json)
                val popup = (activity as ComicReadActivity).readerPopup
                popup?.dismiss()
                (activity as ComicReadActivity).activity
                val hashMap = hashMapOf<String, String?>()
                hashMap["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            }

            1 -> {
                val params = LinkedHashMap<String, String>()
                params["readPageClick"] = "closeButton"
                val json = JSONObject(params)
                EventHelper.appendCommonParams(json)
                AppLogger.onEventV3("pageClick", json)
                val popup = (activity as ComicReadActivity).readerPopup
                popup?.dismiss()
            }
            // requestUnlock(1) is called before the popup is dismissed, and the click is logged
            // first.
            2 -> {
                val params = LinkedHashMap<String, String>()
                params["readPageClick"] = "watchAdUnlock"
                val json = JSONObject(params)
                EventHelper.appendCommonParams(json)
                AppLogger.onEventV3("pageClick", json)
                (activity as ComicReadActivity).requestUnlock(1)
                val popup = (activity as ComicReadActivity).readerPopup
                popup?.dismiss()
            }
            // Closes the popup without logging an event.
            3 -> {
                val popup = (activity as ComicReadActivity).readerPopup
                popup?.dismiss()
            }
            // Follows the same steps as type 0 with form "cannotWait", but here the click is
            // logged after the purchase screen is opened.
            4 -> {
                val comicId = (activity as ComicReadActivity).comicId
                if (AppCache.userInfo.weekVip) {
                    ActivityStarter.startActivity(SpecialEventActivity::class.java)
                } else {
                    val intent = Bundle()
                    intent.putString("form", "cannotWait")
                    intent.putString("comicId", comicId)
                    if (AppCache.voucherDetail?.type == 3)
                        ActivityStarter.startActivity(SpecialEventActivity::class.java, intent)
                    val showVipCards = AppCache.voucherDetail == null || AppCache.voucherDetail!!.type != 3
                    if (showVipCards)
                        ActivityStarter.startActivity(Vip2Activity::class.java, intent)
                }
                (activity as ComicReadActivity).activity
                val hashMap = hashMapOf<String, String?>()
                hashMap["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                val params = LinkedHashMap<String, String>()
                params["readPageClick"] = "cannotWait"
                val json = JSONObject(params)
                EventHelper.appendCommonParams(json)
                AppLogger.onEventV3("pageClick", json)
                val popup = (activity as ComicReadActivity).readerPopup
                popup?.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
