/*
 * A no-argument callback on the reading activity, where caseIndex picks the action. Case 0 swaps
 * the floating coupon for the drag view and stops the coupon widget. Case 1 logs a couponClick
 * pageClick event and opens an upgrade screen with the comic id. Both cases return Unit, and any
 * other index throws NullPointerException.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.analytics.log.Analytics
import app.base.util.helper.EventParams
import app.base.util.helper.Navigator
import app.common.core.state.UserData
import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ComicReadActivityOIKNGKJANIUU20240306Lambda11(
    private val caseIndex: Int,
    private val target: Any
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                with(target as ComicReadActivityOIKNGKJANIUU20240306) {
                    // floatCoupon is hidden and dragView shown before stop() is called on the
                    // coupon widget.
                    binding.floatCoupon.setVisibility(View.GONE)
                    binding.dragView.setVisibility(View.VISIBLE)
                    binding.floatCoupon.stop()
                    return Unit
                }
            }
            1 -> {
                with(target as ComicReadActivityOIKNGKJANIUU20240306) {
                    val keyInfo = LinkedHashMap<String, String>()
                    keyInfo["couponClick"] = "readPageFloatCoupon"
                    val jsonObject = JSONObject(keyInfo)
                    EventParams.append(jsonObject)
                    Analytics.onEventV3("pageClick", jsonObject)
                    val toBundle = Bundle()
                    toBundle.putString("form", "readPageFloatCoupon")
                    toBundle.putString("comicId", comicId)
                    // A type 3 voucher opens the special event screen. A null voucherDetail or any
                    // other type opens Vip2ActivityOIKNGKJANIUU20240306, so exactly one screen
                    // starts.
                    if (UserData.voucherDetail?.type == 3) {
                        Navigator.startActivity(SpecialEventActivityOIKNGKJANIUU20240306::class.java, toBundle)
                    }
                    if (UserData.voucherDetail?.type != 3) {
                        Navigator.startActivity(Vip2ActivityOIKNGKJANIUU20240306::class.java, toBundle)
                    }
                    return Unit
                }
            }
            else -> throw NullPointerException()
        }
    }
}
