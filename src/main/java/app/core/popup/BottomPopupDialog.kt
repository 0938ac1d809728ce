package app.core.popup

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * A popup that shows a given view at one edge or in the middle of the screen ([gravity]), over a
 * dimmed background. [create] builds the dialog once; [show] and [dismiss] open and close it.
 */
class BottomPopupDialog(private val activity: Activity, private val root: View, private val gravity: Int) {
    private var dialog: Dialog? = null
    private var cancelable = true
    private var outsideDismiss = true
    private var cancelListener: DialogInterface.OnCancelListener? = null

    /** Whether the navigation bar area is left to the popup's window. */
    private var adjustNavigationBar = true

    /** Whether the popup's window draws under the status bar. */
    var adjustStatusBar = true

    /** Whether the popup spans the screen's width (else it wraps its content). */
    var fullWidth = true

    private var dimBehind = true
    private var onDismiss: (() -> Unit)? = null

    fun setDimBehind(dim: Boolean) {
        dimBehind = dim
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        onDismiss = { listener.onDismiss(dialog) }
    }

    fun setup(): BottomPopupDialog = create()

    /** [cancelable]: back closes the popup; [outsideDismiss]: a tap outside closes it. */
    fun setCancelable(cancelable: Boolean, outsideDismiss: Boolean) {
        this.cancelable = cancelable
        this.outsideDismiss = outsideDismiss
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(outsideDismiss)
    }

    /** Told when back or a tap outside closes the popup. */
    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        cancelListener = listener
        dialog?.setOnCancelListener(listener)
    }

    fun setAdjustNavigationBar(adjust: Boolean) {
        adjustNavigationBar = adjust
    }

    fun create(): BottomPopupDialog {
        if (dialog == null) {
            (root.parent as? ViewGroup)?.removeView(root)
            val created = Dialog(activity)
            created.setContentView(root)
            created.setCancelable(cancelable)
            created.setCanceledOnTouchOutside(outsideDismiss)
            created.setOnCancelListener(cancelListener)
            created.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setGravity(gravity)
                window.setLayout(if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                if (!dimBehind) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                if (!adjustStatusBar) window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            created.setOnDismissListener { onDismiss?.invoke() }
            dialog = created
        }
        return this
    }

    fun show() {
        if (!activity.isFinishing) create().dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun isShowing(): Boolean = dialog?.isShowing == true
}
