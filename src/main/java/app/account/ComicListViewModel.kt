package app.account

import app.cartoon.api.HomeRepository
import app.cartoon.callback.HomeApi
import app.cartoon.callback.PageCallback2
import app.cartoon.callback.ProgressCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import com.renrorel.cartoon.mvvm.model.bean.Page
import com.shulin.tools.bean.Bean

/**
 * Free tab list: onProgress(page, limit) loads one page of free comics (`free/book`) and hands it
 * to the view's onPageLoaded.
 */
class ComicListViewModel : BaseViewModel<PageCallback2, HomeApi>(), ProgressCallback {
    lateinit var pageLiveData: BeanLiveData<Bean<Page>>

    override fun createModel(): HomeRepository {
        pageLiveData = beanLiveData { view?.onPageLoaded(it) }
        return HomeRepository()
    }

    override fun onProgress(curPage: Int, max: Int) {
        request(model!!.fetchPageList(curPage, max), LiveDataResult(pageLiveData) { view?.onError(it) })
    }
}
