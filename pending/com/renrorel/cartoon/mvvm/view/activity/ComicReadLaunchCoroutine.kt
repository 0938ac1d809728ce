/*
 * Starts loads of types 2 and 5 on the given scope, where they run at the same time. Both jobs go
 * into the activity's pending list so a later joinAll can wait for them.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 阅读页初始化时启动的两个加载任务（类型 2 和 5），并记入页面的任务列表。 */
class ComicReadLaunchCoroutine(private val activity: ComicReadActivityKGHNMGIU231213) {
    fun launch(scope: kotlinx.coroutines.CoroutineScope) {
        ComicReadActivityKGHNMGIU231213.pendingJobs(activity).add(scope.launch {
            activity.pages.load(2)
        })
        ComicReadActivityKGHNMGIU231213.pendingJobs(activity).add(scope.launch {
            activity.pages.load(5)
        })
    }
}
