/*
 * Loads joint-member data for a user when a share is requested and passes it to the attached
 * JointMemberCallback. createModel creates the jointMember holder and observes it only if an
 * activity is present, using that activity as lifecycle owner. share calls fetchJointMember with
 * the user id and both optional extras. Success is delivered through jointMember, and errors go
 * directly to the view.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.cartoon.callback.JointMemberApi
import app.cartoon.callback.JointMemberCallback
import app.cartoon.callback.ShareCallback
import app.cartoon.api.JointMemberRepository
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.base.ViewModelBinding
import app.core.event.ErrorEvent
import com.renrorel.cartoon.mvvm.model.bean.JointMemberBean
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class JointMemberViewModel : BaseViewModel<JointMemberCallback, JointMemberApi>(), ShareCallback {


    lateinit var jointMember: BeanLiveData<Bean<JointMemberBean>>
    override fun createModel(): ViewModelBinding {
        jointMember = BeanLiveData()
        // Without an activity the holder is still created, so share can write to it, but no
        // observer is attached and loaded values reach no view.
        val owner = activity
        if (owner != null) {
            jointMember.observe(owner, Observer {
                view?.onJointMemberLoaded(it)
            })
        }
        return JointMemberRepository()
    }

    override fun share(userId: String, extra: String?, secondExtra: String?) {
        val cxt = getContext()!!
        val observable = model!!.fetchJointMember(userId, extra, secondExtra)
        val receiver = object : ResultCallback<Bean<JointMemberBean>> {
            override fun onSuccess(bean: Bean<JointMemberBean>) {
                jointMember.value = bean
            }

            override fun onError(throwable: Throwable) {
                view?.onError(throwable)
            }

        }
        val manager = cxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // When offline, the receiver fails synchronously with a bare Throwable before the
        // ErrorEvent is posted. When online, the fetch runs on IO and reports on the main thread.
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
}
