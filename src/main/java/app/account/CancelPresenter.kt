/*
 * Presenter that sends a reason string from onConfirm to the model's verifyPhone and forwards the
 * result. Success goes through cancelLiveData to view.onSuccessResult, and failure goes straight
 * to view.onError. createModel must run first, since it initializes the lateinit cancelLiveData,
 * attaches its observer when an activity exists, and returns a UserRepositoryImpl as the model.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.cartoon.api.UserRepositoryImpl
import app.cartoon.callback.ConfirmCallback
import app.cartoon.callback.GenericCallback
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

class CancelPresenter : BaseViewModel<GenericCallback, UserApi>(), ConfirmCallback {
    lateinit var cancelLiveData: BeanLiveData<Bean<Any?>>

    override fun createModel(): ViewModelBinding? {
        cancelLiveData = BeanLiveData()
        activity?.run {
            cancelLiveData.observe(this, object : Observer<Bean<Any?>> {
                override fun onChanged(t: Bean<Any?>) {
                    view?.onSuccessResult(t)
                }
            })
        }

        return UserRepositoryImpl()
    }

    override fun onConfirm(reason: String) {
        val context = context!!
        val observable = model!!.verifyPhone(reason)
        val rx = object : ResultCallback<Bean<Any?>> {
            override fun onSuccess(t: Bean<Any?>) {
                cancelLiveData.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }

        }
        // Subscribe only when a network is available; otherwise fail the callback and post an error event.
        val activeNetworkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // No network info, or an unavailable network, skips the request entirely. Online, the work
        // runs on the io scheduler and the callbacks arrive on the main thread.
        if (activeNetworkInfo?.isAvailable ?: false) {
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(rx))
        } else {
            // The offline failure reaches view.onError before the ErrorEvent (code 99, null data)
            // is posted, and cancelLiveData is left unchanged.
            rx.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent<Any?>(99, null))
        }
    }

}
