package app.account

import androidx.lifecycle.Observer
import app.cartoon.api.HomeRepository
import app.cartoon.callback.HomeApi
import app.cartoon.callback.IndexCallback2
import app.cartoon.callback.RecommendCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ResultCallback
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
        recommendLiveData = BeanLiveData()
        bannerLiveData = BeanLiveData()
        activity?.let {
            recommendLiveData.observe(it, Observer { bean -> view?.onRecommendLoaded(bean) })
            bannerLiveData.observe(it, Observer { bean -> view?.onBannerLoaded(bean) })
        }
        return HomeRepository()
    }

    override fun onIndexChanged(newIndex: Int) {
        request(model!!.fetchRecommends(newIndex), object : ResultCallback<Bean<List<Recommend>>> {
            override fun onSuccess(t: Bean<List<Recommend>>) {
                recommendLiveData.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        })
    }

    override fun onPageChanged(newIndex: Int) {
        request(model!!.fetchTopBanners(newIndex), object : ResultCallback<Bean<List<BannerInfo>>> {
            override fun onSuccess(t: Bean<List<BannerInfo>>) {
                bannerLiveData.value = t
            }

            override fun onError(e: Throwable) {
                view?.onRecommendError(e)
            }
        })
    }
}
