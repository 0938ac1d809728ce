/*
 * Suspends until every queued job finishes, then shows the current page from position 0.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.shulin.tools.bean.Bean

import kotlinx.coroutines.awaitAll

suspend fun ComicReadActivityChangeOn111201Friday.awaitChapterDetails(bean: Bean, list: List<*>) {
	jobs.awaitAll().also {
		showPage(pageIndex, 0)
	}
}
