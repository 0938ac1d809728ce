package app.account

import app.cartoon.api.UserRepositoryImpl
import app.cartoon.callback.UserApi
import app.cartoon.callback.UserInfoCallback
import app.core.event.ErrorEvent
import app.state.AppGlobals
import app.tools.core.util.CacheHelper
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ResultCallback
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * Signs in: by SMS code (`login_sms`), password (`login`), the one-click token (`login_fast`) or
 * a WeChat code or QQ openid (`login_sso`), and resets a forgotten password (`forget_password`). A code-200
 * answer with a user is the new session: AppGlobals.userInfo and token, the saved "userInfo",
 * AppGlobals.userInfoLiveData, then ErrorEvent 103. Every answer reaches the view's onUserInfo.
 */
class LoginViewModel : BaseViewModel<UserInfoCallback, UserApi>() {
    lateinit var loginLiveData: BeanLiveData<Bean<UserInfo>>

    override fun createModel(): UserRepositoryImpl {
        loginLiveData = beanLiveData { view?.onUserInfo(it) }
        return UserRepositoryImpl()
    }

    fun loginSms(mobile: String, code: String) = signIn(model!!.updateProfile(mobile, code))

    fun login(mobile: String, password: String) = signIn(model!!.login(mobile, password))

    fun loginFast(token: String) = signIn(model!!.sendSmsCode(token))

    /** WeChat passes its auth code, QQ its openid. */
    @JvmOverloads
    fun loginSso(weixinCode: String, qqId: String = "") = signIn(model!!.register(weixinCode, qqId))

    /** The answer reaches onUserInfo with its code and msg and no user. */
    fun resetPassword(mobile: String, password: String, code: String) {
        request(model!!.changePassword(mobile, password, code), object : ResultCallback<Bean<Any>> {
            override fun onSuccess(t: Bean<Any>) {
                loginLiveData.value = Bean<UserInfo>().also { it.code = t.code; it.msg = t.msg }
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        })
    }

    private fun signIn(observable: Observable<Bean<UserInfo>>) {
        request(observable, object : ResultCallback<Bean<UserInfo>> {
            override fun onSuccess(t: Bean<UserInfo>) {
                val user = t.data
                if (t.code == 200 && user != null) {
                    AppGlobals.userInfo = user
                    AppGlobals.token = user.access_token ?: ""
                    AppGlobals.isLoggedIn = true
                    context?.let { CacheHelper.save(it, "userInfo", user) }
                    AppGlobals.userInfoLiveData.value = t
                    EventBus.getDefault().post(ErrorEvent(103, user))
                }
                loginLiveData.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        })
    }
}
