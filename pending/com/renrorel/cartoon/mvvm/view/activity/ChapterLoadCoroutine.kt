/*
 * Each launch returns without waiting for its block to run. Both jobs are stored in the activity's
 * list so that ChapterDetailsCoroutine can join them before it reloads.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 在给定作用域中启动两个子任务，并把它们记录到页面的任务列表中
class ChapterLoadCoroutine(val activity: ComicReadActivityKMNLVAKJ20240222) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.getJobs().add(
            scope.launch(
                block = ChapterLoadCoroutineFirst(this)
            )
        )
        activity.getJobs().add(
            scope.launch(
                block = ChapterLoadCoroutineSecond(
                    this
                )
            )
        )
    }
}
