/*
 * Handles taps on the collect popup by a kind fixed at construction: 0 follows the comic and
 * closes the reader, 1 logs a pageClick event and opens a VIP-related screen, and 2 only closes
 * the reader. Each branch reads the comic id from the activity at tap time, and any other kind
 * throws NullPointerException.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle

import java.util.LinkedHashMap

import org.json.JSONObject

import app.analytics.event.KYStatistics
import app.base.core.util.ActivityLauncher
import app.base.core.util.KYBaseStatistics
import app.main.data.manager.UserCenter

class CollectPopAction(private val kind: Int, private val activity: ComicReadActivityUEOLKGNL240104) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val it = activity.comicId
                // A null comic id skips the follow call, but the activity still finishes.
                if (it != null) {
                    activity.followViewModel.follow(it)
                }
                activity.finish()
            }
            1 -> {
                val m = LinkedHashMap<String, String?>()
                m["collectPopClick"] = activity.comicId
                val jsonObject = JSONObject(m)
                KYBaseStatistics.appendBaseParams(jsonObject)
                KYStatistics
                    .onEventV3("pageClick", jsonObject)
                val comicId = activity.comicId
                val bundle = Bundle()
                bundle.putString("form", "collectPop")
                bundle.putString("comicId", comicId)
                // The voucher type picks the screen: type 3 opens the special event screen, and
                // any other type or no voucher opens Vip2. The two checks are complements.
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
            2 -> activity.finish()
            else -> throw NullPointerException()
        }
    }
}
