package app.account

import androidx.lifecycle.Observer
import app.cartoon.api.HomeRepository
import app.cartoon.callback.HomeApi
import app.cartoon.callback.PageCallback2
import app.cartoon.callback.ProgressCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ResultCallback
import com.renrorel.cartoon.mvvm.model.bean.Page
import com.shulin.tools.bean.Bean

/**
 * Free tab list: onProgress(page, limit) loads one page of free comics (`free/book`) and hands it
 * to the view's onPageLoaded.
 */
class ComicListViewModel : BaseViewModel<PageCallback2, HomeApi>(), ProgressCallback {
    lateinit var pageLiveData: BeanLiveData<Bean<Page>>

    override fun createModel(): HomeRepository {
        pageLiveData = BeanLiveData()
        activity?.let { pageLiveData.observe(it, Observer { bean -> view?.onPageLoaded(bean) }) }
        return HomeRepository()
    }

    override fun onProgress(curPage: Int, max: Int) {
        request(model!!.fetchPageList(curPage, max), object : ResultCallback<Bean<Page>> {
            override fun onSuccess(t: Bean<Page>) {
                pageLiveData.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        })
    }
}
