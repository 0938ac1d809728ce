package app.core.util

import android.os.Handler
import android.os.Looper
import app.core.BaseApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** What a [DownloadTask] reports, on the main thread. */
interface DownloadListener {
    fun onPrepare()

    /** [progress]: the bytes written so far. */
    fun onProgress(progress: Long)

    /** [apkPath]: the written file's path. */
    fun onSuccess(apkPath: String)

    fun onError(error: Throwable)
}

/**
 * Downloads [url] into [file] at once, on the calling (background) thread, and reports to
 * [listener] on the main thread (the update dialog's APK download).
 */
class DownloadTask(file: File, url: String, listener: DownloadListener) {
    init {
        val main = Handler(Looper.getMainLooper())
        main.post { listener.onPrepare() }
        try {
            file.parentFile?.mkdirs()
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP " + response.code())
                var written = 0L
                response.body()!!.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            written += read
                            val progress = written
                            main.post { listener.onProgress(progress) }
                        }
                    }
                }
            }
            main.post { listener.onSuccess(file.absolutePath) }
        } catch (e: Exception) {
            main.post { listener.onError(e) }
        }
    }
}
