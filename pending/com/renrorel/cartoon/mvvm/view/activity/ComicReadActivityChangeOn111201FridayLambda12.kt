/*
 * Reacts to a voucher value. When neverUsedCoupons is 1, the dialog's coupon view is shown.
 * Otherwise a non-null voucher is shown, and a null one triggers receiveVoucher(1). A null
 * userInfo skips the first branch.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail

import app.common.common.common.common.common.dialog.ChapterDialog

internal class ComicReadActivityChangeOn111201FridayLambda12(
	private val dialog: ChapterDialog,
	private val friday: ComicReadActivityChangeOn111201Friday,
	i: Int,
	list: ChapterList
) : (Any?) -> Unit {
	override fun invoke(it: Any?) {
		(it as VoucherDetail?).also { voucherDetail->
			if(friday.userInfo?.neverUsedCoupons == 1) {
				dialog.couponView.show()
			}else if (voucherDetail != null) friday.showVoucher()
			else friday.voucherReceiverViewMode.receiveVoucher(1)
		}
	}
}
