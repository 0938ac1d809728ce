/*
 * Runs as the first launched child job and reaches the adapter through the outer
 * ChapterLoadCoroutine's activity.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope

// 把适配器状态设为 2
class ChapterLoadCoroutineFirst(private val outer: ChapterLoadCoroutine) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        outer.activity.getAdapter().setState(2)
    }
}
