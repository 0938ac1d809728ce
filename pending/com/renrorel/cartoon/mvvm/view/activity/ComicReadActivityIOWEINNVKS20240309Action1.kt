/*
 * Runs one of two floating-coupon actions on the read screen, chosen by kind. Kind 0 hides and
 * stops the coupon view and shows the drag view in its place. Kind 1 logs a pageClick event and
 * opens a voucher-dependent screen with a bundle holding form and comicId.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.core.base.user.UserManager
import app.framework.base.util.ActivityLauncher
import app.framework.base.util.EventParamsHelper
import org.json.JSONObject
import uc25.u1275.u1015.u1015.ပ

class ComicReadActivityIOWEINNVKS20240309Action1(var kind: Int, var this_ : ComicReadActivityIOWEINNVKS20240309):() ->Unit {
    override fun invoke() {
        // Any kind other than 0 or 1 does nothing.
        when(kind) {
            0->{
                this_.mBinding.floatCoupon.visibility = View.GONE
                this_.mBinding.dragView.visibility = View.VISIBLE
                this_.mBinding.floatCoupon.stop()
            }
            1->{
                val jsonobj = mapOf(
                    "couponClick" to "readPageFloatCoupon"
                )
                val jsonObject = JSONObject(jsonobj)
                EventParamsHelper.addCommonParams(jsonObject)
                ပ.onEventV3("pageClick",jsonObject)
                val mbundle = Bundle()
                mbundle.putString("form","readPageFloatCoupon")
                mbundle.putString("comicId", this_.comicId)//漫画ID
                val voucherDetail = UserManager.voucherDetail
                // A type 3 voucher opens SpecialEventActivity with the bundle.
                if (voucherDetail != null) {
                    if (voucherDetail .type == 3){
                        ActivityLauncher.startActivity(SpecialEventActivityIOWEINNVKS20240309::class.java,mbundle)
                    }
                }

                // voucherDetail is read again here. When it is null or not type 3, Vip2Activity
                // opens instead, so an unchanged voucher starts only one of the two screens.
                val currentVoucher = UserManager.voucherDetail
                if (currentVoucher ==null|| currentVoucher.type != 3){
                    ActivityLauncher.startActivity(Vip2ActivityIOWEINNVKS20240309::class.java,mbundle)
                }

            }
        }
    }
}
