/*
 * Drives the VIP page's countdown text from the activity's remainingSeconds, which this loop
 * decrements once per second while the page is open. Dropping below zero cancels the activity's
 * timer and posts error event 138. Leaving the loop because the page finished does neither.
 */
package app.comic.ui

import app.core.event.ErrorEvent
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/**
 * VIP 页面倒计时协程。
 *
 * vipActivity VIP 页面 Activity。每秒刷新一次 `00:00:00` 样式倒计时；
 * 计时结束后取消定时器并发送事件 138。
 */
suspend fun CoroutineScope.countdown(vipActivity: Vip2ActivityOINWAS20240226) {
    while (vipActivity.remainingSeconds >= 0 && !vipActivity.isFinishing) {
        val seconds = vipActivity.remainingSeconds
        // Splits the seconds into two-digit fields: 3725 gives 1, 2 and 5, shown as 01:02:05.
        // Hours above 99 take three digits.
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val remainderSeconds = seconds % 60
        val hourText = if (hours > 9) hours.toString() else "0$hours"
        val minuteText = if (minutes > 9) minutes.toString() else "0$minutes"
        val secondText = if (remainderSeconds > 9) remainderSeconds.toString() else "0$remainderSeconds"
        vipActivity.binding.tvCountdown.text = "$hourText:$minuteText:$secondText"
        vipActivity.remainingSeconds--
        delay(1000)
    }
    if (vipActivity.remainingSeconds < 0) {
        vipActivity.timer.cancel()
        EventBus.getDefault().post(ErrorEvent(138, javaClass.simpleName))
    }
}
