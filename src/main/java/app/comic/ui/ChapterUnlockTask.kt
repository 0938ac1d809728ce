package app.comic.ui

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails
import com.shulin.tools.bean.Bean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

/** Waits for the reader's start-up loads, then asks to buy the locked chapter [bean] (code 301) that is showing. */
class ChapterUnlockTask(
    private val activity: ComicReadActivityOINWAS20240226,
    private val bean: Bean<ChapterDetails>,
    private val list: List<ChapterDetails.Content>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.adViews.filterIsInstance<Job>().joinAll()
        val chapter = activity.currentChapterList ?: return
        activity.checkChapterLock(chapter, 0)
    }
}
