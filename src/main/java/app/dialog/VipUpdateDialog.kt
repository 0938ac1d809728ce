/*
 * Builds a centred popup from the tip layout and wraps it in Popup together with its activity. The
 * left button and the close icon only dismiss it. The right button dismisses it, then opens the
 * upgrade screen with a bundle holding form and pageNumber. Callers show it through tryShow.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import app.core.popup.BottomPopupDialog
import app.tools.core.util.ActivityHolder
import app.ui.binding.TipDialogBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.view.activity.VipUpdateActivityOINWAS20240226

/** Offers a VIP reader the upgrade page (form "readPage"; [pageNumber] is the count of chapters loaded). */
class VipUpdateDialog(activity: Activity, pageNumber: String) {
    private val binding: TipDialogBinding = TipDialogBinding.inflate(activity.layoutInflater)
    val bottomDialog: Popup? = Popup(BottomPopupDialog(activity, binding.root, Gravity.CENTER), activity)

    init {
        binding.title.setText(R.string.vip_update_title)
        binding.tvRight.setText(R.string.vip_update_go)
        bottomDialog?.popup?.create()
        binding.tvLeft.setOnClickListener { bottomDialog?.release() }
        binding.close.setOnClickListener { bottomDialog?.release() }
        binding.tvRight.setOnClickListener {
            // Dismissed first, so the popup is closed before the next screen starts.
            bottomDialog?.release()
            val bundle = Bundle()
            bundle.putString("form", "readPage")
            bundle.putString("pageNumber", pageNumber)
            ActivityHolder.startActivity(VipUpdateActivityOINWAS20240226::class.java, bundle)
        }
    }

    /** The popup: shown only while its screen is alive. */
    class Popup(val popup: BottomPopupDialog, private val activity: Activity) {
        fun tryShow(): Boolean {
            // Returns false and shows nothing when the activity is finishing or destroyed, so no
            // window is put on a screen that is going away. The result tells the caller whether
            // the popup appeared.
            if (activity.isFinishing || activity.isDestroyed) return false
            popup.show()
            return true
        }

        fun release() = popup.dismiss()
    }
}
