/*
 * Receives WeChat SDK callbacks: onCreate passes the launching intent to the API from
 * App.getWxApi, with this activity as the event handler. onResp covers three cases. For type 19 it
 * logs a reflective dump of the response, parses errCode and errStr from extMsg, and passes them
 * to the UnifyPayPlugin listener. A successful SendAuth response posts event 106 carrying the auth
 * code, and any SendMessageToWX response posts event 118. The activity then finishes in every
 * case.
 */
package com.renrorel.cartoon.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.renrorel.cartoon.app.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.event.ErrorEvent;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import org.greenrobot.eventbus.EventBus;

public final class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = this.getApplicationContext();
        App.getWxApi(applicationContext).handleIntent(this.getIntent(), this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Type 19 responses are cast to WXLaunchMiniProgram.Resp below, so only that response
        // class is expected here.
        if (baseResp.getType() == 19) {
            UnifyPayPlugin instance = UnifyPayPlugin.getInstance(this);
            // Dump every field of the response as "name:value" pairs
            StringBuilder sb = new StringBuilder();
            sb.append(BaseResp.class.getSimpleName() + "[");
            // Only fields declared on BaseResp itself are listed, not those of the concrete
            // subclass.
            Field[] fields = BaseResp.class.getDeclaredFields();

            for (Field it : fields) {
                it.setAccessible(true);
                try {
                    // The comma is left off the last field. For example, fields a=1 and b=2
                    // produce "BaseResp[a:1, b:2]".
                    if (it == fields[fields.length - 1]) {
                        StringBuilder entry = new StringBuilder();
                        String text = entry.append(it.getName()).append(":").append(it.get(baseResp)).toString();
                        sb.append(text);
                    } else {
                        StringBuilder entry = new StringBuilder();
                        String text = entry.append(it.getName()).append(":").append(it.get(baseResp)).append(", ").toString();
                        sb.append(text);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Log.d("ddebug", UnifyPayPlugin.class.getSimpleName() + "toJson e.printStackTrace()");
                }
            }

            sb.append("]");
            Log.d("ddebug", UnifyPayPlugin.class.getSimpleName() + "toJson result = " + sb.toString());
            String result = sb.toString();
            String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            // code and msg stay null if extMsg is not valid JSON or lacks either key. The listener
            // is still called, and then receives nulls.
            String code = null;
            String msg = null;

            try {
                JSONObject js = new JSONObject(extMsg);
                code = js.getString("errCode");
                msg = js.getString("errStr");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (instance.getListener() != null) {
                instance.getListener().onResult(code, msg);
            }
        }

        ErrorEvent event;
        if (baseResp instanceof SendAuth.Resp) {
            // Only errCode 0 posts the auth code. Cancelled or failed logins post nothing and just
            // finish.
            if (baseResp.errCode == 0) {
                event = new ErrorEvent<>(106, ((SendAuth.Resp) baseResp).code);
                EventBus.getDefault().post(event);
            }
        } else if (baseResp instanceof SendMessageToWX.Resp) {
            // Posted whatever the errCode, so success and failure are reported alike.
            event = new ErrorEvent<>(118, null);
            EventBus.getDefault().post(event);
        }

        // The activity exists only to relay this one response, so it closes after every response,
        // whether handled or not.
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
