package app.account

import app.cartoon.api.UserRepositoryImpl
import app.cartoon.callback.StatusCallback
import app.cartoon.callback.UserApi
import app.cartoon.callback.UserCallback
import app.state.AppGlobals
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ResultCallback
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean

/**
 * Refreshes the signed-in user: onStart asks `my/ref_user`. A code-200 answer becomes
 * AppGlobals.userInfo and is posted on AppGlobals.userInfoLiveData, which the screens observe;
 * every answer also reaches the view's onUserLoaded.
 */
class UserViewModel : BaseViewModel<UserCallback, UserApi>(), StatusCallback {
    lateinit var userLiveData: BeanLiveData<Bean<UserInfo>>

    override fun createModel(): UserRepositoryImpl {
        userLiveData = beanLiveData { view?.onUserLoaded(it) }
        return UserRepositoryImpl()
    }

    override fun onStart() {
        request(model!!.fetchCurrentUser(), object : ResultCallback<Bean<UserInfo>> {
            override fun onSuccess(t: Bean<UserInfo>) {
                if (t.code == 200 && t.data != null) {
                    AppGlobals.userInfo = t.data
                    AppGlobals.userInfoLiveData.value = t
                }
                userLiveData.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        })
    }

    /** No screen calls it. */
    override fun onMessage(pathUrl: String) {}
}
