package com.renrorel.cartoon.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the reader's startup jobs in [scope] and keeps them in the activity's job list. */
class ComicReadInitTasks(
    private val activity: ComicReadActivityBJIHEUINKV20240318,
    private val scope: CoroutineScope
) {
    fun start() {
        // Each job is kept in activity.jobs; neither launch waits for the other, so they may run
        // in any order.
        activity.jobs.add(scope.launch {
            activity.viewModel.state = 2
        })
        activity.jobs.add(scope.launch {
            runSecondInitTask(this@ComicReadInitTasks)
        })
    }
}
