/*
 * Runs the resend countdown on the change-bound-mobile screen. Android's CountDownTimer calls
 * onTick at each interval with the time left, and each call writes a seconds label into the
 * activity's binding. At the end it calls onFinish once, which hands control back to the activity
 * to reset the resend button.
 */
package app.comic.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.renrorel.cartoon.mvvm.view.activity.SafeChangeBindMobileActivityOINWAS20240226;

import app.ui.base.BaseViewPresenter;
import app.ui.binding.EditFormBinding2;
import kotlin.jvm.internal.Intrinsics;

/** Counts down the resend delay, showing the remaining seconds, and resets the button when done. */
public final class BindMobileCountDownTimer extends CountDownTimer {

    public final SafeChangeBindMobileActivityOINWAS20240226 bindMobileActivity;

    public BindMobileCountDownTimer(SafeChangeBindMobileActivityOINWAS20240226 bindMobileActivity, long totalMillis, long millisInFuture, long intervalMillis) {
        super(millisInFuture, intervalMillis);
        this.bindMobileActivity = bindMobileActivity;
    }

    @Override
    public void onFinish() {
        SafeChangeBindMobileActivityOINWAS20240226 activity = bindMobileActivity;
        int resendRequest = SafeChangeBindMobileActivityOINWAS20240226.RESEND_REQUEST;
        activity.resetResendButton();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long secsRemaining = millisUntilFinished / 1000;
        // The +1 rounds the label up. With 59,400 ms left, 59400/1000 is 59 and the label reads
        // "60s"; with 400 ms left it reads "1s", so "0s" never shows while time remains.
        String label = (secsRemaining + 1L) + "s";
        int resendRequest = SafeChangeBindMobileActivityOINWAS20240226.RESEND_REQUEST;
        // The binding comes from the activity's BaseViewPresenter side and is cast to
        // EditFormBinding2, whose secondLabel holds the countdown text.
        TextView tvResend = ((EditFormBinding2) ((BaseViewPresenter) bindMobileActivity).getBinding()).secondLabel;
        Intrinsics.checkNotNullExpressionValue(tvResend, "binding.tvResend");
        tvResend.setText(label);
    }
}
