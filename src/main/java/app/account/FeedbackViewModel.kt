/*
 * Submits a feedback task built from content and an email when credentials are saved, and relays
 * the result to the attached view. createModel creates the feedback LiveData and ties it to the
 * activity's lifecycle before returning the repository, so the success path of onCredentialsSaved
 * has a holder to write to. With a network, the request runs on the IO scheduler and its result
 * comes back on the main thread. Without one, the receiver fails at once and an ErrorEvent is
 * posted on the default EventBus.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.cartoon.callback.CredentialCallback
import app.cartoon.callback.ResponseCallback
import app.cartoon.callback.TaskApi
import app.cartoon.api.TaskRepositoryImpl
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.base.ViewModelBinding
import app.core.event.ErrorEvent
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

//反馈任务
class FeedbackViewModel : BaseViewModel<ResponseCallback, TaskApi>(), CredentialCallback {


    /**
     * Assigned only in createModel; reading or writing it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedback:BeanLiveData<Bean<Any>>

    override fun createModel(): ViewModelBinding {
        feedback = BeanLiveData()
        // A activity must be set before binding, because a null owner throws here.
        feedback.observe(activity!!, Observer { view?.onResponse(it) })
        return TaskRepositoryImpl()
    }

    override fun onCredentialsSaved(content: String, email: String) {

        val cxt = getContext()!!
        val observable = model!!.submitTask(content, email)
        val receiver = object :ResultCallback<Bean<Any>>{
            override fun onSuccess(bean: Bean<Any>) {
                feedback.value = bean
            }

            override fun onError(throwable: Throwable) {
                view?.onError(throwable)
            }
        }
        val manager = cxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A null activeNetworkInfo means there is no active network; it compares unequal to true,
        // so this takes the offline branch.
        if (manager.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(receiver))
        } else {
            // When offline, view.onError gets a bare Throwable before the error event is
            // posted.
            val throwable = Throwable()
            receiver.onError(throwable)
            // notify that no network is available
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }


}
