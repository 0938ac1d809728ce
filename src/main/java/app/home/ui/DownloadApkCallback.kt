package app.home.ui

import android.content.Intent
import androidx.core.content.FileProvider
import app.ads.ui.ToastUtils
import app.core.util.DownloadListener
import java.io.File

/**
 * The partner-app download of the joint-membership page: while it runs the page's button is busy
 * (downloading), and the saved APK is handed to the installer through the app's FileProvider.
 */
class DownloadApkCallback(private val fragment: JointMemberFragment, private val file: File) : DownloadListener {
    override fun onPrepare() {
        fragment.downloading = true
    }

    override fun onProgress(progress: Long) {}

    override fun onSuccess(apkPath: String) {
        fragment.downloading = false
        val context = fragment.context ?: return
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        context.startActivity(Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    override fun onError(error: Throwable) {
        fragment.downloading = false
        ToastUtils.show(fragment.context, error.message)
    }
}
