package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import com.bytedance.applog.AppLog
import app.tools.core.util.ActivityHolder
import app.ads.ui.EventTracker
import app.state.AppGlobals
import org.json.JSONObject

/**
 * Index 0 hides the floating coupon and shows the drag view. Index 1 logs the click and opens an
 * offer page. Any other index throws NullPointerException.
 */
class CouponFloatAction(
    val index: Int,
    val activity: ComicReadActivityOINWAS20240226,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                activity.floatCoupon().visibility = View.GONE
                activity.dragView().visibility = View.VISIBLE
                activity.floatCoupon().cancelCountdown()
            }
            1 -> {
                val comicId = activity.comicId
                val params = mutableMapOf<String, String>()
                params["couponClick"] = "readPageFloatCoupon"
                val json = JSONObject(params)
                EventTracker.appendCommonParams(json)
                AppLog.onEventV3("pageClick", json)
                val bundle = Bundle().apply {
                    putString("form", "readPageFloatCoupon")
                    putString("comicId", comicId)
                }

                when(AppGlobals.voucherDetail?.type){
                    3->{
                        ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                    }
                }
                // Type 3 opens SpecialEventActivity in the check above, so here it does nothing.
                // Any other type, or a null voucherDetail, falls to else and opens Vip2Activity.
                when(AppGlobals.voucherDetail?.type){
                    3->{
                        /*需要跳转到特惠页面，不需要跳转到vip页面*/
                    }
                    else->{
                        ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
