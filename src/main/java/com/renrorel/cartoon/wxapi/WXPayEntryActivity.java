/*
 * Handles WeChat SDK responses for this app, using the API obtained with AppGlobals.cachedKey.
 * Only type 5 responses are acted on: errCode -1 shows a toast built from a string resource, and 0
 * posts event 110. Every response ends by finishing the activity.
 */
package com.renrorel.cartoon.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.fragment.app.FragmentActivity;

import com.renrorel.cartoon.app.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.state.AppGlobals;
import app.ads.ui.ToastUtils;
import app.ads.ui.StringUtils;
import app.core.event.ErrorEvent;

import org.greenrobot.eventbus.EventBus;

public final class WXPayEntryActivity extends FragmentActivity implements IWXAPIEventHandler {
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = this.getApplicationContext();
        App.getWxApi(applicationContext, AppGlobals.cachedKey).handleIntent(this.getIntent(), this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == 5) {
            // Any other errCode, such as -2, matches no case and only reaches finish. Case 0 is
            // last, so it needs no break.
            switch(baseResp.errCode) {
                case -1:
                    String message = this.getApplicationContext().getString(2131689833);
                    // The resource text is passed through StringUtils.convert with "lf" before it
                    // is shown, and an empty toast is the fallback for null.
                    ToastUtils.show(message != null ? StringUtils.convert(message, "lf") : "");
                    break;
                case 0:
                    ErrorEvent event = new ErrorEvent<>(110, null);
                    EventBus.getDefault().post(event);
            }
        }

        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
