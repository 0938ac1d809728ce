/*
 * Runs one of three fixed click actions, chosen by the select value of whichever companion
 * instance is invoked. Values 0 and 1 open SpecialEventActivityOINWAS20240226 or
 * Vip2ActivityOINWAS20240226 depending on the global voucher type, and tag the bundle with their
 * source. Value 2 always opens the special event screen and then logs a pageClick event.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import app.state.AppGlobals
import app.tools.core.util.ActivityHolder
import app.ads.ui.EventTracker
import com.bytedance.applog.AppLog as Analytics
import org.json.JSONObject

/**
 * The constructor is private, so the three companion instances are the only ones and select is
 * always 0, 1 or 2.
 */
class CouponAction private constructor(val select: Int) : () -> Unit {

    companion object {
        val COUPON_DIALOG = CouponAction(0)
        val DELAY_COUPON_DIALOG = CouponAction(1)
        val SPECIAL_COUPON = CouponAction(2)
    }

    override fun invoke() {
        when (select) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("form", "couponDialog")
                bundle.putString("comicId", "")
                // When voucherDetail is null, its type reads as null. That fails == 3 and passes
                // != 3, so Vip2ActivityOINWAS20240226 opens.
                if (AppGlobals.voucherDetail?.type == 3) {
                    ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                }
                if (AppGlobals.voucherDetail?.type != 3) {
                    ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
                }
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("form", "delayCouponDialog")
                bundle.putString("comicId", "")
                if (AppGlobals.voucherDetail?.type == 3) {
                    ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                }
                if (AppGlobals.voucherDetail?.type != 3) {
                    ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
                }
            }
            2 -> {
                val bundle = Bundle()
                bundle.putString("from", "speicalCoupon")
                ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                val json = JSONObject( mapOf("couponClick" to "speicalCoupon"))
                EventTracker.appendCommonParams(json)
                Analytics.onEventV3("pageClick", json)
            }
        }
    }
}
