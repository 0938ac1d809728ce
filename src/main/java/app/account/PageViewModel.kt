package app.account

import app.cartoon.api.HomeRepository
import app.cartoon.callback.HomeApi
import app.cartoon.callback.IndexCallback2
import app.cartoon.callback.RecommendCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo
import com.renrorel.cartoon.mvvm.model.bean.Recommend
import com.shulin.tools.bean.Bean

/**
 * Home tab feed for one plat (1 recommend tab, 2 hot tab): onIndexChanged loads the recommend
 * groups (`home/recommend`), onPageChanged the top banners (`home/banner`). The error pairing
 * follows the hot tab's own log names: a recommend failure goes to onError, a banner failure to
 * onRecommendError.
 */
class PageViewModel : BaseViewModel<RecommendCallback, HomeApi>(), IndexCallback2 {
    lateinit var recommendLiveData: BeanLiveData<Bean<List<Recommend>>>
    lateinit var bannerLiveData: BeanLiveData<Bean<List<BannerInfo>>>

    override fun createModel(): HomeRepository {
        recommendLiveData = beanLiveData { view?.onRecommendLoaded(it) }
        bannerLiveData = beanLiveData { view?.onBannerLoaded(it) }
        return HomeRepository()
    }

    override fun onIndexChanged(newIndex: Int) {
        request(model!!.fetchRecommends(newIndex), LiveDataResult(recommendLiveData) { view?.onError(it) })
    }

    override fun onPageChanged(newIndex: Int) {
        request(model!!.fetchTopBanners(newIndex), LiveDataResult(bannerLiveData) { view?.onRecommendError(it) })
    }
}
