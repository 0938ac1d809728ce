package com.renrorel.cartoon.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 初始化任务
 */
fun ComicReadActivity.initJobs(scope: CoroutineScope) {
    // Both loads are stored in jobList so loadChapterDetails can wait for them.
    jobList+=scope.launch{viewModel.loadData(2)}

    jobList += scope.launch { viewModel.loadData(5) }
}
