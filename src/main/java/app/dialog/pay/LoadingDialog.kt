package app.dialog.pay

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.renrorel.cartoon.R

/**
 * Asked on coming back from a pay app: each tap on "paid" runs listener, which asks the server for
 * the order's status (`pay/orderStatus`), and the screen's answer handler decides. It stays open so
 * the status can be asked again, until the user closes it.
 */
class LoadingDialog(val activity: Activity) {
    @JvmField
    var listener: (() -> Unit)? = null

    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setMessage(R.string.pay_confirm_message)
        .setPositiveButton(R.string.pay_done, null)
        .setNegativeButton(R.string.pay_not_done, null)
        .create()
        .also { dialog ->
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { listener?.invoke() }
            }
        }

    fun show() {
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }

    fun refresh() = show()
}
