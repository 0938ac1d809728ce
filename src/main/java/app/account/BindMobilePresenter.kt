/*
 * Presenter for a mobile-binding screen: the view hands it a mobile and a verification code
 * through onPairResult, which calls the model's setPaymentPassword. On success the Bean goes
 * through bindLiveData to view.onSuccess. createModel builds that LiveData, attaches its observer
 * to the activity when one is present, and returns a UserRepositoryImpl as the model.
 * fetchBindingInfo separately fills bindingInfoLiveData through request.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.cartoon.api.UserRepositoryImpl
import app.cartoon.callback.ResultCallback
import app.cartoon.callback.TwoStringCallback
import app.cartoon.callback.UserApi
import com.renrorel.cartoon.mvvm.model.bean.BindingInfo
import app.core.event.ErrorEvent
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ViewModelBinding
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class BindMobilePresenter : BaseViewModel<ResultCallback, UserApi>(), TwoStringCallback {
    lateinit var bindLiveData: BeanLiveData<Bean<Any?>>

    /** The bound mobile (masked) from fetchBindingInfo; the screen observes it itself. */
    val bindingInfoLiveData = BeanLiveData<Bean<BindingInfo>>()

    override fun createModel(): ViewModelBinding? {
        // bindLiveData is lateinit and assigned here, so createModel must run before onPairResult,
        // whose success path writes it; otherwise Kotlin throws
        // UninitializedPropertyAccessException.
        bindLiveData = BeanLiveData()

        activity?.run {
            bindLiveData.observe(this, object : Observer<Bean<Any?>> {
                override fun onChanged(t: Bean<Any?>) {
                    view?.onSuccess(t)
                }
            })
        }

        return UserRepositoryImpl()
    }

    override fun onPairResult(mobile: String, verify: String) {
        val context = context!!
        val observable = model!!.setPaymentPassword(mobile, verify)
        val rx = object : app.ui.base.ResultCallback<Bean<Any?>> {
            override fun onSuccess(t: Bean<Any?>) {
                bindLiveData.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }

        }
        // Subscribe only when a network is available; otherwise fail the callback and post an error event.
        val activeNetworkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // A null activeNetworkInfo falls to false and takes the offline branch. Online, the
        // request is subscribed on the io scheduler and its result is delivered on the main
        // thread.
        if (activeNetworkInfo?.isAvailable ?: false) {
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(rx))
        } else {
            // Offline, the view gets onError synchronously with a bare Throwable, and only then is
            // the ErrorEvent with code 99 and null data posted on the default EventBus.
            rx.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent<Any?>(99, null))
        }
    }

    /** Asks `my/binding_mobile_info` for the bound mobile. */
    fun fetchBindingInfo() {
        request(model!!.fetchBindingInfo(), LiveDataResult(bindingInfoLiveData) { view?.onError(it) })
    }
}
