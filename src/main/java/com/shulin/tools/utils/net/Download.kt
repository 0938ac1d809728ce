package com.shulin.tools.utils.net

import app.core.util.DownloadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads [url] into [file] off the main thread; [listener] hears of it on the main thread: the
 * start, the bytes written so far, the saved path, or the error.
 */
fun CoroutineScope.download(url: String, file: File, listener: DownloadListener) = launch {
    listener.onPrepare()
    try {
        withContext(Dispatchers.IO) {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()} for $url")
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var total = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            total += read
                            withContext(Dispatchers.Main) { listener.onProgress(total) }
                        }
                    }
                }
            }
        }
        listener.onSuccess(file.absolutePath)
    } catch (e: IOException) {
        listener.onError(e)
    }
}
