/*
 * Suspends on waitForAll(chapterList) and only after that returns calls setPage with pageIndex and
 * 0.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.shulin.tools.bean.Bean

import common.async.support.jobs.waitForAll

private suspend fun ComicReadActivity.loadChapterDetails(body: Bean, chs: List<Int>) {
    waitForAll(chapterList)
    setPage(pageIndex, 0)
}
