/*
 * Callback run with the result of a voucher lookup, which picks one coupon reaction. The holder's
 * coupon is shown for a user whose neverUsedCoupons is 1. Otherwise a non-null voucher shows the
 * activity coupon, and with neither, the voucher receiver view model is set to state 1.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import kotlin.jvm.internal.Lambda
import app.core.main.mvvm.ui.view.holder.FloatHolder

class ComicReadActivityBJIHEUINKV20240318Lambda4 @JvmOverloads constructor(
    private val holder: FloatHolder,
    private val activity: ComicReadActivityBJIHEUINKV20240318,
    index: Int,
    list: ChapterList
) : Lambda<Unit>(1), Function1<VoucherDetail?, Unit> {
    override fun invoke(voucherDetail: VoucherDetail?) {
        val userInfo: UserInfo? = activity.userInfo
        // The user check is tested first, so a non-null voucherDetail is ignored whenever
        // neverUsedCoupons is 1.
        if (userInfo != null && userInfo.neverUsedCoupons == 1) {
            holder.coupon.show()
        } else if (voucherDetail != null) {
            activity.showCoupon()
        } else {
            activity.voucherReceiverViewMode.setState(1)
        }
    }
}
