/*
 * Runs one of three actions from the collect pop-up on the reading activity, chosen by index.
 * Index 0 follows the comic and closes the reader. Index 1 logs a click and opens a purchase page
 * while leaving the reader open. Index 2 closes the reader without following.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle

import com.bytedance.applog.AppLog
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail

import org.json.JSONObject

import app.common.common.data.UserStore
import app.tools.common.util.ActivityStarter
import app.tools.common.util.EventParams

internal class ComicReadActivityChangeOn111201FridayLambda19(private val index: Int, private val owner: Any) : () -> Unit {
	override fun invoke() {
		when(index){
			0 -> {
				(owner as ComicReadActivityChangeOn111201Friday).comicId?.also { mId->
					(owner as ComicReadActivityChangeOn111201Friday).followViewModel.follow(mId)
				}
				(owner as ComicReadActivityChangeOn111201Friday).finish()
			}
			1 -> {
				val mData = LinkedHashMap<String, String?>()
				// The event value is the comic id itself, which may be null.
				mData["collectPopClick"] = (owner as ComicReadActivityChangeOn111201Friday).comicId
				JSONObject(mData as Map<*, *>).also {
					EventParams.addCommon(it)
					AppLog.onEventV3("pageClick", it)
				}
				val mId = (owner as ComicReadActivityChangeOn111201Friday).comicId
				val bundle = Bundle()
				// The bundle uses the same keys as the floating-coupon action; only the form value
				// differs.
				bundle.putString("form", "collectPop")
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
			2 -> {
				(owner as ComicReadActivityChangeOn111201Friday).finish()
			}
		}
	}
}
