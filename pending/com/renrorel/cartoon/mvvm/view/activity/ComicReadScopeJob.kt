/*
 * Starts two coroutines in the given scope, each setting a page on the activity's page controller,
 * and adds both jobs to activity.jobs.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun initJobs(scope: CoroutineScope,activity: ComicReadActivityKGHBGUSF231219) {
        activity.jobs.add(scope.launch {
            activity.pageController().setPage(2)
        })
        activity.jobs.add(scope.launch {
            activity.pageController().setPage(5)
        })

}
