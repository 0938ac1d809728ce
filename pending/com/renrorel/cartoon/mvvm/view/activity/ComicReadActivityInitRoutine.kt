/*
 * Launches two coroutines in the given scope, one setting the status controller to 2 and one
 * setting it to 5, and returns without waiting for either.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ComicReadActivityInitRoutine(private val activity: ComicReadActivitySHOIEHHS231225) {
    // 启动的任务记录在 jobs 中，供加载章节前等待
    suspend fun start(scope: CoroutineScope) {
        activity.jobs.add(scope.launch{
            activity.statusController.setStatus(2)
        })
        activity.jobs.add(scope.launch{
            activity.statusController.setStatus(5)
        })
    }
}
