package app.comic.ui

import app.dialog.VipUpdateDialog
import app.state.AppGlobals
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226
import kotlinx.coroutines.delay

class ShowVipUpdateTask(private val activity: ComicReadActivityOINWAS20240226) {

    /**
     * Waits 500 ms, then builds the VIP update dialog; calls release() when tryShow() returns false.
     */
    suspend fun showVipUpdate() {
        delay(500)
        val vipUpdateDialog = VipUpdateDialog(
            activity.getActivity(),
            activity.readPageCount.toString()
        )
        // Set before the show attempt, so it holds whether or not the dialog appears.
        AppGlobals.vipDialogShown = true
        if (!vipUpdateDialog.bottomDialog?.tryShow()!!)
            vipUpdateDialog.bottomDialog?.release()
    }
}
