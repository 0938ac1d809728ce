/*
 * Handles clicks on the reading page's popup buttons, picked by index, with the owner cast to the
 * reading activity. Indexes 0 and 4 send the user to a membership page chosen by week-VIP status
 * and voucher type, and log the click. Index 1 logs and closes, index 2 logs, unlocks the page and
 * closes, and index 3 only closes. Each logged click is a pageClick event whose readPageClick
 * value names the button, and EventHelper prepares the JSON first. Other indexes do nothing.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

import org.json.JSONObject

import app.base.core.util.ActivityStarter
import app.base.core.util.EventHelper
import app.feature.comic.store.UserStore
import app.tracker.core.log.EventLogger

/** 阅读页弹窗内各按钮的点击事件，按 index 区分。 */
class ComicReadPopupClickListener(private val index: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> { // valueSpecial：跳转会员页并上报
                val a = owner as ComicReadActivityKGHNMGIU231213
                // A week VIP goes straight to the special event page with no arguments, so the
                // form and comic id reach the next page only for users who are not week VIPs.
                if(UserStore.vipStatus.weekVip){
                    ActivityStarter.startActivity(SpecialEventActivityKGHNMGIU231213::class.java)
                }else{
                    val comicId = a.comicId
                    val args = Bundle().apply {
                        putString("form", "valueSpecial")
                        putString("comicId", comicId)
                    }
                    // Voucher type 3 leads to the special event page, while a null voucher or any
                    // other type leads to Vip2. For example, type 1 opens only Vip2.
                    val voucher = UserStore.voucherDetail
                    if (voucher != null) {
                        if (3 == voucher.type) {
                            ActivityStarter.startActivity(SpecialEventActivityKGHNMGIU231213::class.java, args)
                        }
                    }
                    val voucher1 = UserStore.voucherDetail
                    if (voucher1 == null || 3 != voucher1.type) {
                        ActivityStarter.startActivity(Vip2ActivityKGHNMGIU231213::class.java, args)
                    }
                }
                // The click is logged after the page switch is started, whichever page was chosen.
                val map = mutableMapOf<String, String>()
                map["readPageClick"] = "valueSpecial"
                val jsonObject = JSONObject(map as Map<*, *>)
                EventHelper.prepareEvent(jsonObject)
                EventLogger.onEventV3("pageClick", jsonObject)
                // If the popup is already null, the dismiss is skipped without error.
                a.popup?.dismiss()
                a.getActivity()
                val map1 = HashMap<String, String>()
                // Formats the current time as year-month-day hour:minute:second, using the
                // device's default locale and time zone.
                val nowDate = Date(System.currentTimeMillis())
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                map1["time"] = format.format(nowDate)
            }
            1 -> { // 关闭按钮：上报并关闭弹窗
                val a = owner as ComicReadActivityKGHNMGIU231213
                val map = mutableMapOf<String, String>()
                map["readPageClick"] = "closeButton"
                val jsonObject = JSONObject(map as Map<*, *>)
                EventHelper.prepareEvent(jsonObject)
                // The close button's click is logged before the popup is dismissed.
                EventLogger.onEventV3("pageClick", jsonObject)
                a.popup?.dismiss()
            }
            2 -> { // 看广告解锁：上报、解锁并关闭弹窗
                val a = owner as ComicReadActivityKGHNMGIU231213
                val map = mutableMapOf<String, String>()
                map["readPageClick"] = "watchAdUnlock"
                val jsonObject = JSONObject(map as Map<*, *>)
                EventHelper.prepareEvent(jsonObject)
                EventLogger.onEventV3("pageClick", jsonObject)
                // The unlock call runs first. If the popup is null, the dismiss is skipped but the
                // unlock still happens.
                a.unlockPage(1)
                a.popup?.dismiss()
            }
            3 -> { // 仅关闭弹窗
                val a = owner as ComicReadActivityKGHNMGIU231213
                a.popup?.dismiss()
            }
            // Uses the same membership routing as index 0, passing "cannotWait" as the form value.
            4 -> { // cannotWait：跳转会员页并上报
                val a = owner as ComicReadActivityKGHNMGIU231213
                if(UserStore.vipStatus.weekVip){
                    ActivityStarter.startActivity(SpecialEventActivityKGHNMGIU231213::class.java)
                }else{
                    val comicId = a.comicId
                    val args = Bundle().apply {
                        putString("form", "cannotWait")
                        putString("comicId", comicId)
                    }
                    val voucher = UserStore.voucherDetail
                    if (voucher != null) {
                        if (3 == voucher.type) {
                            ActivityStarter.startActivity(SpecialEventActivityKGHNMGIU231213::class.java, args)
                        }
                    }
                    val voucher1 = UserStore.voucherDetail
                    if (voucher1 == null || 3 != voucher1.type) {
                        ActivityStarter.startActivity(Vip2ActivityKGHNMGIU231213::class.java, args)
                    }
                }
                a.getActivity()
                val map = HashMap<String, String>()
                val nowDate = Date(System.currentTimeMillis())
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                map["time"] = format.format(nowDate)
                val map1 = mutableMapOf<String, String>()
                map1["readPageClick"] = "cannotWait"
                val jsonObject = JSONObject(map1 as Map<*, *>)
                EventHelper.prepareEvent(jsonObject)
                // Logged as a pageClick event only after the routing, and the popup closes last.
                EventLogger.onEventV3("pageClick", jsonObject)
                a.popup?.dismiss()
            }
        }
    }
}
