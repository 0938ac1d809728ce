/*
 * Decides what the reader shows after a voucher lookup: the voucher view for users flagged as
 * never having used coupons, otherwise the voucher details or a fresh voucher request.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail

import app.main.data.model.ui.view.holder.VoucherHolder

/** 券状态检查回调。 */
class VoucherCheckAction(
    private val voucherHolder: VoucherHolder,
    private val activity: ComicReadActivityUEOLKGNL240104,
    pageState: Int,
    chapterList: ChapterList,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // A non-null argument of any other type throws ClassCastException here.
        val voucherDetail = arg as VoucherDetail?
        if (activity.userInfo?.neverUsedCoupons == 1) {
            voucherHolder.voucherView.show()
        } else {
            if (voucherDetail != null) {
                activity.showVoucherDetail()
            } else {
                activity.voucherReceiverViewMode.requestVoucher(1)
            }
        }
    }
}
