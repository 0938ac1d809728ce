/*
 * Zero-argument action chosen by the constructor index. Index 0 swaps the floating coupon for the
 * drag view and resets the coupon. Index 1 logs a couponClick event and then opens the special
 * event or Vip2 screen with the comic id and the readPageFloatCoupon form tag. Any other index
 * does nothing.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import app.core.main.user.UserManager
import app.common.base.util.Analytics
import app.common.base.util.Navigator
import app.event.base.log.EventSender

class ComicReadActivityBJIHEUINKV20240318Lambda21 @JvmOverloads constructor(
    private val index: Int,
    private val activity: ComicReadActivityBJIHEUINKV20240318
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> {
                // The coupon is hidden before reset, and the drag view takes its place.
                activity.binding.floatCoupon.visibility = View.GONE
                activity.binding.dragView.visibility = View.VISIBLE
                activity.binding.floatCoupon.reset()
            }
            1 -> {
                var info=   LinkedHashMap<String, String?>()
                info.put("couponClick","readPageFloatCoupon")
               var param=JSONObject(info as Map<*, *>)
                Analytics.addCommonParams(param)

                EventSender.onEventV3("pageClick",param)
                val id = activity.comicId
                val bundle = Bundle()
                bundle.putString("form", "readPageFloatCoupon")
                bundle.putString("comicId", id)
                // The checks are complementary: type 3 opens SpecialEventActivity, while any other
                // type or a null voucherDetail opens Vip2Activity, so exactly one screen starts.
                if (UserManager.voucherDetail?.type == 3) {
                    Navigator.startActivity(SpecialEventActivityBJIHEUINKV20240318::class.java, bundle)
                }
                if (UserManager.voucherDetail?.type != 3) {
                    Navigator.startActivity(Vip2ActivityBJIHEUINKV20240318::class.java, bundle)
                }

            }
        }
    }
}
