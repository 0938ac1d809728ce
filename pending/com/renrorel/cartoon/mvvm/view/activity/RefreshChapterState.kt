package com.renrorel.cartoon.mvvm.view.activity

import com.shulin.tools.bean.Bean
import kotlinx.coroutines.joinAll

// Waits for all pending init jobs before reloading the current chapter
suspend fun ComicReadActivityIOWEINNVKS20240309.refreshChapterState(it: Bean, p1: List<*>) {
    // Failed or cancelled jobs also count as done, so the reload still runs.
    jobs.joinAll()
    loadChapter(currentChapter,0)
}
