/*
 * Builds a centred popup from the shared tip layout and sets the new-user title and confirm text.
 * The caller sets the two callbacks after construction.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import app.core.popup.BottomPopupDialog
import app.ui.binding.TipDialogBinding
import com.renrorel.cartoon.R

/** The welcome notice for a new user: confirm or close, each reported to its action. */
class NewUserDialog(activity: Activity) {
    private val binding: TipDialogBinding = TipDialogBinding.inflate(activity.layoutInflater)
    val dialog = BottomPopupDialog(activity, binding.root, Gravity.CENTER)
    var onConfirmClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    init {
        binding.title.setText(R.string.new_user_title)
        binding.tvRight.setText(R.string.new_user_confirm)
        dialog.create()
        // Each button dismisses the popup before running its callback, so the popup is already
        // closed whatever the callback opens. The left button and the close icon share
        // onCloseClick.
        binding.tvRight.setOnClickListener { dialog.dismiss(); onConfirmClick?.invoke() }
        binding.tvLeft.setOnClickListener { dialog.dismiss(); onCloseClick?.invoke() }
        binding.close.setOnClickListener { dialog.dismiss(); onCloseClick?.invoke() }
    }
}
