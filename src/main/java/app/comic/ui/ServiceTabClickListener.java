/*
 * Routes taps on the service list by item title. "电话客服" places a phone call to the configured
 * service number once the CALL_PHONE permission check passes. "在线退款" and "在线客服" each log a
 * TabClick event through AppLog, with common parameters added, and open the refund or chat
 * activity. A title that matches none of the three does nothing.
 */
package app.comic.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.Config;
import com.renrorel.cartoon.mvvm.model.bean.ServiceBean;
import com.renrorel.cartoon.mvvm.view.activity.ReimburseActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ServiceActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ServiceChatActivityOINWAS20240226;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.ui.base.BaseRecyclerAdapter;
import app.ads.ui.EventTracker;
import app.tools.core.util.ActivityHolder;
import app.state.AppGlobals;
import com.bytedance.applog.AppLog;

/**
 * ServiceActivity中服务项（在线客服、在线退款、电话客服）的点击事件监听器
 */
public final class ServiceTabClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final ServiceActivityOINWAS20240226 activity;

    public ServiceTabClickListener(ServiceActivityOINWAS20240226 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, Object viewBinding, Object data, int position) {
        ServiceBean item = (ServiceBean) data;
        String title = item.getTitle();
        // Each branch compares the title's hash first and confirms with equals, so a different
        // title with a colliding hash still falls through to nothing.
        int hashCode = title.hashCode();
        if (hashCode != 696631938) {
            if (hashCode != 697048597) {
                if (hashCode == 929041139 && title.equals("电话客服")) {
                    String[] strArr = {"android.permission.CALL_PHONE"};
                    // The checkPermissions result gates the call; without the permission, or
                    // without a configured phone number, the tap is ignored.
                    if (this.activity.checkPermissions(strArr)) {
                        Config.Service service = AppGlobals.config.getService();
                        String servicePhone = service != null ? service.getServicePhone() : null;
                        if (servicePhone != null) {
                            Activity activity = this.activity;
                            // ACTION_CALL dials directly instead of opening the dialer, which is
                            // why the CALL_PHONE permission is required.
                            Intent intent = new Intent("android.intent.action.CALL");
                            Uri parse = Uri.parse("tel:" + servicePhone);
                            intent.setData(parse);
                            activity.startActivity(intent);
                        }
                    }
                }
            } else if (title.equals("在线退款")) {
                // Both keys get the same value, reimburseClick; the chat branch below builds the
                // same shape with onLineServiceClick.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("location", "reimburseClick");
                map.put("mainTabClick", "reimburseClick");
                JSONObject object = new JSONObject(map);
                EventTracker.appendCommonParams(object);
                AppLog.onEventV3("TabClick", object);
                // This is started through ActivityHolder instead of this.activity, unlike the
                // phone branch.
                ActivityHolder.INSTANCE.startActivity(ReimburseActivityOINWAS20240226.class);
            }
        } else if (title.equals("在线客服")) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("location", "onLineServiceClick");
            map.put("mainTabClick", "onLineServiceClick");
            JSONObject object = new JSONObject(map);
            EventTracker.appendCommonParams(object);
            AppLog.onEventV3("TabClick", object);
            ActivityHolder.INSTANCE.startActivity(ServiceChatActivityOINWAS20240226.class);
        }
    }
}
