/*
 * Handles the result of a voucher lookup. A user whose neverUsedCoupons equals 1 sees the coupon
 * view first. Otherwise a non-null voucher is shown, and with no voucher receiveVoucher is called
 * with 1.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.core.base.module.feature.common.popup.CouponLayout
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail

class ComicReadActivityIOWEINNVKS20240309CouponResult16(
    var coupon:CouponLayout,
    var readActivity: ComicReadActivityIOWEINNVKS20240309
):(VoucherDetail?)->Unit {
    override fun invoke(p1: VoucherDetail?) {
        if (readActivity.userInfo?.neverUsedCoupons==1){
            coupon.couponView.show()
        }else if (p1 != null){
            readActivity.showVoucher()
        }else{
            readActivity.voucherReceiverViewMode.receiveVoucher(1)
        }
    }
}
