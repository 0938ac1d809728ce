/*
 * Waits until every job recorded in the activity's jobs list has completed, then reloads the
 * current chapter from offset 0.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.shulin.tools.bean.Bean
import kotlinx.coroutines.joinAll

class ComicReadActivityChapterLoader(
    private val activity: ComicReadActivitySHOIEHHS231225,
    private val bean: Bean,
    private val chapters: List<*>
) {
    // 等待已启动的任务结束后，从头加载当前章节
    suspend fun load() {
        // joinAll returns at once if jobs is empty.
        activity.jobs.joinAll()
        activity.goToChapter(activity.currentChapter, 0)
    }
}
