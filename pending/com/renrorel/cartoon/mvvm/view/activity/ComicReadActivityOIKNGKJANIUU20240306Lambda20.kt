/*
 * Picks a coupon action from the VoucherDetail passed in. If the user has never used coupons, it
 * shows the panel's coupon view. Otherwise a non-null voucher calls showVoucher, and a null one
 * calls request(1) on the voucher receiver.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.common.core.ui.widget.panel.coupon.CouponPanel
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import kotlin.jvm.internal.Lambda

class ComicReadActivityOIKNGKJANIUU20240306Lambda20(
    private val couponHolder: CouponPanel,
    private val activity: ComicReadActivityOIKNGKJANIUU20240306,
    index: Int,
    list: ChapterList
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // A null userInfo gives null for neverUsedCoupons, which fails the first check and falls
        // through to the voucher branches.
        val p = p1 as VoucherDetail?
        if (activity.userInfo?.neverUsedCoupons == 1) {
            couponHolder.couponView.show()
        } else if (p != null) {
            activity.showVoucher()
        } else {
            activity.voucherReceiverViewMode.request(1)
        }
        return Unit
    }
}
