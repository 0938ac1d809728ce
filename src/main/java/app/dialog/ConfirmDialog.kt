package app.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.renrorel.cartoon.R

/**
 * Asks the user to confirm [text]: the confirm button runs the action given to [setOnConfirm], or
 * onConfirmListener. Made with a type and no text (type 0), it is the notice after a paid order,
 * whose button refreshes the user.
 */
class ConfirmDialog(val activity: Activity, private val text: CharSequence) {
    constructor(activity: Activity, type: Int) : this(activity, activity.getString(R.string.pay_success))

    fun interface OnConfirmListener {
        fun onConfirm()
    }

    @JvmField
    var onConfirmListener: OnConfirmListener? = null

    private var dialog: AlertDialog? = null

    fun setOnConfirm(action: () -> Unit) {
        onConfirmListener = OnConfirmListener(action)
    }

    /** Shows the notice once at a time, with the default "确定" button. */
    fun show() {
        if (activity.isFinishing || dialog?.isShowing == true) return
        dialog = AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(R.string.confirm) { _, _ -> onConfirmListener?.onConfirm() }
            .show()
    }

    /** Shows the question; a null title shows none and a null button text shows the default "确定". */
    fun show(title: CharSequence?, confirmText: CharSequence?) {
        dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(text)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(confirmText ?: activity.getString(R.string.confirm)) { _, _ -> onConfirmListener?.onConfirm() }
            .show()
    }
}
