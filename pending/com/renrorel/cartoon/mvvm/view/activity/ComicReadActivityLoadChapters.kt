package com.renrorel.cartoon.mvvm.view.activity

import com.shulin.tools.bean.Bean
import kotlinx.coroutines.joinAll

/**
 * 等待所有任务完成后显示当前章节
 */
suspend fun ComicReadActivity.loadChapterDetails(
    bean: Bean,
    chapters:List<*>?
){
    // The chapter is shown only after every job in jobList has finished.
    jobList.joinAll()
    showChapter(chapterIndex, 0)
}
