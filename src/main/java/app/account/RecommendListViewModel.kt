package app.account

import app.cartoon.api.HomeRepository
import app.cartoon.callback.BannerCallback
import app.cartoon.callback.HomeApi
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo
import com.shulin.tools.bean.Bean

/**
 * One page of a Home recommend group's full list (`home/recommend_list`, PAGE_SIZE comics a page),
 * handed to the view's onBannersLoaded.
 */
class RecommendListViewModel : BaseViewModel<BannerCallback, HomeApi>() {
    lateinit var pageLiveData: BeanLiveData<Bean<List<BannerInfo>>>

    override fun createModel(): HomeRepository {
        pageLiveData = beanLiveData { view?.onBannersLoaded(it) }
        return HomeRepository()
    }

    fun loadPage(groupId: String, page: Int) {
        request(model!!.fetchBannersByType(groupId, page, PAGE_SIZE), LiveDataResult(pageLiveData) { view?.onError(it) })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
