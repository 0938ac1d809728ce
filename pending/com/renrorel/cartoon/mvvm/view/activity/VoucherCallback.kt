/*
 * Decides what the reading activity shows once a voucher result arrives, checking the user's
 * coupon flag before the voucher itself.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.base.common.ui.widget.view.dialog.VoucherDialogs

import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail

internal class VoucherCallback(
    private val dialogs: VoucherDialogs,
    private val activity: ComicReadActivityIWUINVB20240221,
    i: Int,
    list: ChapterList,
) : (VoucherDetail?) -> Unit {
    override fun invoke(voucher: VoucherDetail?) {
        // The coupon dialog wins even when a voucher arrived, and a null userInfo falls through to
        // the voucher branch.
        if (activity.userInfo?.neverUsedCoupons == 1) {
            dialogs.couponDialog.show()
        } else {
            if (voucher != null) {
                activity.showVoucher()
            } else {
                activity.voucherReceiverViewMode.setState(1)
            }
        }

    }
}
