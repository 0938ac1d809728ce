/*
 * Handles a tap on a comment's like control. For a logged-in user it vibrates for 20ms and sends a
 * like or unlike request on the io thread. On code 200 it posts ErrorEvent 126 after a like or 127
 * after an unlike, each carrying the comment id. With no network it skips the request and posts
 * ErrorEvent 99. With no user it opens the login flow. No field of the comment is changed here.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.VibrationEffect
import android.view.View
import app.core.event.ErrorEvent
import app.core.util.VibrateUtils
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.binding.ListPageBinding2
import com.renrorel.cartoon.mvvm.model.bean.comment.Comment
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CommentLikeClickListener(
    val comment: Comment,
    val holder: CommentAdapter, binding: ListPageBinding2?
) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        // A null userInfo is treated as logged out, which sends the user to openLoginAuth instead.
        if (holder.userInfo != null) {
            if (VibrateUtils.vibrator.hasVibrator()) {
                // VibrationEffect exists only from API 26; older systems use the millisecond
                // overload.
                if (Build.VERSION.SDK_INT >= 26) {
                    //2.在8.0及以上系统的手机上实现震动
                    VibrateUtils.vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    //1.让震动器震动20毫秒
                    VibrateUtils.vibrator.vibrate(20)
                }
            }
            // The value is the requested new state: isLike 1 means already liked, so this request
            // unlikes; any other value, null included, requests a like.
            val liked = comment.isLike != 1
            val context = holder.context
            // comment.id!! throws if the comment has no id, before any request is made.
            val observable: Observable<Bean<Any>> =
                holder.helper.likeComment(comment.id!!, liked)
            val callback = object : ResultCallback<Bean<Any>> {
                override fun onSuccess(value: Bean<Any>) {
                    if (value.code == 200) {
                        if (liked) {
                            EventBus.getDefault().post(ErrorEvent(126,  comment.id))
                        } else {
                            EventBus.getDefault().post(ErrorEvent(127,  comment.id))
                        }

                    }
                }

                override fun onError(e: Throwable) {

                }

            }
            val manager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null activeNetworkInfo counts as offline.
            if (manager.activeNetworkInfo?.isAvailable == true) {
                // The request runs on the io scheduler and the callback is delivered on the main
                // thread.
                observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(callback))
            } else {
                // onError does nothing, so offline the only visible effect is event 99.
                callback.onError(Throwable())
                EventBus.getDefault().post(ErrorEvent(99, null))
            }
        } else {
            ShanYanUtils.openLoginAuth(holder.activity)
        }

    }

}
