package app.account

import app.cartoon.api.UserRepositoryImpl
import app.cartoon.callback.UserApi
import app.cartoon.callback.VerifyCodeCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import com.shulin.tools.bean.Bean

/**
 * Asks the server to text a verify code: sendVerifyCode(mobile, type) sends `sms_code` (type 3 =
 * bind mobile) and hands the answer to the view's onSendCodeResult. The original's value for the
 * `sign` field is not in the tree; it is sent empty. sendBoundMobileCode texts the account's bound
 * mobile (`my/binding_mobile_replay`), the answer going to the same place.
 */
class SmsCodePresenter : BaseViewModel<VerifyCodeCallback, UserApi>() {
    lateinit var smsLiveData: BeanLiveData<Bean<Any>>

    override fun createModel(): UserRepositoryImpl {
        smsLiveData = beanLiveData { view?.onSendCodeResult(it) }
        return UserRepositoryImpl()
    }

    fun sendVerifyCode(mobile: String, type: Int) {
        request(model!!.uploadAvatar(mobile, type, ""), LiveDataResult(smsLiveData) { view?.onError(it) })
    }

    fun sendBoundMobileCode() {
        request(model!!.logoutUser(), LiveDataResult(smsLiveData) { view?.onError(it) })
    }
}
