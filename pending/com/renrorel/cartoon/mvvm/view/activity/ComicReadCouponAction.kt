/*
 * Reacts to the floating coupon on the reading page, with the action chosen by the constructor
 * index. Index 0 hides the coupon, shows dragView in its place and resets the coupon view. Index 1
 * logs a couponClick and opens a purchase page tagged "readPageFloatCoupon": the event page for
 * voucher type 3 and Vip2ActivityKGHBGUSF231219 otherwise.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.analytics.applog.AppLogTracker
import app.base.common.util.EventParams
import app.base.common.util.Navigator
import app.data.core.session.UserSession
import java.util.LinkedHashMap
import org.json.JSONObject

class ComicReadCouponAction(private val index:Int,private val activity:Any) : Function0<Unit>{
    override fun invoke() {
        when(index){
            // Swaps the coupon for dragView and resets it, so floatCoupon is left in its reset
            // state while hidden.
            0->{
                (activity as ComicReadActivityKGHBGUSF231219).binding.floatCoupon.visibility = View.GONE
                (activity as ComicReadActivityKGHBGUSF231219).binding.dragView.visibility = View.VISIBLE
                (activity as ComicReadActivityKGHBGUSF231219).binding.floatCoupon.reset()
            }
            1->{
                val sMap = LinkedHashMap<String,String>()
                sMap["couponClick"] = "readPageFloatCoupon"
                val properties = JSONObject(sMap)
                EventParams.addCommonParams(properties)
                AppLogTracker.onEventV3("pageClick",properties)

                val comicId = (activity as ComicReadActivityKGHBGUSF231219).comicId
                val bundle = Bundle()
                bundle.putString("form","readPageFloatCoupon")
                bundle.putString("comicId",comicId)
                // When voucherDetail is null, this comparison is false and the second check sends
                // the user to Vip2ActivityKGHBGUSF231219.
                if (UserSession.voucherDetail?.type == 3){
                    Navigator.startActivity(SpecialEventActivityKGHBGUSF231219::class.java,bundle)
                }
                if (UserSession.voucherDetail?.type != 3){
                    Navigator.startActivity(Vip2ActivityKGHBGUSF231219::class.java,bundle)
                }
            }
        }
    }
}
