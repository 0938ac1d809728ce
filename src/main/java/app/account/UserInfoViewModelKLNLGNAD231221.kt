package app.account

import app.cartoon.api.UserRepositoryImpl
import app.cartoon.callback.ActionCallback
import app.cartoon.callback.UserApi
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import com.shulin.tools.bean.Bean

/**
 * Saves the edited profile: updateUserInfo(nickname, sex, sign) sends `my/edit_info` and hands
 * the answer to the view's onSaved.
 */
class UserInfoViewModelKLNLGNAD231221 : BaseViewModel<ActionCallback, UserApi>() {
    lateinit var saveLiveData: BeanLiveData<Bean<Any>>

    override fun createModel(): UserRepositoryImpl {
        saveLiveData = beanLiveData { view?.onSaved(it) }
        return UserRepositoryImpl()
    }

    fun updateUserInfo(nickname: String, sex: Int, sign: String) {
        request(model!!.submitFeedback(nickname, sex, sign), LiveDataResult(saveLiveData) { view?.onError(it) })
    }
}
