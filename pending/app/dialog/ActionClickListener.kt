package app.dialog

import android.os.Bundle
import android.view.View
import app.analytics.core.Analytics
import app.base.lib.common.ActivityHolder
import app.base.lib.common.EventTracker
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import org.json.JSONObject

/**
 * type picks the action: 0 reports the voucher and closes, 1 opens the VIP page, 2 pays or asks
 * for login, 3 toggles the VIP check. owner must be a BuyChapterDialog or the branch throws
 * ClassCastException. Any other type throws NullPointerException.
 */
class ActionClickListener(val type: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (owner as BuyChapterDialog).onVoucherSelected?.invoke((owner as BuyChapterDialog).voucher)
                (owner as BuyChapterDialog).dialog.dismiss()
            }

            1 -> {
                val bundle = Bundle()
                bundle.putString("comicId", (owner as BuyChapterDialog).activity.comicId)
                bundle.putString("form", "readPage")
                ActivityHolder.ActivityTracker.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
            }

            2 -> {
                // --------------- for analytics start ---------------
                val map: Map<String, String> = mapOf("lockVipPop" to "vip_pay_now")
                val jsonObject = JSONObject(map)
                EventTracker.track(jsonObject)
                Analytics.AnalyticsAgent.onEventV3(
                    "pageClick",
                    jsonObject
                )
                // --------------- for analytics end ---------------
                if ((owner as BuyChapterDialog).userInfo == null)
                    // A null user means nobody is logged in, so login comes first. Otherwise the
                    // pay request gets the current time in milliseconds as a string.
                    ShanYanUtils.Companion.openLoginAuth((owner as BuyChapterDialog).activity)
                else
                    (owner as BuyChapterDialog).activity.payHelper()
                        .requestPay(System.currentTimeMillis().toString())
            }

            3 -> {
                // Flips the reader's flag and marks the reader for refresh. The icon pair must
                // match the one in BuyChapterDialog.update.
                val vipChecked = (owner as BuyChapterDialog).activity.vipChecked.not()
                (owner as BuyChapterDialog).activity.vipChecked = vipChecked
                (owner as BuyChapterDialog).activity.needRefresh = true

                (owner as BuyChapterDialog).binding.logoImage.setImageResource(if (vipChecked) 2131492995 else 2131493196)

            }

            else -> throw NullPointerException()
        }
    }
}
