package app.dialog

import android.os.Bundle
import android.view.View
import com.renrorel.cartoon.R
import com.bytedance.applog.AppLog
import app.tools.core.util.ActivityHolder
import app.ads.ui.EventTracker
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import org.json.JSONObject

/**
 * type picks the action: 0 reports the voucher and closes, 1 opens the VIP page, 2 pays or asks
 * for login, 3 toggles auto-buy. Any other type throws NullPointerException.
 */
class ActionClickListener(val type: Int, val owner: BuyChapterDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                owner.onVoucherSelected?.invoke(owner.voucher)
                owner.dialog.dismiss()
            }

            1 -> {
                val bundle = Bundle()
                bundle.putString("comicId", owner.activity.comicId)
                bundle.putString("form", "readPage")
                ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
            }

            2 -> {
                // --------------- for analytics start ---------------
                val map: Map<String, String> = mapOf("lockVipPop" to "vip_pay_now")
                val jsonObject = JSONObject(map)
                EventTracker.appendCommonParams(jsonObject)
                AppLog.onEventV3(
                    "pageClick",
                    jsonObject
                )
                // --------------- for analytics end ---------------
                if (owner.userInfo == null)
                    // A null user means nobody is logged in, so login comes first. Otherwise the
                    // cashier request (order/desk) gets the current time in milliseconds as a string.
                    ShanYanUtils.openLoginAuth(owner.activity)
                else
                    owner.activity.payViewModel
                        .onFileReady(System.currentTimeMillis().toString())
            }

            3 -> {
                // Flips the reader's auto-buy flag and marks it changed, so the next manual purchase
                // sends it (my/auto_buy). The icon pair must match the one in BuyChapterDialog.update;
                // named drawables, as the code's numbers are mipmaps of another build.
                val vipChecked = owner.activity.autoBuy.not()
                owner.activity.autoBuy = vipChecked
                owner.activity.autoBuyChanged = true

                owner.binding.logoImage.setImageResource(if (vipChecked) R.drawable.ic_checked else R.drawable.ic_reduce)

            }

            else -> throw NullPointerException()
        }
    }
}
