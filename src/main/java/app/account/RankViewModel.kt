/*
 * Drives a leaderboard screen with two independent request flows that share one HomeApi model and
 * one BannerCallback view. onClear fetches the leaderboard into rankList, and onSelect fetches
 * banners for the chosen id into rankDetail. Each LiveData has its own observer, so a leaderboard
 * result calls onLeaderboardLoaded and a banner result calls onBannersLoaded. Both holders are
 * created in createModel, so it has to run before either request. Every request checks
 * connectivity first; when offline, it reports a bare Throwable to the view and posts an
 * ErrorEvent on the default EventBus.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.cartoon.callback.BannerCallback
import app.cartoon.callback.HomeApi
import app.cartoon.callback.ItemSelectCallback
import app.cartoon.api.HomeRepository
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.base.ViewModelBinding
import app.core.event.ErrorEvent
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo
import com.renrorel.cartoon.mvvm.model.bean.LeaderboardBean
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class RankViewModel : BaseViewModel<BannerCallback, HomeApi>(), ItemSelectCallback {

    /**
     * Each completed onClear request replaces this value, so the last response to arrive is the
     * one that stays held.
     */
    lateinit var rankList: BeanLiveData<Bean<List<LeaderboardBean>>>
    lateinit var rankDetail: BeanLiveData<Bean<List<BannerInfo>>>
    override fun onClear() {
        val cxt = getContext()!!
        val observable = model!!.fetchLeaderboard()
        val receiver = object : ResultCallback<Bean<List<LeaderboardBean>>> {
            override fun onSuccess(bean: Bean<List<LeaderboardBean>>) {
                rankList.value = bean
            }

            override fun onError(throwable: Throwable) {
                view?.onError(throwable)
            }
        }
        val manager = cxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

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

    override fun createModel(): ViewModelBinding {
        rankList = BeanLiveData()
        val owner = activity
        if (owner != null) {
            rankList.observe(owner, Observer {
                view?.onLeaderboardLoaded(it)
            })
        }
        rankDetail = BeanLiveData()
        // activity is read again here instead of reusing owner. If it is null, both observers are
        // skipped, leaving rankList and rankDetail created but unobserved.
        val detailOwner = activity
        if (detailOwner != null) {
            rankDetail.observe(detailOwner, Observer {
                view?.onBannersLoaded(it)
            })
        }
        return HomeRepository()
    }

    override fun onSelect(id: String) {
        val cxt = getContext()!!
        val observable = model!!.fetchBanners(id)
        val receiver = object : ResultCallback<Bean<List<BannerInfo>>> {
            override fun onSuccess(bean: Bean<List<BannerInfo>>) {
                rankDetail.value = bean
            }

            override fun onError(throwable: Throwable) {
                view?.onError(throwable)
            }
        }
        val manager = cxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Uses the same routing as onClear: the fetch runs on the IO scheduler and the result
        // arrives on the main thread, where the rankDetail value setter must be called.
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
