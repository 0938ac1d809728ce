package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.analytics.log.agent.AnalyticsAgent
import app.core.base.tracking.ActivityHolder
import app.core.base.tracking.EventTracker
import app.state.AppGlobals
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * Index 0 hides the floating coupon and shows the drag view. Index 1 logs the click and opens an
 * offer page. Any other index throws NullPointerException.
 */
class CouponLambda(
    val index: Int,
    val activity: Any,
) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                (activity as ComicReadActivity).binding.floatCoupon.visibility = View.GONE
                (activity as ComicReadActivity).binding.dragView.visibility = View.VISIBLE
                (activity as ComicReadActivity).binding.floatCoupon.collapse()
            }
            1 -> {
                val comicId = (activity as ComicReadActivity).comicId
                val params = mutableMapOf<String, String>()
                params["couponClick"] = "readPageFloatCoupon"
                val json = JSONObject(params)
                EventTracker.track(json)
                AnalyticsAgent.onEventV3("pageClick", json)
                val bundle = Bundle().apply {
                    putString("form", "readPageFloatCoupon")
                    putString("comicId", comicId)
                }

                when(AppGlobals.voucherDetail?.type){
                    3->{
                        ActivityHolder.startActivity(SpecialEventActivity::class.java, bundle)
                    }
                }
                // Type 3 opens SpecialEventActivity in the check above, so here it does nothing.
                // Any other type, or a null voucherDetail, falls to else and opens Vip2Activity.
                when(AppGlobals.voucherDetail?.type){
                    3->{
                        /*需要跳转到特惠页面，不需要跳转到vip页面*/
                    }
                    else->{
                        ActivityHolder.startActivity(Vip2Activity::class.java, bundle)
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
