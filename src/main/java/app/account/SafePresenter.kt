package app.account

import app.cartoon.api.UserRepositoryImpl
import app.cartoon.callback.SafeCallback
import app.cartoon.callback.UserApi
import app.ui.base.BeanLiveData
import app.ui.base.BaseViewModel
import com.renrorel.cartoon.mvvm.model.bean.SafeInfo
import com.shulin.tools.bean.Bean

/**
 * The account-security page's requests: onStart asks `my/safe` (the bound mobile, password and
 * WeChat) for onSafeInfo; bindWechat sends `my/bind_third_login` and its answer goes to
 * onSafeUpdated; unbind sends `my/unbind` and its answer goes to onSafeVerified.
 */
class SafePresenter : BaseViewModel<SafeCallback, UserApi>() {
    lateinit var safeLiveData: BeanLiveData<Bean<SafeInfo>>
    lateinit var bindLiveData: BeanLiveData<Bean<Any>>
    lateinit var unbindLiveData: BeanLiveData<Bean<Any>>

    override fun createModel(): UserRepositoryImpl {
        safeLiveData = beanLiveData { view?.onSafeInfo(it) }
        bindLiveData = beanLiveData { view?.onSafeUpdated(it) }
        unbindLiveData = beanLiveData { view?.onSafeVerified(it) }
        return UserRepositoryImpl()
    }

    fun onStart() {
        request(model!!.fetchSafeInfo(), LiveDataResult(safeLiveData) { view?.onError(it) })
    }

    fun bindWechat(weixinId: String) {
        request(model!!.unbindThirdParty(weixinId, null), LiveDataResult(bindLiveData) { view?.onError(it) })
    }

    /** [type] 1 is WeChat. */
    fun unbind(type: String) {
        request(model!!.unbindAccount(type), LiveDataResult(unbindLiveData) { view?.onError(it) })
    }
}
