package app.account

import app.cartoon.api.PopupRepositoryImpl
import app.cartoon.callback.AdListCallback
import app.cartoon.callback.PopupApi
import app.cartoon.callback.TipCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.AD
import com.shulin.tools.bean.Bean

/**
 * Loads the ads of one slot (showTip with the slot id) and hands them to the view through
 * BeanObserver.
 */
class AdViewModel : BaseViewModel<AdListCallback, PopupApi>(), TipCallback {
    lateinit var adLiveData: BeanLiveData<Bean<List<AD>>>

    override fun createModel(): PopupRepositoryImpl {
        adLiveData = BeanLiveData()
        activity?.let { adLiveData.observe(it, BeanObserver<Any>(this)) }
        return PopupRepositoryImpl()
    }

    override fun showTip(content: String) {
        request(model!!.fetchAds(content), LiveDataResult(adLiveData) { view?.onError(it) })
    }
}
