/*
 * Callback that receives a voucher result for the voucher dialog and chooses one of three actions.
 * The argument must be a VoucherDetail or null, or the cast throws.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import core.app.common.ui.view.widget.dialog.VoucherDialog

// ⑥ 优惠券弹窗
// 从未用过优惠券：展示优惠券；已有优惠券：刷新；否则领取优惠券
class ComicReadActivityVoucherCallback(
    private val panel: VoucherDialog,
    private val activity: ComicReadActivitySHOIEHHS231225,
    totalChapters: Int,
    chapteerList: ChapterList
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val voucher = it as VoucherDetail?
        val info = activity.userInfo
        // The first-time check wins even when a voucher is present. receiveVoucher(1) runs only
        // when that check fails and the voucher is null.
        if (info != null && info.neverUsedCoupons == 1)
            panel.couponView.show()
        else if (voucher != null)
            activity.refreshVoucher()
        else
            activity.voucherReceiverViewMode.receiveVoucher(1)
    }
}
