/*
 * Shared click handlers for the login entry buttons, exposed as three constants. SMS_LOGIN (type
 * 0) opens LoginSmsActivityOINWAS20240226 directly. QQ_LOGIN (type 1) and PASSWORD_LOGIN (type 2)
 * first ask ClickChecker.isValidClick and do nothing when it returns false. QQ_LOGIN also logs a
 * "pageClick" event.
 */
package unnamed;

import android.view.View;

import com.renrorel.cartoon.mvvm.view.activity.LoginPasswordActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.bytedance.applog.AppLog;
import com.renrorel.cartoon.mvvm.view.activity.QQEntryActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.ads.ui.EventTracker;
import app.base.tools.utils.ClickChecker;
import app.tools.core.util.ActivityHolder;

public final class LoginEntryClickListener implements View.OnClickListener {

    public static final LoginEntryClickListener SMS_LOGIN = new LoginEntryClickListener(0);

    public static final LoginEntryClickListener QQ_LOGIN = new LoginEntryClickListener(1);

    public static final LoginEntryClickListener PASSWORD_LOGIN = new LoginEntryClickListener(2);

    public final int type;

    public LoginEntryClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // There is no click check here, unlike types 1 and 2, so each tap starts the
                // activity.
                ActivityHolder.startActivity(LoginSmsActivityOINWAS20240226.class);
                return;
            case 1:
                if (ClickChecker.INSTANCE.isValidClick()) {
                    ActivityHolder.startActivity(QQEntryActivity.class);
                    // The event payload is {"pageLoginClick": "qqLogin"}. It is extended by
                    // EventTracker.appendCommonParams before being passed to AppLog.onEventV3, and
                    // it is logged only after QQEntryActivity has been started.
                    Map linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put("pageLoginClick", "qqLogin");
                    JSONObject jSONObject = new JSONObject(linkedHashMap);
                    EventTracker.appendCommonParams(jSONObject);
                    AppLog.onEventV3("pageClick", jSONObject);
                    return;
                }
                return;
            case 2:
                if (ClickChecker.INSTANCE.isValidClick()) {
                    ActivityHolder.startActivity(LoginPasswordActivityOINWAS20240226.class);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
