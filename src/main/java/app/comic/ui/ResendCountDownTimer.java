/*
 * Drives the resend-code countdown: each tick writes the remaining seconds into the activity's
 * tvEdit view, and when time runs out it calls the activity's resetResendButton.
 */
package app.comic.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.renrorel.cartoon.mvvm.view.activity.SafeBindMobileActivityOINWAS20240226;

/**
 * 作用：在绑定手机号页面中实现重新发送验证码的倒计时功能
 * 功能：每次计时更新重发文本，显示剩余秒数
 * */
public final class ResendCountDownTimer extends CountDownTimer {
    public final SafeBindMobileActivityOINWAS20240226 activity;

    /**
     * Runs once when the countdown has fully elapsed, but not if the timer is cancelled first.
     */
    @Override
    public void onFinish() {
        this.activity.resetResendButton();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = this.activity.getBinding().tvEdit;
        // Rounds the remaining time up to whole seconds, e.g. 59,400 ms shows "60s" and 400 ms
        // shows "1s".
        textView.setText((millisUntilFinished / 1000 + 1) + "s");
    }

    public ResendCountDownTimer(SafeBindMobileActivityOINWAS20240226 activity, long totalMillis, long millisInFuture, long countDownInterval) {
        // The superclass only schedules ticks every countDownInterval ms over millisInFuture ms;
        // nothing counts until start() is called.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
