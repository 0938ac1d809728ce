/*
 * Handles taps on the reading page's floating coupon, picking the branch by kind. Kind 0 hides the
 * coupon, shows dragView in its place and stops the coupon animation. Kind 1 logs a couponClick
 * event, then opens the special event screen or the VIP screen depending on the voucher type. Any
 * other kind throws NullPointerException.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import core.app.common.user.UserManager
import core.stat.log.AnalyticsUtil
import core.util.tools.helper.EventHelper
import core.util.tools.helper.Navigator
import org.json.JSONObject

// ⑦ 优惠券
//1. 点击关闭按钮。帧动画隐藏
//
//2. 点击优惠券按钮
//跳转
class ComicReadActivityCouponClick(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val that = target as ComicReadActivitySHOIEHHS231225
                that.binding.floatCoupon.visibility = View.GONE
                that.binding.dragView.visibility = View.VISIBLE
                that.binding.floatCoupon.stopAnimation()
            }
            1 -> {
                val map = LinkedHashMap<String, String?>()
                // The logged value is a fixed source tag rather than the comic id. The same tag is
                // passed as the bundle's form value.
                map["couponClick"] = "readPageFloatCoupon"
                val params = JSONObject(map as Map<*, *>?)
                EventHelper.addCommonParams(params)
                AnalyticsUtil.appLog.onEventV3("pageClick", params)
                val that = target as ComicReadActivitySHOIEHHS231225
                val bundle = Bundle().apply {
                    this.putString("form", "readPageFloatCoupon")
                    // comicId may be null and is passed on as it is.
                    this.putString("comicId", that.comicId)
                }
                // Voucher type 3 goes to the special event screen. A null voucher or any other
                // type goes to the VIP screen.
                UserManager.voucherDetail?.let {
                    if (it.type == 3) Navigator.startActivity(SpecialEventActivitySHOIEHHS231225::class.java, bundle)
                }
                if (UserManager.voucherDetail == null || UserManager.voucherDetail!!.type != 3)
                    Navigator.startActivity(Vip2ActivitySHOIEHHS231225::class.java, bundle)
            }
            else -> throw NullPointerException()
        }
    }
}
