package com.renrorel.cartoon.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches two child coroutines and records their jobs on the activity.
suspend fun CoroutineScope.comicReadActivityInit3(activity: ComicReadActivity) {
    // Each launch starts at once in this scope; its Job is appended to the activity's list, Child1
    // before Child2.
    ComicReadActivity.jobs(activity).add(launch(block = ComicReadActivityInit3Child1(activity = activity)))
    ComicReadActivity.jobs(activity).add(launch(block = ComicReadActivityInit3Child2(activity = activity)))
}
