/*
 * Launches view model requests 2 and 5 in the scope, keeping both jobs in jobs so they can be
 * joined later.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ComicReadActivityIOWEINNVKS20240309.addInitTasks(scope: CoroutineScope) {
        jobs.add(scope.launch {
            viewModel.request(2)
        })
        jobs.add(scope.launch {
            viewModel.request(5)
        })
    }
