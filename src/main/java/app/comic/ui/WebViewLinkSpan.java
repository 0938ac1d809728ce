/*
 * Clickable span for the user-agreement link on the SMS login screen. A click opens the web view
 * activity through ActivityHolder with a Bundle holding two values: a title, taken from the
 * user_agreement string and passed through StringUtils.convert with "lf", and the url from
 * AppGlobals.userAgreementUrl.
 */
package app.comic.ui;

import com.renrorel.cartoon.R;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WebViewActivityOINWAS20240226;

import app.tools.core.util.ActivityHolder;
import app.state.AppGlobals;
import app.ads.ui.StringUtils;

/**
 * LoginSmsActivity的WebView链接点击事件
 * 作用：处理用户协议链接的点击事件，打开新的WebView活动
 */
public final class WebViewLinkSpan extends ClickableSpan {
    public final LoginSmsActivityOINWAS20240226 activity;

    public WebViewLinkSpan(LoginSmsActivityOINWAS20240226 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        ActivityHolder activityTracker = ActivityHolder.INSTANCE;
        Bundle bundle = new Bundle();
        String string = this.activity.getString(R.string.user_agreement);
        // A null string resource becomes an empty title instead of being passed to convert.
        bundle.putString("title", string != null ? StringUtils.convert(string, "lf") : "");
        bundle.putString("url", AppGlobals.userAgreementUrl);
        activityTracker.startActivity(WebViewActivityOINWAS20240226.class, bundle);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // 不调用父类实现，链接不显示下划线和链接颜色
    }
}
