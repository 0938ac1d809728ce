package com.shulin.tools.utils.net

import app.core.util.DownloadListener
import app.core.util.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Downloads [url] into [file] off the main thread (a [DownloadTask]); [listener] hears of it on the
 * main thread: the start, the bytes written so far, the saved path, or the error.
 */
fun CoroutineScope.download(url: String, file: File, listener: DownloadListener) =
    launch(Dispatchers.IO) { DownloadTask(file, url, listener) }
