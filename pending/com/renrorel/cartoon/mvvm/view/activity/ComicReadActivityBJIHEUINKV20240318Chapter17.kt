/*
 * Preloads the activity's pages through PageLoader, then shows the current chapter starting at
 * position 0, in that order.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.shulin.tools.bean.Bean
import app.load.base.page.PageLoader

class ComicReadActivityBJIHEUINKV20240318Chapter17(
    private val activity: ComicReadActivityBJIHEUINKV20240318,
    private val bean: Bean,
    private val list: List<*>
) {

    suspend
    operator fun invoke() {
      var list= activity.pages
      PageLoader.preloadPages(list)
        activity.showChapter(activity.currentChapter, 0)
    }
}
