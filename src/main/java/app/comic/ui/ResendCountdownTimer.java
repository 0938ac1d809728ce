/*
 * Countdown timer that drives the resend label on the password-change screen. Each tick writes the
 * remaining whole seconds, rounded up, into the label. When the count ends, the label is enabled
 * again, shows the resend string, and takes the tv_main color. The label comes from the activity's
 * binding on every callback, so the binding must still exist while the timer runs.
 */
package app.comic.ui;

import com.renrorel.cartoon.R;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrorel.cartoon.mvvm.view.activity.SafeChangePasswordActivityOINWAS20240226;

import app.ads.ui.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ResendCountdownTimer extends CountDownTimer {

    public final SafeChangePasswordActivityOINWAS20240226 activity;

    public ResendCountdownTimer(
            com.renrorel.cartoon.mvvm.view.activity.SafeChangePasswordActivityOINWAS20240226 safeChangePasswordActivityOINWAS20240226,
            long duration,
            long total,
            long interval) {

        // The countdown length and the tick spacing come from total and interval, in milliseconds,
        // as CountDownTimer expects.
        super(total, interval);

        this.activity = safeChangePasswordActivityOINWAS20240226;
    }

    @Override
    public void onFinish() {
        TextView text = this.activity.getBinding().tabLeft;

        Intrinsics.checkNotNullExpressionValue(
                text,
                "binding.tvResend"
        );

        // Re-enabling on finish lets the user request a new code; the text and color are reset
        // after it.
        text.setEnabled(true);

        TextView text2 = this.activity.getBinding().tabLeft;

        Intrinsics.checkNotNullExpressionValue(
                text2,
                "binding.tvResend"
        );

        String str = this.activity.getString(R.string.resend);

        text2.setText(
                str != null
                        ? StringUtils.convert(
                        str,
                        "lf"
                )
                        : ""
        );

        this.activity.getBinding().tabLeft.setTextColor(
                ContextCompat.getColor(
                        this.activity,
                        R.color.tv_main
                )
        );
    }

    @Override
    public void onTick(long l) {
        // Adding 1 rounds up: 59400 ms left shows "60s", and 400 ms shows "1s", so the label never
        // reads "0s" before onFinish.
        String str = String.valueOf(
                l / 1000 + 1
        ) + "s";

        TextView text = this.activity.getBinding().tabLeft;

        Intrinsics.checkNotNullExpressionValue(
                text,
                "binding.tvResend"
        );

        text.setText(str);
    }
}
