/*
 * Fetches the app configuration when onFinished fires and records how the request went in two
 * analytics services. Before subscribing it logs a start event through AppLog. The callback then
 * logs a timed result event through AppLog and an Umeng event, and on success it publishes the
 * Bean through configLiveData. createModel returns a ConfigRepositoryImpl as the model and, when
 * an activity exists, attaches a BeanObserverTwo built from this presenter to configLiveData.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import app.cartoon.api.ConfigRepositoryImpl
import app.cartoon.callback.ConfigCallback
import app.cartoon.callback.ConfigApi
import app.cartoon.callback.FinishCallback
import app.core.event.ErrorEvent
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.Config
import app.ads.ui.EventTracker
import app.tools.core.util.ActivityHolder
import com.bytedance.applog.AppLog
import com.shulin.tools.bean.Bean
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ConfigPresenter : BaseViewModel<ConfigCallback, ConfigApi>(), FinishCallback {
    @JvmField
    var configLiveData = BeanLiveData<Bean<Config>>()

    override fun onFinished() {
        val startMap = mapOf<String, String?>("status" to "start", "result" to null, "time" to null)
        val startJson = JSONObject(startMap)
        EventTracker.appendCommonParams(startJson)
        AppLog.onEventV3("getConfig", startJson)
        // startTime is captured before subscribing, and both callbacks subtract it: a start at
        // 1000 ms and a reply at 1350 ms logs time "350".
        val startTime = System.currentTimeMillis()
        val context = context!!
        val observable = model!!.fetchConfig()
        val rx = object : ResultCallback<Bean<Config>> {
            override fun onSuccess(t: Bean<Config>) {
                val endTime = System.currentTimeMillis()
                val timeMap =
                    mapOf<String, String?>("status" to "result", "result" to "success", "time" to (endTime - startTime).toString())
                val timeJson = JSONObject(timeMap)
                EventTracker.appendCommonParams(timeJson)
                AppLog.onEventV3("getConfig", timeJson)

                val map: HashMap<String, String> = hashMapOf(Pair("result", "success") ,Pair("times", (endTime - startTime).toString()))
                ActivityHolder.currentActivity()?.run {
                    MobclickAgent.onEventObject(this, "Configfail", map)
                }

                configLiveData.setValue(t)
            }

            override fun onError(e: Throwable) {
                // view!! requires a bound view; if it is null, the exception thrown here skips
                // both failure events below.
                view!!.onError(e)
                val endTime = System.currentTimeMillis()
                val timeMap =
                    mapOf<String, String?>("status" to "result", "result" to "fail", "time" to (endTime - startTime).toString())
                val timeJson = JSONObject(timeMap)
                EventTracker.appendCommonParams(timeJson)
                AppLog.onEventV3("getConfig", timeJson)

                val map: HashMap<String, String> = hashMapOf(Pair("result", "fail") ,Pair("times", (endTime - startTime).toString()),Pair("throwable",e.toString()))
                ActivityHolder.currentActivity()?.run {
                    MobclickAgent.onEventObject(this, "Configfail", map)
                }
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
            // Offline, this runs the error path immediately, so the fail events carry an elapsed
            // time near 0 and the bare Throwable's string. After that, the ErrorEvent with code 99
            // is posted.
            rx.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent<Any?>(99, null))
        }
    }

    override fun createModel(): ViewModelBinding? {
        val binding = ConfigRepositoryImpl()
        val observer = BeanObserverTwo<Any>(this)
        activity?.run {
            configLiveData.observe(this, observer)
        }
        return binding
    }
}
