/*
 * Loads paged system and interact messages and marks messages read, passing each response to the
 * view through LiveData. createModel builds the three BeanLiveData holders, observes them with the
 * activity as owner, and returns the MessageRepositoryImpl whose calls the request methods make.
 * Each request method checks connectivity and runs its call on the io scheduler. On the main
 * thread, a success is stored in its holder, whose observer forwards it to the view, while
 * failures go straight to view.onError. createModel must run before any result arrives, since the
 * holders are lateinit.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.cartoon.api.MessageRepositoryImpl
import app.cartoon.callback.LayoutCallback
import app.cartoon.callback.MessageApi
import app.cartoon.callback.MessageListCallback
import app.core.event.ErrorEvent
import app.ui.base.ViewModelBinding
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import com.renrorel.cartoon.mvvm.model.bean.message.InteractMessage
import com.renrorel.cartoon.mvvm.model.bean.message.MessageList
import com.renrorel.cartoon.mvvm.model.bean.message.SystemMessage
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 用途：系统消息与互动消息
 */
class MessageViewModel : BaseViewModel<MessageListCallback, MessageApi>(), LayoutCallback {

    /**
     * Assigning a result here before createModel has run throws, since the field is lateinit.
     */
    lateinit var getSystemMessageList: BeanLiveData<Bean<MessageList<SystemMessage>>>
    lateinit var getInteractMessageList: BeanLiveData<Bean<MessageList<InteractMessage>>>
    lateinit var setRead: BeanLiveData<Bean<Any>>

    /**
     * Each holder is created and then observed in one step, so the observer sits on the same
     * instance that onSuccess writes to later.
     */
    override fun createModel(): ViewModelBinding {
        getSystemMessageList = BeanLiveData()
        // With no activity nothing observes, so results are stored but never reach view.
        activity?.let { owner -> getSystemMessageList.observe(owner, Observer { view?.onSystemMessages(it) }) }

        getInteractMessageList = BeanLiveData()
        activity?.let { owner -> getInteractMessageList.observe(owner, Observer { view?.onInteractMessages(it) }) }

        setRead = BeanLiveData()
        activity?.let { owner -> setRead.observe(owner, Observer { view?.onMessageRead(it) }) }

        return MessageRepositoryImpl()
    }

    /**
     * page and pageSize go unchanged to fetchSystemMessages, and the page that comes back ends up
     * in getSystemMessageList.
     */
    override fun onScrolled(page: Int, pageSize: Int) {
        //获取系统消息
        val context = context!!
        val observable = model!!.fetchSystemMessages(page, pageSize)
        val receiver = object : ResultCallback<Bean<MessageList<SystemMessage>>> {
            override fun onSuccess(t: Bean<MessageList<SystemMessage>>) {
                getSystemMessageList.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no network at all, and the elvis maps that to
        // false, so that case also takes the offline branch.
        if (activeNetworkInfo?.isAvailable ?: false) {
            // subscribeOn puts the call on the io scheduler wherever it sits in the chain, while
            // observeOn brings results back to the main thread, where LiveData.value must be set.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(receiver))
        } else {
            //无可用网络
            receiver.onError(Throwable())
            // When offline, view.onError has already received a bare Throwable; ErrorEvent 99 then
            // tells bus subscribers, and the holder keeps its old value.
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun onTitleChanged(title: String) {
        //消息标为已读
        val context = context!!
        // The request is sent with a null argument; a success lands in setRead and reaches
        // view.onMessageRead.
        val observable = model!!.deleteMessage(null)
        val receiver = object : ResultCallback<Bean<Any>> {
            override fun onSuccess(t: Bean<Any>) {
                setRead.value = t
            }

            // Errors bypass setRead and are dropped when view is null.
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

    /**
     * Same flow as onScrolled, but with fetchInteractMessages and getInteractMessageList, which
     * feeds view.onInteractMessages.
     */
    override fun onSizeChanged(page: Int, pageSize: Int) {
        //获取互动消息
        val context = context!!
        val observable = model!!.fetchInteractMessages(page, pageSize)
        val receiver = object : ResultCallback<Bean<MessageList<InteractMessage>>> {
            override fun onSuccess(t: Bean<MessageList<InteractMessage>>) {
                getInteractMessageList.value = t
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
}
