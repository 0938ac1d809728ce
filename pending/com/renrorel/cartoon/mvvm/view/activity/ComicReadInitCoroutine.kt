/*
 * Starts the reader activity's two init routines as concurrent child jobs in the given scope.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ComicReadInitCoroutine(private val activity:ComicReadActivityIWUINVB20240221) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope:CoroutineScope) {
        // Records each job in the activity's jobs collection.
        this.activity.jobs.add(scope.launch { initFirst(activity) })
        this.activity.jobs.add(scope.launch { initSecond(activity) })
    }
}
