package app.core.common.ui.widget.dialog.coupon

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.renrorel.cartoon.R

/**
 * The first-purchase coupon shown over the VIP page when the app setting offers one
 * (AppSetting.preOfferCoupon). When it closes, onApplied runs, and the page shows the price with
 * the coupon taken off.
 */
class PreOfferCouponDialog(val activity: Activity, private val onApplied: () -> Unit) {
    val controller: AlertDialog = AlertDialog.Builder(activity)
        .setMessage(R.string.pre_offer_coupon)
        .create()
        .also { it.setOnDismissListener { onApplied() } }
}

/** Closes the coupon dialog after it has been seen for a moment, which applies the coupon. */
class DialogShowRunnable(private val dialog: PreOfferCouponDialog) : Runnable {
    override fun run() {
        if (dialog.controller.isShowing) dialog.controller.dismiss()
    }
}
