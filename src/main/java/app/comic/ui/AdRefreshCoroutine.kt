/*
 * Loops until the reading activity finishes, replacing its banner ad on each pass. The old ad is
 * destroyed, and a new one loads into ly_ad with ReadBannerAdListener, which stores it back in
 * bannerAd. Ten seconds later the content frame is hidden.
 */
package app.comic.ui

import app.ads.ui.BannerLoader
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 阅读页横幅广告刷新协程。
 *
 * 广告可用且阅读页激活时销毁旧广告并加载新广告；10 秒后淡出并向下滑出广告栏，
 * 之后等待 40 秒再进入下一轮。页面结束后退出循环；条件不满足时等待 40 秒再检查。
 */
suspend fun CoroutineScope.adRefresh(activity: ComicReadActivityOINWAS20240226) {
    while (!activity.isFinishing) {
        if (!activity.adEnabled || !activity.readingActive) {
            delay(40000)
            continue
        }

        activity.bannerAd?.destroy()
        activity.bannerAd = null
        BannerLoader.load(
            activity.getActivity(),
            activity.binding.root.requireViewById(com.renrorel.cartoon.R.id.ly_ad),
            13,
            ReadBannerAdListener(activity)
        )
        delay(10000)
        // Fades the frame to transparent while moving it down a third of its height over one
        // second; a 300-pixel frame shifts 100 pixels.
        activity.binding.contentFrame.animate()
            .alpha(0.0f)
            .translationY((activity.binding.contentFrame.height / 3).toFloat())
            .setDuration(1000)
            .start()
        delay(40000)
    }
}
