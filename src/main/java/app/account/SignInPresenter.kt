/*
 * Fetches sign-in info and submits sign-ins for a SignInCallback view through a TaskRepositoryImpl
 * model, delivering each result through one of two LiveData fields. createModel must run first: it
 * creates both fields, observes them with SignInObserver at indexes 0 and 1, and returns the
 * repository. onRetry and onNameChanged then check connectivity, run the request on the io
 * scheduler, and store the result on the main thread, where the observer forwards it to the view.
 * Failures go to view.onError, and calls made while offline also post an ErrorEvent on the default
 * EventBus.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import app.cartoon.api.TaskRepositoryImpl
import app.cartoon.callback.DialogCallback
import app.cartoon.callback.SignInCallback
import app.cartoon.callback.TaskApi
import app.core.event.ErrorEvent
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.SignIn
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class SignInPresenter : BaseViewModel<SignInCallback, TaskApi>(), DialogCallback {

    /**
     * Written by onRetry and observed with index 0, so its values reach view.onSignInSuccess.
     */
    lateinit var getSignInfo: BeanLiveData<Bean<SignIn>>
    /**
     * Written by onNameChanged and observed with index 1, so its values reach view.onSignInStatus.
     */
    lateinit var signIn: BeanLiveData<Bean<SignIn>>

    override fun onRetry() {
        val context = getContext()!!
        val observable = model!!.fetchSignIn()
        val callback = object : ResultCallback<Bean<SignIn>> {
            override fun onSuccess(t: Bean<SignIn>) {
                getSignInfo.value = t
            }

            override fun onError(e: Throwable) {
                // view!! throws here if no view is attached when the request fails, whereas
                // CategoryPresenter drops the error in that case.
                view!!.onError(e)
            }
        }
        // Request only when a network is available; otherwise report an offline error.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // A null activeNetworkInfo fails the == true test and takes the offline branch.
        if (info?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(callback))
        } else {
            // Offline errors are reported synchronously, before the method returns, with a
            // Throwable that carries no message.
            callback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): ViewModelBinding {
        getSignInfo = BeanLiveData()
        // activity!! throws when there is no activity, so unlike CategoryPresenter this presenter
        // cannot be set up without one, and the indexes passed here must match SignInObserver's 0
        // and 1 cases.
        getSignInfo.observe(activity!!, SignInObserver<Bean<SignIn>>(0, this))
        signIn = BeanLiveData()
        signIn.observe(activity!!, SignInObserver<Bean<SignIn>>(1, this))
        return TaskRepositoryImpl()
    }

    override fun onNameChanged(isDouble: String) {
        val context = getContext()!!
        // The string goes to signInWithCode unchanged, and a success replaces signIn's value so
        // that its observer forwards it to the view.
        val observable = model!!.signInWithCode(isDouble)
        val callback = object : ResultCallback<Bean<SignIn>> {
            override fun onSuccess(t: Bean<SignIn>) {
                signIn.value = t
            }

            override fun onError(e: Throwable) {
                view!!.onError(e)
            }
        }
        // Request only when a network is available; otherwise report an offline error.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        if (info?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(callback))
        } else {
            callback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }
}
