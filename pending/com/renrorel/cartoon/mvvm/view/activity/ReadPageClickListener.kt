/*
 * Routes clicks from the reader's popup and overlay views by a kind fixed at construction. Kinds 0
 * and 4 are upsell buttons that open a VIP or special event screen and log which button was
 * pressed. Kind 1 is the close button, 2 starts ad-based unlocking through the coupon dialog, and
 * 3 only dismisses. Every logged branch builds a one-entry readPageClick map, wraps it in a
 * JSONObject, appends base parameters and sends it as a pageClick event. Each branch ends by
 * dismissing the activity's popup when there is one.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONObject

import app.analytics.event.KYStatistics
import app.base.core.util.ActivityLauncher
import app.base.core.util.KYBaseStatistics
import app.main.data.manager.UserCenter

/**
 * 阅读页弹窗/浮层的 onClick 统一分派。
 *
 * 各 kind 对应的点击后分支见 [onClick] 的 `when`。
 */
class ReadPageClickListener(
    private val kind: Int,
    private val activity: ComicReadActivityUEOLKGNL240104,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kinds outside 0 to 4 throw NullPointerException at click time, not at construction.
        when (kind) {
            0 -> {
                // Weekly VIP users go straight to the special event screen with no bundle, so no
                // form or comic id is passed.
                if (UserCenter.vipInfo.weekVip) {
                    ActivityLauncher.startActivity(SpecialEventActivityUEOLKGNL240104::class.java)
                } else {
                    val comicId = activity.comicId
                    val bundle = Bundle()
                    bundle.putString("form", "valueSpecial")
                    bundle.putString("comicId", comicId)
                    // Type 3 vouchers open the special event screen, and all other cases,
                    // including no voucher, open Vip2; both screens receive form "valueSpecial".
                    val details = UserCenter.voucherDetail
                    if (details != null && details.type == 3) {
                        ActivityLauncher.startActivity(
                            SpecialEventActivityUEOLKGNL240104::class.java,
                            bundle
                        )
                    }
                    val details1 = UserCenter.voucherDetail
                    if (details1 == null || details1.type != 3) {
                        ActivityLauncher.startActivity(
                            Vip2ActivityUEOLKGNL240104::class.java,
                            bundle
                        )
                    }
                }
                // The event is logged after the launch, whichever screen opened.
                val m = LinkedHashMap<String, String>()
                m["readPageClick"] = "valueSpecial"
                val jsonObject = JSONObject(m)
                KYBaseStatistics.appendBaseParams(jsonObject)
                KYStatistics
                    .onEventV3("pageClick", jsonObject)
                // A null popup leaves nothing to dismiss and raises no error.
                activity.popup?.dismiss()

                val it = activity.activity
                val values =
                    HashMap<String, String>()
                val format =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(Date(System.currentTimeMillis()))
                values.put("time", format)
            }
            // Close button: logs the click, then dismisses without any navigation.
            1 -> {
                val m = LinkedHashMap<String, String>()
                m["readPageClick"] = "closeButton"
                val jsonObject = JSONObject(m)
                KYBaseStatistics.appendBaseParams(jsonObject)
                KYStatistics
                    .onEventV3("pageClick", jsonObject)
                activity.popup?.dismiss()
            }
            2 -> {
                val values =
                    LinkedHashMap<String, String>()
                values.put("readPageClick", "watchAdUnlock")
                val jsonObject = JSONObject(values)
                KYBaseStatistics.appendBaseParams(jsonObject)
                KYStatistics
                    .onEventV3("pageClick", jsonObject)
                // The coupon dialog is requested before the popup is dismissed.
                activity.showCouponDialog(1)
                activity.popup?.dismiss()
            }
            // Dismisses without logging any event.
            3 -> {
                activity.popup?.dismiss()
            }
            // Same routing as kind 0, but the bundle form is "cannotWait" and the event is logged
            // as cannotWait.
            4 -> {
                if (UserCenter.vipInfo.weekVip) {
                    ActivityLauncher.startActivity(SpecialEventActivityUEOLKGNL240104::class.java)
                } else {
                    val comicId = activity.comicId
                    val bundle = Bundle()
                    bundle.putString("form", "cannotWait")
                    bundle.putString("comicId", comicId)
                    val details = UserCenter.voucherDetail
                    if (details != null && details.type == 3) {
                        ActivityLauncher.startActivity(
                            SpecialEventActivityUEOLKGNL240104::class.java,
                            bundle
                        )
                    }
                    val details1 = UserCenter.voucherDetail
                    if (details1 == null || details1.type != 3) {
                        ActivityLauncher.startActivity(
                            Vip2ActivityUEOLKGNL240104::class.java,
                            bundle
                        )
                    }
                }
                val it = activity.activity
                val values =
                    HashMap<String, String>()
                val format =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(Date(System.currentTimeMillis()))
                values.put("time", format)
                val m = LinkedHashMap<String, String>()
                m["readPageClick"] = "cannotWait"
                val jsonObject = JSONObject(m)
                KYBaseStatistics.appendBaseParams(jsonObject)
                KYStatistics
                    .onEventV3("pageClick", jsonObject)
                activity.popup?.dismiss()
            }
            else -> throw NullPointerException()
        }
    }
}
