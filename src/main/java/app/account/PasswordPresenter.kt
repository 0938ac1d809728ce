/*
 * Presenter that drives two password requests and reports both through the same channel.
 * onTextInput sends a password to the model's requestPasswordReset, and editPassword sends a
 * password and a code to bindPhone via request. Both write their Bean into passwordLiveData, whose
 * observer, attached in createModel when an activity exists, calls view.onSuccess. As a result,
 * the view cannot tell which call succeeded from the value alone.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.cartoon.api.UserRepositoryImpl
import app.cartoon.callback.ActionResultCallback2
import app.cartoon.callback.TextInputCallback
import app.cartoon.callback.UserApi
import app.core.event.ErrorEvent
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.base.ViewModelBinding
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class PasswordPresenter : BaseViewModel<ActionResultCallback2, UserApi>(), TextInputCallback {

    lateinit var passwordLiveData: BeanLiveData<Bean<Any?>>
    override fun createModel(): ViewModelBinding? {
        // passwordLiveData is lateinit and assigned here. Using it before createModel throws
        // UninitializedPropertyAccessException: in onTextInput on success, and in editPassword as
        // soon as the LiveDataResult is built.
        passwordLiveData = BeanLiveData()
        activity?.run {
            passwordLiveData.observe(this, object : Observer<Bean<Any?>> {
                override fun onChanged(t: Bean<Any?>) {
                    view?.onSuccess(t)
                }
            })
        }
        return UserRepositoryImpl()
    }

    override fun onTextInput(password: String) {
        val context = context!!
        val observable = model!!.requestPasswordReset(password)
        val rx = object : ResultCallback<Bean<Any?>> {
            override fun onSuccess(t: Bean<Any?>) {
                passwordLiveData.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }

        }
        // Subscribe only when a network is available; otherwise fail the callback and post an error event.
        val activeNetworkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (activeNetworkInfo?.isAvailable ?: false) {
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(rx))
        } else {
            // Offline, view.onError gets a bare Throwable at once, followed by the ErrorEvent with
            // code 99 and null data; the model's observable is never subscribed.
            rx.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent<Any?>(99, null))
        }
    }

    /** Changes the password with the code texted to the bound mobile (`my/edit_password`). */
    fun editPassword(password: String, verify: String) {
        request(model!!.bindPhone(password, verify), LiveDataResult(passwordLiveData) { view?.onError(it) })
    }
}
