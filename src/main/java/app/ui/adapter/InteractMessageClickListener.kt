/*
 * Opens the comment details screen when an interaction message is tapped, and marks the message
 * read on the way. For an unread message it first sends the adapter's deleteMessage request on an
 * IO thread, with results delivered on the main thread. Only a response with code 200 updates the
 * local state: the message gets isRead = 1, its divider is hidden and the adapter's
 * itemClickListener2 receives the new unread count. The screen opens immediately without waiting
 * for that request, and it opens for read messages too.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.binding.UserCardBinding
import app.core.event.ErrorEvent
import app.tools.core.util.ActivityHolder
import com.renrorel.cartoon.mvvm.model.bean.message.InteractMessage
import com.renrorel.cartoon.mvvm.view.activity.ComicCommentDetailsActivityOINWAS20240226
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class InteractMessageClickListener(
    val adapter: InteractMessageAdapter,
    val message: InteractMessage,
    val binding: UserCardBinding,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = adapter.context
        // Messages that are already read (isRead == 1) skip the request entirely.
        if (message.isRead != 1) {
            val observable: Observable<Bean<Any>> = adapter.dataHelper.deleteMessage(message.id)
            val resultCallback: ResultCallback<Bean<Any>> = object : ResultCallback<Bean<Any>> {
                override fun onSuccess(result: Bean<Any>) {
                    if (result.code == 200) {
                        message.isRead = 1
                        binding.dividerView.visibility = View.GONE

                        // Recounts unread items across the whole adapter list, and each item is
                        // cast to InteractMessage. Example: if three items were unread before this
                        // tap, the listener gets 2.
                        adapter.itemClickListener2?.onItemClick(adapter.items.count { (it as InteractMessage).isRead != 1 })

                    }
                }

                // Failures are ignored, so the message stays unread locally and the next tap sends
                // the request again.
                override fun onError(e: Throwable) {
                }
            }

            // Only request when a network connection is available
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = cm!!.activeNetworkInfo
            // activeNetworkInfo is null when there is no connection, and then the request is never
            // subscribed to.
            if (info != null && info.isAvailable) {
                observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(resultCallback))
            } else {
                // Without a network the callback's onError runs, which does nothing, and an
                // ErrorEvent with code 99 is posted for other screens to react to.
                resultCallback.onError(Throwable())
                EventBus.getDefault().post(ErrorEvent<Any>(99, null))
            }
        }

        // Both ids are passed as they are, and either may be null.
        val bundle = Bundle()
        bundle.putString("commentId", message.commentId)
        bundle.putString("replyId", message.replyId)
        ActivityHolder.startActivity(ComicCommentDetailsActivityOINWAS20240226::class.java, bundle)
    }
}
