/*
 * Builds a full-width, dimmed popup at the bottom of the screen from a PanelBinding. The primary
 * text closes it, and the secondary text hands off to JointMemberOpenListener. Calling show
 * reports a page view and displays the popup if it is not already visible.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import app.ads.ui.EventTracker
import app.ui.binding.PanelBinding
import app.core.popup.BottomPopupDialog

class JointMemberDialog(activity: Activity) {
    private var dialog: BottomPopupDialog? = null
    lateinit var binding: PanelBinding
    var onDismissCallback: (() -> Unit)? = null

    init {
        if (dialog == null) {
            binding = PanelBinding.inflate(activity.layoutInflater)
            dialog = BottomPopupDialog(activity, binding.root, Gravity.BOTTOM).apply {
                setCancelable(true, false)
                fullWidth = true
                // This is read at dismiss time, so it can be set after construction.
                setOnDismissListener {
                    onDismissCallback?.invoke()
                }
                setDimBehind(true)
                setup()
            }
        }
        binding.primaryText.setOnClickListener {
            dialog?.dismiss()
        }
        binding.secondaryText.setOnClickListener(JointMemberOpenListener)
    }

    fun show(): JointMemberDialog {
        dialog?.apply {
            // The page-show event fires on every call, even when the dialog is already visible.
            EventTracker.reportPageShow("vipUnionSuccess")
            if (!isShowing()) {
                show()
            }
        }
        return this
    }
}
