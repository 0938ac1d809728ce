package app.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.renrorel.cartoon.R

/**
 * Asks the user to confirm [text]; the confirm button runs the action given to [setOnConfirm].
 * Holds only what the account-cancel screen calls.
 */
class ConfirmDialog(private val activity: Activity, private val text: CharSequence) {
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }

    /** Shows the dialog; a null title shows none and a null button text shows the default "确定". */
    fun show(title: CharSequence?, confirmText: CharSequence?) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(text)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(confirmText ?: activity.getString(R.string.confirm)) { _, _ -> onConfirm?.invoke() }
            .show()
    }
}
