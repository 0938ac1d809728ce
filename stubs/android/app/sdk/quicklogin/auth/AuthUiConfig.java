// Stand-in for the one-click login SDK (see app.sdk.quicklogin.QuickLoginManager): the look of the
// authorisation page, kept as given.
package app.sdk.quicklogin.auth;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class AuthUiConfig {
    public final Builder builder;

    private AuthUiConfig(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        public String backgroundPath;
        public int statusBarStyle;
        public Drawable iconDrawable;
        public boolean lightStatusBar;
        public int navColor;
        public int navTextSize;
        public boolean navTextBold;
        public int logBtnWidth;
        public int logBtnHeight;
        public int agreementColor;
        public int checkColor;
        public String privacyTextStart;
        public String privacyTextAnd;
        public String privacyTextSeparator;
        public String privacyTextSuffix;
        public String privacyTextEnd;
        public boolean privacyChecked;
        public boolean privacyHintEnabled;
        public final List<View> customViews = new ArrayList<>();

        public Builder addCustomView(View view, boolean finishOnClick, boolean landscape, Object listener) {
            customViews.add(view);
            return this;
        }

        public AuthUiConfig build() {
            return new AuthUiConfig(this);
        }
    }
}
