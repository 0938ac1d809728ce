package app.account

import app.cartoon.api.TaskRepositoryImpl
import app.cartoon.callback.AutoBuyCallback
import app.cartoon.callback.TaskApi
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ViewModelBinding
import com.shulin.tools.bean.Bean

/**
 * Switches automatic purchase of locked chapters on ("1") or off ("0") (autoBuy, my/auto_buy).
 */
class AutoBuyViewModel : BaseViewModel<AutoBuyCallback, TaskApi>() {
    private lateinit var autoBuy: BeanLiveData<Bean<Any>>

    override fun createModel(): ViewModelBinding {
        autoBuy = beanLiveData { view?.onAutoBuy(it) }
        return TaskRepositoryImpl()
    }

    // TaskRepositoryImpl.cancelTask is the repository's name for my/auto_buy.
    fun autoBuy(flag: String) = request(model!!.cancelTask(flag), LiveDataResult(autoBuy) { view?.onError(it) })
}
