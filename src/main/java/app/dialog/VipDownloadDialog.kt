package app.dialog

import android.app.Activity
import android.os.Bundle
import app.tools.core.util.ActivityHolder
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226

/**
 * The notice shown on the details page when a user who is not VIP asks to download: downloads
 * are for VIP only, and its button opens the VIP page (form "comicDown"). It shows itself.
 */
class VipDownloadDialog(activity: Activity) {
    init {
        val dialog = ConfirmDialog(activity, activity.getString(R.string.download_vip_only))
        dialog.setOnConfirm {
            val bundle = Bundle()
            bundle.putString("form", "comicDown")
            ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
        }
        dialog.show(activity.getString(R.string.download_vip_title), activity.getString(R.string.download_vip_open))
    }
}
