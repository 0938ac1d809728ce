/*
 * Runs one of two floating-coupon actions on the reading activity, chosen by index. Index 0
 * dismisses the coupon and brings back the drag view. Index 1 records a click event and opens a
 * purchase page for the current comic.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View

import com.bytedance.applog.AppLog
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail

import org.json.JSONObject

import app.common.common.data.UserStore
import app.tools.common.util.ActivityStarter
import app.tools.common.util.EventParams

internal class ComicReadActivityChangeOn111201FridayLambda10(private val index: Int, private val owner: Any) : () -> Unit {
	override fun invoke() {
		when(index){
			0 -> {
				(owner as ComicReadActivityChangeOn111201Friday).binding.floatCoupon.visibility = View.GONE
				// owner is smart-cast by the cast on the line above, so it needs no second cast
				// here.
				owner.binding.dragView.visibility = View.VISIBLE
				owner.binding.floatCoupon.reset()
			}
			1 -> {
				val mData = LinkedHashMap<String, String?>()
				mData["couponClick"] = "readPageFloatCoupon"
				// The map is cast to Map so the JSONObject map constructor builds the event body,
				// and common parameters are added before the event is sent.
				JSONObject(mData as Map<*, *>).also {
					EventParams.addCommon(it)
					AppLog.onEventV3("pageClick", it)
				}
				val mId = (owner as ComicReadActivityChangeOn111201Friday).comicId
				val bundle = Bundle()
				bundle.putString("form", "readPageFloatCoupon")
				bundle.putString("comicId", mId)
				// type 3 vouchers open the special event page, the rest the VIP page
				val voucherDetail: VoucherDetail? = UserStore.voucherDetail
				if (voucherDetail != null && voucherDetail.type == 3) {
					ActivityStarter.startActivity(SpecialEventActivityChangeOn111201Friday::class.java, bundle)
				}
				val currentVoucher: VoucherDetail? = UserStore.voucherDetail
				if (currentVoucher == null || currentVoucher.type != 3) {
					ActivityStarter.startActivity(Vip2ActivityChangeOn111201Friday::class.java, bundle)
				}
			}
		}
	}
}
