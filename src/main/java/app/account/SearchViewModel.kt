package app.account

import app.cartoon.api.ComicRepositoryImpl
import app.cartoon.callback.ChapterListCallback
import app.cartoon.callback.ComicApi
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo
import com.renrorel.cartoon.mvvm.model.bean.Page
import com.shulin.tools.bean.Bean

/**
 * The search screen's data: the hot searches (`search_recommend`, to the view's onBannerList) and
 * one page of the comics a search word finds (`search`, PAGE_SIZE a page, to onPageLoaded).
 */
class SearchViewModel : BaseViewModel<ChapterListCallback, ComicApi>() {
    private lateinit var hotLiveData: BeanLiveData<Bean<List<BannerInfo>>>
    private lateinit var pageLiveData: BeanLiveData<Bean<Page>>

    override fun createModel(): ComicRepositoryImpl {
        hotLiveData = beanLiveData { view?.onBannerList(it) }
        pageLiveData = beanLiveData { view?.onPageLoaded(it) }
        return ComicRepositoryImpl()
    }

    /** plat "0": the hot comics of every channel. */
    fun loadHot() = request(model!!.fetchBanners("0"), LiveDataResult(hotLiveData) { view?.onError(it) })

    fun search(value: String, page: Int) =
        request(model!!.fetchPage(value, page, PAGE_SIZE), LiveDataResult(pageLiveData) { view?.onError(it) })

    companion object {
        const val PAGE_SIZE = 20
    }
}
