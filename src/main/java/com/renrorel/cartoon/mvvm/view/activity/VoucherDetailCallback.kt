/*
 * Handles a voucher-detail result for the chapter purchase dialog. A user whose neverUsedCoupons
 * is 1 gets the dialog's items rebuilt. Otherwise a non-null detail leads to inquireVoucher, and a
 * null detail leads to receiveVoucher(1).
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail

import app.dialog.BuyChapterDialog

class BuyChapterAction(private val pop: BuyChapterDialog, private val activity: ComicReadActivityOINWAS20240226, index: Int, chapterList: ChapterList)
    : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The nullable cast accepts null, but any other non-VoucherDetail argument throws
        // ClassCastException.
        val d = p1 as VoucherDetail?
        val userInfo = activity.userInfo
        // A null userInfo counts as 0, so it falls through to the voucher branches.
        if ((userInfo?.neverUsedCoupons ?: 0) == 1) {
            pop.buildDisplayItems()
        } else if (d != null) {
            activity.voucherViewMode.inquireVoucher()
        } else {
            activity.voucherReceiverViewMode.receiveVoucher(1)
        }
    }
}
