/*
 * Handles the two actions of the floating coupon, where index decides both the branch and what
 * target must hold. Index 0 treats target as MainActivityOINWAS20240226 and closes the float.
 * Index 1 treats target as a nullable VoucherDetail, logs a pageClick event and opens a coupon
 * screen.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.state.AppGlobals
import app.tools.core.util.ActivityHolder
import app.ads.ui.EventTracker
import com.bytedance.applog.AppLog as Analytics
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import org.json.JSONObject

class FloatCouponAction(private val index: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                (target as MainActivityOINWAS20240226).binding.flCoupon.visibility = View.GONE
                (target as MainActivityOINWAS20240226).mainViewModel.onFloatCouponClosed(1)
                // The earlier casts smart-cast target to MainActivityOINWAS20240226, so binding is
                // reachable here without casting again.
                target.binding.flCoupon.cancelCountdown()
            }
            1 -> {
                // The nullable cast accepts a null target. Its type then reads as null, which
                // sends control to the else branch.
                val voucherDetail = target as VoucherDetail?
                if (voucherDetail?.type == 3) {
                    val bundle = Bundle()
                    bundle.putString("from", "FloatspeicalCoupon")
                    ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                    val json = JSONObject( mapOf("couponClick" to "speicalCoupon"))
                    EventTracker.appendCommonParams(json)
                    Analytics.onEventV3("pageClick", json)
                } else {
                    val json = JSONObject(mapOf("couponClick" to "homeFloatCoupon"))
                    EventTracker.appendCommonParams(json)
                    Analytics.onEventV3("pageClick", json)

                    val bundle = Bundle()
                    bundle.putString("form", "homeFloatCoupon")
                    bundle.putString("comicId", "")
                    // This check reads the global voucher, not target. For example, a target of
                    // type 2 with a global voucher of type 3 still opens
                    // SpecialEventActivityOINWAS20240226, tagged as homeFloatCoupon.
                    if (AppGlobals.voucherDetail?.type == 3) {
                        ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                    }
                    if (AppGlobals.voucherDetail?.type != 3) {
                        ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
                    }
                }
            }
        }
    }
}
