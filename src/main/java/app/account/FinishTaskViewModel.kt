/*
 * Fetches the finish record of a task when a link is opened and hands it to the attached
 * FinishTaskCallback through LiveData. createModel must run before onLinkOpened, because it
 * creates finishData and binds its observer to the activity. onLinkOpened checks connectivity,
 * then subscribes on the IO scheduler and delivers on the main thread. When offline, it fails
 * synchronously and posts an ErrorEvent on the default EventBus.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.cartoon.callback.FinishTaskCallback
import app.cartoon.callback.LinkCallback
import app.cartoon.callback.TaskApi
import app.cartoon.api.TaskRepositoryImpl
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.base.ViewModelBinding
import app.core.event.ErrorEvent
import com.renrorel.cartoon.mvvm.model.bean.FinishTaskBean
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class FinishTaskViewModel : BaseViewModel<FinishTaskCallback, TaskApi>(), LinkCallback {

    lateinit var finishData: BeanLiveData<Bean<FinishTaskBean>>
    override fun onLinkOpened(taskId: String) {
        val cxt = getContext()!!
        val observable = model!!.fetchFinishTask(taskId)
        val receiver = object : ResultCallback<Bean<FinishTaskBean>> {
            override fun onSuccess(bean: Bean<FinishTaskBean>) {
                // This runs on the main thread because of observeOn, and the LiveData value setter
                // requires the main thread.
                finishData.value = bean
            }

            override fun onError(throwable: Throwable) {
                // Unlike the success path, errors skip finishData and go straight to the view,
                // which must be non-null here or this throws.
                view!!.onError(throwable)
            }
        }
        val manager = cxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (manager.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(receiver))
        } else {
            val throwable = Throwable()
            receiver.onError(throwable)
            // notify that no network is available
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): ViewModelBinding {
        finishData = BeanLiveData()
        // A activity and a callback are both required once values arrive.
        finishData.observe(activity!!, Observer {
            view!!.onTaskFinished(it)
        })
        return TaskRepositoryImpl()
    }
}
