/*
 * Wraps an OverlayCardBinding in a centered BottomPopupDialog that shows the given text as its
 * title and routes taps on three views to optional callbacks. The constructor builds everything,
 * so callers only assign callbacks, directly or through the chaining setter, and then call
 * reportShow.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import app.analytics.Analytics
import app.ui.binding.OverlayCardBinding
import app.ui.core.EventTracker
import app.ui.popup.BottomPopupDialog
import app.util.BundleFactory
import org.json.JSONObject

class ConfirmDialog2(
    val activity: Activity,
    private var content: String
) {
    private var binding: OverlayCardBinding
    private var dialog: BottomPopupDialog

    var onPrimaryClick: (() -> Unit)? = null
    var onSecondaryClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    init {
        binding = OverlayCardBinding.inflate(activity.layoutInflater)
        dialog = BottomPopupDialog(activity, binding.root, Gravity.CENTER).apply {
            setCancelable(true, false)
            setup()
        }

        binding.title.text = content
        // Each callback is read at tap time, so it may be assigned after construction; a null
        // callback still dismisses the dialog.
        binding.caption.setOnClickListener {
            onPrimaryClick?.invoke()
            dialog.dismiss()
        }
        binding.subtitle.setOnClickListener {
            onSecondaryClick?.invoke()
            dialog.dismiss()
        }
        binding.divider.setOnClickListener {
            onCloseClick?.invoke()
            dialog.dismiss()
        }
    }

    /**
     * The dialog is always shown, but the PageShow event, with common params added, is sent only
     * when postfix is non-null.
     */
    fun reportShow(postfix: String?, postfix1: String?) {
        dialog.show()
        if (postfix != null) {
            val data = BundleFactory.mapOfTwoPairs(postfix, "key", postfix, postfix1) as Map<String, String?>
            val params = JSONObject(data)
            EventTracker.addCommonParams(params)
            Analytics.instance.onEventV3("PageShow", params)
        }
    }

    fun setOnSecondaryClick(onLeftClick: () -> Unit): ConfirmDialog2 {
        this.onSecondaryClick = onLeftClick
        return this
    }
}
