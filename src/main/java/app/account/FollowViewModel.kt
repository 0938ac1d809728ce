package app.account

import com.renrorel.cartoon.mvvm.model.bean.Page

import android.content.Context
import android.net.ConnectivityManager
import app.cartoon.api.ShelfRepo
import app.cartoon.callback.LinkApi
import app.cartoon.callback.StringCallback
import app.cartoon.callback.TextCallback
import app.core.event.ErrorEvent
import app.ui.base.ViewModelBinding
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 用途：关注/取消关注作品
 */
class FollowViewModel : BaseViewModel<StringCallback, LinkApi>(), TextCallback {

    lateinit var follow: BeanLiveData<Bean<String>>
    lateinit var unfollow: BeanLiveData<Bean<String>>

    override fun createModel(): ViewModelBinding {
        follow = BeanLiveData()
        // activity must already be set, or this throws. Kind 0 routes to onUrlLoaded and
        // kind 1 to onTokenLoaded.
        follow.observe(activity!!, FollowObserver(0, this))
        unfollow = BeanLiveData()
        unfollow.observe(activity!!, FollowObserver(1, this))
        return ShelfRepo()
    }

    override fun onHint(work_id: String) {
        //关注作品
        val context = context!!
        val observable = model!!.fetchAgreement(work_id)
        val receiver = object : ResultCallback<Bean<String>> {
            override fun onSuccess(t: Bean<String>) {
                // Only code 200 posts ErrorEvent 108 with work_id. It is posted before
                // follow.value is set, so bus subscribers hear first. Other codes still reach the
                // view.
                if (t.code == 200){
                    EventBus.getDefault().post(ErrorEvent(108, work_id))
                }
                follow.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // When offline, view.onError gets a bare Throwable, then ErrorEvent 99 is posted, and
        // no request is sent.
        if (activeNetworkInfo?.isAvailable ?: false) {
            // The request runs on io and the result lands on the main thread, where LiveData.value
            // must be set.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(receiver))
        } else {
            //无可用网络
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun onText(work_id: String) {
        //取消关注作品
        val context = context!!
        val observable = model!!.fetchInviteCode(work_id)
        val receiver = object : ResultCallback<Bean<String>> {
            override fun onSuccess(t: Bean<String>) {
                // As in onHint, but with ErrorEvent 109, posted before unfollow.value is set.
                if (t.code == 200){
                    EventBus.getDefault().post(ErrorEvent(109, work_id))
                }
                unfollow.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(receiver))
        } else {
            //无可用网络
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    /** The signed-in user's followed comics, a page at a time (`comic/my_comic`), for the Shelf. */
    fun myComics(page: Int, limit: Int, receiver: ResultCallback<Bean<Page>>) =
        request(model!!.fetchPage(page, limit), receiver)

    /** Unfollows the comics whose ids are joined with commas (`comic/batch_unfollow`). */
    fun batchUnfollow(workIds: String, receiver: ResultCallback<Bean<String>>) =
        request(model!!.fetchShareLink(workIds), receiver)
}
