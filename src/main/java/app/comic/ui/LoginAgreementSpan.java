/*
 * Makes part of the login screen's text a link to the user agreement. A tap builds a Bundle with a
 * title taken from the user_agreement string and the URL held in AppGlobals, then starts the
 * web-view activity with it through ActivityHolder.
 */
package app.comic.ui;

import com.renrorel.cartoon.R;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renrorel.cartoon.mvvm.view.activity.LoginPasswordActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WebViewActivityOINWAS20240226;

import app.ads.ui.StringUtils;
import app.state.AppGlobals;
import app.tools.core.util.ActivityHolder;
import kotlin.jvm.internal.Intrinsics;

/** Opens the user-agreement page from the login screen. */
public final class LoginAgreementSpan extends ClickableSpan {

    public final LoginPasswordActivityOINWAS20240226 loginPasswordActivity;

    public LoginAgreementSpan(LoginPasswordActivityOINWAS20240226 loginPasswordActivity) {
        this.loginPasswordActivity = loginPasswordActivity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        ActivityHolder activityHolder = ActivityHolder.INSTANCE;
        Bundle bundle = new Bundle();
        String string = loginPasswordActivity.getString(R.string.user_agreement);
        // A null resource string gives an empty title; otherwise the text goes through
        // StringUtils.convert before it is stored.
        bundle.putString("title", string != null ? StringUtils.convert(string, "lf") : "");
        // The URL is read from AppGlobals when the link is tapped, not when the span is created.
        bundle.putString("url", AppGlobals.userAgreementUrl);
        // The activity is started through ActivityHolder rather than through the widget's Context.
        activityHolder.startActivity(WebViewActivityOINWAS20240226.class, bundle);
    }

    // Left empty so the link keeps the surrounding text style.
    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, ClickableSpan's default underline and link colour are never
        // applied to the paint.
        Intrinsics.checkNotNullParameter(ds, "ds");
    }
}
