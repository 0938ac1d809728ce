package app.account

import app.cartoon.api.UserRepositoryImpl
import app.cartoon.callback.UserApi
import app.cartoon.callback.UserInfoCallback
import app.state.AppGlobals
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ResultCallback
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean

/**
 * Reloads the signed-in user (refreshUser, my/ref_user). A code 200 answer also becomes the app's
 * current user (AppGlobals.userInfo and userInfoLiveData, which the screens observe); then every
 * answer reaches the view's onUserInfo.
 */
class UserRefreshViewModel : BaseViewModel<UserInfoCallback, UserApi>() {
    private lateinit var user: BeanLiveData<Bean<UserInfo>>

    override fun createModel(): ViewModelBinding {
        user = beanLiveData { view?.onUserInfo(it) }
        return UserRepositoryImpl()
    }

    fun refreshUser() = request(model!!.fetchCurrentUser(), object : ResultCallback<Bean<UserInfo>> {
        override fun onSuccess(t: Bean<UserInfo>) {
            if (t.code == 200) {
                AppGlobals.userInfo = t.data
                AppGlobals.userInfoLiveData.value = t
            }
            user.value = t
        }

        override fun onError(e: Throwable) {
            view?.onError(e)
        }
    })
}
