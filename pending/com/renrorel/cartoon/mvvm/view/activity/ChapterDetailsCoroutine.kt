/*
 * Waits for all of the activity's recorded jobs, then reloads its current chapter starting at page
 * 0.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.shulin.tools.bean.Bean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll

/**
 * 等待页面已启动的任务全部结束后，从第一页重新加载当前章节。
 */
class ChapterDetailsCoroutine(
    private val activity: ComicReadActivityKMNLVAKJ20240222,
    private val bean: Bean,
    private val list: List<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Includes the jobs added by ChapterLoadCoroutine, so the reload runs only after their
        // adapter updates finish.
        activity.getJobs().joinAll()
        activity.loadChapter(activity.chapterIndex, 0)
    }
}
