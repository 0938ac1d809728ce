/*
 * Acts when a rewarded ad on the reading page is closed; every other ad callback is a no-op. With
 * adType 1 it asks the server to unlock the current chapter through the ad-unlock endpoint, checks
 * for a network first and hands the result to UnlockCallback. With adType 2 it records preference
 * 22 through the task view model. Any other adType does nothing.
 */
package app.comic.ui

import android.content.Context
import android.net.ConnectivityManager
import app.ads.AdCallback
import app.cartoon.api.ComicApi
import app.core.BaseApplication
import app.core.event.ErrorEvent
import app.ui.base.CallbackObserver
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.renrorel.cartoon.mvvm.model.bean.AdGroup
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 激励广告关闭监听器。
 *
 * adType=1：关闭后在有网络时请求通过广告解锁当前章节，结果交给 UnlockCallback；
 * 无网络时回调错误并发送事件 99。
 * adType=2：关闭后通过任务 ViewModel 提交任务 22。pendingFlag 传给 UnlockCallback。
 */
class RewardAdCloseListener(
    private val activity: ComicReadActivityOINWAS20240226,
    private val adType: Int,
    private val pendingFlag: Boolean?
) : AdCallback<GMRewardAd> {
    override fun onAdClose() {
        when (adType) {
            1 -> {
                val context: Context = activity.getActivity()
                // Building the call does not send it: with Retrofit's RxJava adapter the request
                // runs only on subscribe, so the offline branch below makes no request.
                val observable = BaseApplication.retrofit
                    .create(ComicApi::class.java)
                    .unlockChapterByAd(activity.currentChapterList?.chapter_id!!, 0)
                val unlockCallback = UnlockCallback(activity, pendingFlag)
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // Offline is detected from the active network info; the callback then gets a bare
                // Throwable and event 99 is posted.
                if (networkInfo == null || !networkInfo.isAvailable) {
                    unlockCallback.onError(Throwable())
                    EventBus.getDefault().post(ErrorEvent(99, null))
                } else {
                    // The request runs on the IO scheduler, and its result is delivered to
                    // UnlockCallback on the main thread.
                    observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(CallbackObserver<Bean<Int>>(unlockCallback as app.ui.base.ResultCallback<Bean<Int>>))
                }
            }
            2 -> activity.taskViewModel.onPreferenceSet("22", "1")
        }
    }

    override fun onAdGroupLoaded(adGroup: AdGroup<GMRewardAd>?) {
    }

    override fun onAdObjectLoaded(any: Any) {
    }

    override fun onAdClick() {
    }

    override fun onAdShow() {
    }

    override fun onVideoComplete() {
    }

    override fun onAdReward() {
    }

    override fun onAdFail(message: String?) {
    }

    override fun onAdFinish() {
    }
}
