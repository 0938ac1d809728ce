/*
 * Starts viewModel.setPage for 2 and for 5 as async jobs in scope and queues both in jobs for
 * awaitChapterDetails.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal fun ComicReadActivityChangeOn111201Friday.initJobs(
	scope: CoroutineScope
) {
	jobs.add(scope.async { viewModel.setPage(2) })
	jobs.add(scope.async { viewModel.setPage(5) })
}
