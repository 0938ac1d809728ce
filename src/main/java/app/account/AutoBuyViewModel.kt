package app.account

import app.cartoon.api.TaskRepositoryImpl
import app.cartoon.callback.AutoBuyCallback
import app.cartoon.callback.SingleStringCallback
import app.cartoon.callback.TaskApi
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ViewModelBinding
import com.shulin.tools.bean.Bean

/**
 * Switches automatic purchase of locked chapters on ("1") or off ("0") (autoBuy, my/auto_buy), and
 * signs out (logout) for the settings page.
 */
class AutoBuyViewModel : BaseViewModel<AutoBuyCallback, TaskApi>(), SingleStringCallback {
    private lateinit var autoBuy: BeanLiveData<Bean<Any>>

    override fun createModel(): ViewModelBinding {
        autoBuy = beanLiveData { view?.onAutoBuy(it) }
        return TaskRepositoryImpl()
    }

    // TaskRepositoryImpl.cancelTask is the repository's name for my/auto_buy.
    fun autoBuy(flag: String) = request(model!!.cancelTask(flag), LiveDataResult(autoBuy) { view?.onError(it) })

    /** The settings switch's value ("1" or "0"), sent as autoBuy. */
    override fun onValue(s: String) {
        autoBuy(s)
    }

    /** The answer to logout; the settings page observes it. */
    val logoutLiveData = BeanLiveData<Bean<Any>>()

    // TaskRepositoryImpl.claimReward is the repository's name for logout.
    fun logout() = request(model!!.claimReward(), LiveDataResult(logoutLiveData) { view?.onError(it) })
}
