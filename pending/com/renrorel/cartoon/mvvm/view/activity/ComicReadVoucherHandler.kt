/*
 * Decides what the reader does when a voucher result arrives, which is passed in untyped and read
 * as a nullable VoucherDetail.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.data.core.logic.ui.read.panel.ReadPanel
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail

class ComicReadVoucherHandler(private val panel:ReadPanel,private val activity:ComicReadActivityKGHBGUSF231219,i:Int,list:ChapterList) : Function1<Any?,Unit>{
override fun invoke(voucher: Any?) {
val v = voucher as VoucherDetail?
val neverUsedCoupons = activity.userInfo?.neverUsedCoupons==1
// The coupon popup takes priority: a user with neverUsedCoupons equal to 1 sees it even when a
// voucher arrived, and a null userInfo counts as not 1. Otherwise a voucher triggers refresh, and
// a null one calls requestVoucher(1).
if (neverUsedCoupons){
    panel.couponPopup.show()
}else if(v!=null){
    activity.refresh()
} else {
    activity.voucherReceiverViewMode.requestVoucher(1)
}
}
}
