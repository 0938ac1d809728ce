package app.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.renrorel.cartoon.R

/**
 * The notice after a paid order (type 0): its button runs onConfirmListener, which refreshes the
 * user.
 */
class ConfirmDialog(val activity: Activity, val type: Int) {
    fun interface OnConfirmListener {
        fun onConfirm()
    }

    @JvmField
    var onConfirmListener: OnConfirmListener? = null

    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setMessage(R.string.pay_success)
        .setPositiveButton(R.string.confirm) { _, _ -> onConfirmListener?.onConfirm() }
        .create()

    fun show() {
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }
}
