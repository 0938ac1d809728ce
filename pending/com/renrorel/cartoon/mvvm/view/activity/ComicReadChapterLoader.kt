/*
 * Suspends until every job in the activity's pending-job list has finished, then sets the page
 * from the current page with start 0.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.shulin.tools.bean.Bean

import kotlinx.coroutines.joinAll

/** 获取章节详情后：等待已启动的任务全部完成，再从当前页设置页面。 */
class ComicReadChapterLoader(private val activity: ComicReadActivityKGHNMGIU231213, bean: Bean, list: List<*>) {
    suspend fun load() {
        val pendingJobs = ComicReadActivityKGHNMGIU231213.pendingJobs(activity)
        pendingJobs.joinAll()
        activity.setPage(activity.currentPage, 0)
    }
}
