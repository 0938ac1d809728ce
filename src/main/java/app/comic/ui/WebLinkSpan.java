/*
 * Clickable text span on the SMS login screen that opens the web view activity for the privacy
 * agreement. On click, it fills a bundle with the converted privacy_agreement string as "title"
 * and the URL held in AppGlobals as "url", then starts the activity through ActivityHolder.
 */
package app.comic.ui;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WebViewActivityOINWAS20240226;

import app.ads.ui.StringUtils;
import app.tools.core.util.ActivityHolder;
import kotlin.jvm.internal.Intrinsics;
import app.state.AppGlobals;

public final class WebLinkSpan extends ClickableSpan {

    public final LoginSmsActivityOINWAS20240226 activity;

    public WebLinkSpan(com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226 loginSmsActivityOINWAS20240226) {
        this.activity = loginSmsActivityOINWAS20240226;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        ActivityHolder activityHolder = ActivityHolder.INSTANCE;
        Bundle bundle = new Bundle();
        String string = this.activity.getString(R.string.privacy_agreement);
        // A missing resource string becomes an empty title instead of null.
        bundle.putString("title", string != null ? StringUtils.convert(string, "lf") : "");
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        bundle.putString("url", AppGlobals.privacyAgreementUrl);
        activityHolder.startActivity(WebViewActivityOINWAS20240226.class, bundle);
    }

    /**
     * super is not called, so ClickableSpan's default link color and underline are never applied
     * and the span keeps the surrounding text's paint.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
