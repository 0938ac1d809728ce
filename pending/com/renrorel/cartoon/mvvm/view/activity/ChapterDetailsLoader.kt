/*
 * Bridges chapter loading and display: loadChapterDetails must run inside a coroutine, since it
 * suspends on the activity's pending chapter tasks before calling updateChapter.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.shulin.tools.bean.Bean

import app.common.coroutine.task.awaitTasks

class ChapterDetailsLoader(
    private val activity: ComicReadActivityUEOLKGNL240104,
    private val detail: Bean?,
    private val chapterList: List<*>?,
) {
    suspend fun loadChapterDetails() {
        // 等待章节加载任务全部完成后再刷新当前章节
        awaitTasks(activity.chapterTasks)
        activity.updateChapter(activity.currentChapter, 0)
    }
}
