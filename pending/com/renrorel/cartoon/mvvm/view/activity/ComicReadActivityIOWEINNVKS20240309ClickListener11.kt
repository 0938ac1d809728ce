/*
 * Handles clicks on the read screen dialog, choosing behaviour by kind. Kinds 0 and 4 route the
 * user to an offer screen and log a pageClick event. Kind 1 logs the close button, kind 2 logs the
 * click and starts an ad unlock, and kind 3 only closes. Every handled kind ends by dismissing
 * mDialog when it is not null, and an unknown kind does nothing.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.core.base.user.UserManager
import app.framework.base.util.ActivityLauncher
import app.framework.base.util.EventParamsHelper
import org.json.JSONObject
import uc25.u1275.u1015.u1015.ပ
import java.text.SimpleDateFormat
import java.util.Date

class ComicReadActivityIOWEINNVKS20240309ClickListener11(var kind:Int ,
                                                         var this_: ComicReadActivityIOWEINNVKS20240309):View.OnClickListener {
    override fun onClick(v: View) {
        when(kind) {
            // Kind 0 is the valueSpecial button. Weekly VIP users go straight to
            // SpecialEventActivity with no extras; everyone else gets a bundle tagged with form
            // valueSpecial and the comic id.
            0-> {
                if (UserManager.vipConfig.weekVip) {
                    ActivityLauncher.startActivity(SpecialEventActivityIOWEINNVKS20240309::class.java)
                } else {
                    val mbundle = Bundle()
                    mbundle.putString("form", "valueSpecial")
                    mbundle.putString("comicId", this_.comicId)//漫画ID
                    val voucherDetail = UserManager.voucherDetail
                    // A type 3 voucher sends the user to SpecialEventActivity, still carrying the
                    // bundle.
                    if (voucherDetail != null) {
                        if (voucherDetail .type == 3){
                            ActivityLauncher.startActivity(
                                SpecialEventActivityIOWEINNVKS20240309::class.java,
                                mbundle
                            )
                        }
                    }

                    // voucherDetail is read a second time. When it is null or its type is not 3,
                    // Vip2Activity opens, so an unchanged voucher leads to exactly one of the two
                    // screens.
                    val currentVoucher = UserManager.voucherDetail
                    if (currentVoucher ==null|| currentVoucher.type != 3){
                        ActivityLauncher.startActivity(Vip2ActivityIOWEINNVKS20240309::class.java, mbundle)
                    }
                }
                // The event is logged in both the VIP and non-VIP branches, after navigation has
                // already been started.
                val jsonobj = mapOf(
                    "readPageClick" to "valueSpecial"
                )
                val jsonObject = JSONObject(jsonobj)
                EventParamsHelper.addCommonParams(jsonObject)
                ပ.onEventV3("pageClick", jsonObject)
                // The safe call skips dismissal when no dialog is held.
                this_.mDialog?.dismiss()
                this_.activity
                val map = hashMapOf(
                    "time" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                        Date(System.currentTimeMillis())
                    )
                )
            }
            // Kind 1 only records the close button and closes the dialog, without navigating
            // anywhere.
            1-> {
                val jsonobj = mapOf(
                        "readPageClick" to "closeButton"
                    )
                val jsonObject = JSONObject(jsonobj)
                EventParamsHelper.addCommonParams(jsonObject)
                ပ.onEventV3("pageClick",jsonObject)
                this_.mDialog?.dismiss()
            }
            // Kind 2 logs watchAdUnlock before asking the activity to run the unlock, then closes
            // the dialog.
            2-> {
                val jsonobj = mapOf(
                    "readPageClick" to "watchAdUnlock"
                )
                val jsonObject = JSONObject(jsonobj)
                EventParamsHelper.addCommonParams(jsonObject)
                ပ.onEventV3("pageClick",jsonObject)
                // The argument 1 is passed unchanged to watchAdUnlock on the activity.
                this_.watchAdUnlock(1)
                this_.mDialog?.dismiss()
            }
            // Kind 3 closes the dialog and logs nothing.
            3->{
                this_.mDialog?.dismiss()
            }
            // Kind 4 follows the same routing as kind 0, but with form and event value cannotWait.
            4->{
                if (UserManager.vipConfig.weekVip) {
                    ActivityLauncher.startActivity(SpecialEventActivityIOWEINNVKS20240309::class.java)
                } else {
                    val mbundle = Bundle()
                    mbundle.putString("form", "cannotWait")
                    mbundle.putString("comicId", this_.comicId)//漫画ID
                        // Same voucher check as kind 0: type 3 opens SpecialEventActivity.
                        val voucherDetail = UserManager.voucherDetail
                        if (voucherDetail != null) {
                        if (voucherDetail .type == 3){
                            ActivityLauncher.startActivity(
                                SpecialEventActivityIOWEINNVKS20240309::class.java,
                                mbundle
                            )
                        }
                    }

                        // A missing voucher or a non-type-3 voucher falls through to Vip2Activity.
                        val currentVoucher = UserManager.voucherDetail
                        if (currentVoucher ==null|| currentVoucher.type != 3){
                            ActivityLauncher.startActivity(Vip2ActivityIOWEINNVKS20240309::class.java, mbundle)
                        }
                }
                val jsonobj = mapOf(
                    "readPageClick" to "cannotWait"
                )
                this_.activity
                val map = hashMapOf(
                    "time" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                        Date(System.currentTimeMillis())
                    )
                )

                // The cannotWait event is built and sent only after the routing decision, then the
                // dialog is closed.
                val jsonObject = JSONObject(jsonobj)
                EventParamsHelper.addCommonParams(jsonObject)
                ပ.onEventV3("pageClick", jsonObject)
                this_.mDialog?.dismiss()
            }
        }
    }
}
