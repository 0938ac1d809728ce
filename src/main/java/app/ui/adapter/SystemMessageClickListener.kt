/*
 * Opens a system message's details on tap. If the message is unread, it also sends
 * adapter.highlighter.deleteMessage for it, and on code 200 marks it read, hides the row divider
 * and reports the new unread count through adapter.listener. The details screen opens straight
 * away, not after the request result.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import app.core.event.ErrorEvent
import app.tools.core.util.ActivityHolder
import app.tools.core.util.JsonUtil
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.binding.ProfileItemBinding
import com.renrorel.cartoon.mvvm.model.bean.message.SystemMessage
import com.renrorel.cartoon.mvvm.view.activity.MessageDetailsActivity
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

internal class SystemMessageClickListener(
    val adapter: SystemMessageAdapter,
    val message: SystemMessage,
    val binding:  ProfileItemBinding) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        //标记已读
        if (message.isRead != 1) {
            val context = adapter.context
            val observable: Observable<Bean<Any>> = adapter.highlighter.deleteMessage(message.id)
            val callback = object : ResultCallback<Bean<Any>> {
                override fun onSuccess(value: Bean<Any>) {
                    if (value.code == 200) {
                        //标记为已读
                        message.isRead = 1
                        //在列表上刷新
                        binding.divider.visibility = View.GONE
                        //消息未读数减一
                        var v = 0
                        // The unread count is recounted over all items rather than decremented;
                        // with three unread including this one, the result is 2.
                        for (l in adapter.items) {
                            if (l.isRead != 1) {
                                v++
                            }
                        }
                        // With no listener set, the new count goes nowhere.
                        adapter.listener?.onItemClick(v)
                    }

                }

                override fun onError(e: Throwable) {

                }

            }
            val manager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Offline, no request is sent, the message stays unread and ErrorEvent 99 is posted.
            if (manager.activeNetworkInfo?.isAvailable == true) {
                observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(callback))
            } else {
                callback.onError(Throwable())
                EventBus.getDefault().post(ErrorEvent(99, null))
            }
        }
        // This runs for read and unread messages alike, passing the message as JSON under "data".
        val bundle = Bundle()
        bundle.putString("data", JsonUtil.toJson(message))
        ActivityHolder.startActivity(MessageDetailsActivity::class.java, bundle)
    }
}
