package app.account

import app.cartoon.api.ComicRepositoryImpl
import app.cartoon.callback.ComicApi
import app.cartoon.callback.ComicCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.Comic
import com.renrorel.cartoon.mvvm.model.bean.download.ComicDownloadBean
import com.shulin.tools.bean.Bean

/**
 * The details screen's requests: the comic (getComicDetails), its chapter list decoded
 * (getChapterList), one chapter's decoded details for a download (getChapterDetails) and the
 * day's download allowance (getDownloadNum).
 */
class ComicDetailsViewModel : BaseViewModel<ComicCallback, ComicApi>() {
    private lateinit var comic: BeanLiveData<Bean<Comic>>
    private lateinit var chapterList: BeanLiveData<Bean<List<ChapterList>>>
    private lateinit var chapterDetails: BeanLiveData<Bean<ChapterDetails>>
    private lateinit var downloadNum: BeanLiveData<Bean<ComicDownloadBean>>

    override fun createModel(): ViewModelBinding {
        comic = beanLiveData { view?.onComicLoaded(it) }
        chapterList = beanLiveData { view?.onChapterListLoaded(it) }
        chapterDetails = beanLiveData { view?.onChapterLoaded(it) }
        downloadNum = beanLiveData { view?.onDownloadInfo(it) }
        return ComicRepositoryImpl()
    }

    fun getComicDetails(workId: String) =
        request(model!!.fetchComic(workId), LiveDataResult(comic) { view?.onError(it) })

    fun getChapterList(workId: String) =
        request(model!!.fetchKeyword(workId).map { it.decoded(CHAPTER_LIST) },
            LiveDataResult(chapterList) { view?.onError(it) })

    /** v/comic/chapter_detail with hide 1: fetched to download, not read, so not marked read. */
    fun getChapterDetails(workId: String, chapterId: String) =
        request(model!!.fetchToken(workId, chapterId, 1).map { it.decoded(CHAPTER_DETAILS) },
            LiveDataResult(chapterDetails) { view?.onError(it) })

    /** my/download_handle; the screen sends type 1 on refresh and 0 when a chapter download is asked for. */
    fun getDownloadNum(type: Int) =
        request(model!!.fetchDownloadInfo(type), LiveDataResult(downloadNum) { view?.onError(it) })
}
