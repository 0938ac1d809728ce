package app.core.util

/** Told how a file download goes: started, bytes so far, the saved file's path, or the error. */
interface DownloadListener {
    fun onPrepare()

    fun onProgress(progress: Long)

    fun onSuccess(apkPath: String)

    fun onError(error: Throwable)
}
