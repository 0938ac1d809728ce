package com.renrorel.cartoon.mvvm.view.activity

import app.async.core.util.AsyncUtils
import com.shulin.tools.bean.Bean

class ComicReadActivityOIKNGKJANIUU20240306ChapterLoad25(
    private val activity: ComicReadActivityOIKNGKJANIUU20240306,
    private val bean: Bean,
    private val list: List<*>
) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        // Waits for the pending loads before showing the chapter from its start
        AsyncUtils.awaitTasks(activity.loadTasks)
        // Page 0, so a freshly loaded chapter always opens at its start.
        activity.showChapter(activity.chapterIndex, 0)
    }
}
