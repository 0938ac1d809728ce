/*
 * Loads the task list and requests points for a task for a TaskCallback view through a
 * TaskRepositoryImpl model, passing results on through two LiveData fields. createModel creates
 * both fields, observes them with the activity so that values reach onTaskLoaded and
 * onPointsLoaded, and returns the repository. onReset and onPreferenceSet each check connectivity,
 * run their request on the io scheduler with results delivered on the main thread, and store the
 * result in the matching field. Errors reach view.onError, and requests made while offline also
 * post an ErrorEvent on the default EventBus.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.cartoon.api.TaskRepositoryImpl
import app.cartoon.callback.PrefCallback
import app.cartoon.callback.TaskApi
import app.cartoon.callback.TaskCallback
import app.core.event.ErrorEvent
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.Task
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class TaskPresenter : BaseViewModel<TaskCallback, TaskApi>(), PrefCallback {

    /**
     * Set by onReset; it is lateinit, so a success arriving before createModel has run throws.
     */
    lateinit var getTaskList: BeanLiveData<Bean<Task>>
    /**
     * Set by onPreferenceSet with the Bean<Int> returned from fetchPoints.
     */
    lateinit var taskCompleted: BeanLiveData<Bean<Int>>

    /**
     * Throws if activity is null.
     */
    override fun createModel(): ViewModelBinding {
        getTaskList = BeanLiveData()
        getTaskList.observe(activity!!, object : Observer<Bean<Task>> {
            override fun onChanged(t: Bean<Task>?) {
                // t!! and view!! throw on a null value or a missing view rather than skipping the
                // update.
                view!!.onTaskLoaded(t!!)
            }
        })
        taskCompleted = BeanLiveData()
        taskCompleted.observe(activity!!, object : Observer<Bean<Int>> {
            override fun onChanged(t: Bean<Int>?) {
                view!!.onPointsLoaded(t!!)
            }
        })
        return TaskRepositoryImpl()
    }

    override fun onReset() {
        // getContext()!! and model!! throw when either is absent, so requests must come after
        // createModel.
        val context = getContext()!!
        val observable = model!!.fetchTaskList()
        val callback = object : ResultCallback<Bean<Task>> {
            override fun onSuccess(t: Bean<Task>) {
                getTaskList.value = t
            }

            override fun onError(e: Throwable) {
                view!!.onError(e)
            }
        }
        // Request only when a network is available; otherwise report an offline error.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // A null activeNetworkInfo fails the == true test and takes the offline branch.
        if (info?.isAvailable == true) {
            // The work is subscribed on the io scheduler and its results are observed on the main
            // thread, where the LiveData and the view are updated.
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(callback))
        } else {
            // When offline, the view's onError runs synchronously with a bare Throwable before the
            // ErrorEvent is posted.
            callback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun onPreferenceSet(task_id: String, isDouble: String) {
        val context = getContext()!!
        // task_id and isDouble pass to fetchPoints unchanged, and nothing here checks them for
        // empty values.
        val observable = model!!.fetchPoints(task_id, isDouble)
        val callback = object : ResultCallback<Bean<Int>> {
            override fun onSuccess(t: Bean<Int>) {
                taskCompleted.value = t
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
