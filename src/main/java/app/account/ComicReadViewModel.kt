package app.account

import app.cartoon.api.ComicRepositoryImpl
import app.cartoon.callback.AccountActionApi
import app.cartoon.callback.ChapterDetailsCallback
import app.cartoon.callback.ComicApi
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails
import com.shulin.tools.bean.Bean

/**
 * The reader's requests: the chapter to show (readChapter), the chapters before and after it
 * (loadPreviousChapter, loadNextChapter), each decoded to ChapterDetails with the server's code kept
 * (301 = locked, first pages only), and the ad-unlock count (queryUnlockTimes).
 */
class ComicReadViewModel : BaseViewModel<ChapterDetailsCallback, ComicApi>(), AccountActionApi {
    private lateinit var chapter: BeanLiveData<Bean<ChapterDetails>>
    private lateinit var nextChapter: BeanLiveData<Bean<ChapterDetails>>
    private lateinit var previousChapter: BeanLiveData<Bean<ChapterDetails>>
    private lateinit var unlockTimes: BeanLiveData<Bean<Int>>

    override fun createModel(): ViewModelBinding {
        chapter = beanLiveData { view?.onChapterLoaded(it) }
        nextChapter = beanLiveData { view?.onChapterPrepared(it) }
        previousChapter = beanLiveData { view?.onChapterUpdated(it) }
        unlockTimes = beanLiveData { view?.onCountLoaded(it) }
        return ComicRepositoryImpl()
    }

    override fun readChapter(workId: String, chapterId: String) = loadChapter(workId, chapterId, chapter)

    override fun loadNextChapter(workId: String, chapterId: String) = loadChapter(workId, chapterId, nextChapter)

    override fun loadPreviousChapter(workId: String, chapterId: String) =
        loadChapter(workId, chapterId, previousChapter)

    /** watch_ad_unlock_chapter; the reader asks with type 1 for the count of ad unlocks left. */
    override fun queryUnlockTimes(chapterId: String, type: Int) =
        request(model!!.fetchCount(chapterId, type), LiveDataResult(unlockTimes) { view?.onError(it) })

    /** v/comic/chapter_detail with hide 0: the chapter is being read (the server marks it read). */
    private fun loadChapter(workId: String, chapterId: String, target: BeanLiveData<Bean<ChapterDetails>>) =
        request(model!!.fetchToken(workId, chapterId, 0).map { it.decoded(CHAPTER_DETAILS) },
            LiveDataResult(target) { view?.onError(it) })
}
