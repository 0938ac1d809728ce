package app.account

import app.cartoon.api.UserRepositoryImpl
import app.cartoon.callback.CountCallback
import app.cartoon.callback.ItemActionCallback
import app.cartoon.callback.UserApi
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import com.shulin.tools.bean.Bean

/**
 * Turns the server-side privacy mode on or off: onItemAction(status, password) sends
 * `my/privacy_mode_set` (status 1 on, 0 off) and hands the answer (data 1 done, 2 wrong password)
 * to the view's onCount.
 */
class PrivacyModePresenter : BaseViewModel<CountCallback, UserApi>(), ItemActionCallback {
    lateinit var privacyLiveData: BeanLiveData<Bean<Int>>

    override fun createModel(): UserRepositoryImpl {
        privacyLiveData = beanLiveData { view?.onCount(it) }
        return UserRepositoryImpl()
    }

    override fun onItemAction(action: Int, reward: String) {
        request(model!!.queryBalance(action, reward), LiveDataResult(privacyLiveData) { view?.onError(it) })
    }
}
