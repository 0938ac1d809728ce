package app.dialog

import android.app.Activity
import android.view.Gravity
import app.core.popup.BottomPopupDialog
import app.ads.ui.EventTracker
import app.ui.binding.TipDialogBinding
import com.bytedance.applog.AppLog
import org.json.JSONObject

/**
 * A centred two-button prompt (left closes, right confirms) with an optional tip line; the reader's
 * exit prompt to collect the comic. [show] logs the page-show event with the comic id.
 */
class TipDialog(activity: Activity, text: String) {
    val binding: TipDialogBinding = TipDialogBinding.inflate(activity.layoutInflater)
    val dialog = BottomPopupDialog(activity, binding.root, Gravity.CENTER)
    var onRightClick: (() -> Unit)? = null
    var onTipsClick: (() -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null

    init {
        binding.title.text = text
        dialog.create()
        binding.tvRight.setOnClickListener { dialog.dismiss(); onRightClick?.invoke() }
        binding.tvTips.setOnClickListener { dialog.dismiss(); onTipsClick?.invoke() }
        binding.tvLeft.setOnClickListener { dialog.dismiss(); onCloseClick?.invoke() }
        binding.close.setOnClickListener { dialog.dismiss() }
    }

    fun setOnCloseClick(action: () -> Unit) {
        onCloseClick = action
    }

    fun show(event: String, comicId: String?) {
        val json = JSONObject(linkedMapOf<String, Any?>(event to comicId))
        EventTracker.appendCommonParams(json)
        AppLog.onEventV3("PageShow", json)
        dialog.show()
    }
}
