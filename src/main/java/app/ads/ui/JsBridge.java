/*
 * Exposes three methods to JavaScript in a WebView through @JavascriptInterface: closing the last
 * tracked activity, opening a comic, reader, wallet or VIP screen by numeric type, and opening the
 * customer service chat. All navigation goes through ActivityHolder, and the VIP choice repeats
 * the voucher type 3 test used by AdNavigator.openSpecialEvent.
 */
package app.ads.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.core.os.BundleKt;

import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ServiceChatActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SpecialEventActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WalletActivityOINWAS20240226;

import java.util.List;

import app.tools.core.util.ActivityHolder;
import app.state.AppGlobals;
import kotlin.TuplesKt;

public final class JsBridge {
    @JavascriptInterface
    public final void finish() {
        // Finishes the last entry in ActivityHolder.activities; with an empty list nothing
        // happens.
        if (ActivityHolder.activities.size() > 0) {
            List<Activity> list = ActivityHolder.activities;
            list.get(list.size() - 1).finish();
        }
    }

    @JavascriptInterface
    public final void skipActivity(int type, String id, String chapterId) {
        Bundle bundle;
        // These type numbers differ from the ad dump types: here 3 is the wallet and 4 the VIP
        // screen, and unknown types open nothing.
        switch (type) {
            case 1:
                bundle = new Bundle();
                bundle.putString("id", id);
                ActivityHolder.instance.startActivity(ComicDetailsActivityOINWAS20240226.class, bundle);
                return;
            case 2:
                bundle = BundleKt.bundleOf(TuplesKt.to("comicId", id), TuplesKt.to("chapterId", chapterId));
                ActivityHolder.instance.startActivity(ComicReadActivityOINWAS20240226.class, bundle);
                return;
            case 3:
                ActivityHolder.instance.startActivity(WalletActivityOINWAS20240226.class);
                return;
            case 4:
                // The form is always null here and id serves as the comic id; unless the voucher
                // detail changes between the two reads, exactly one of the two screens starts.
                bundle = BundleKt.bundleOf(TuplesKt.to("form", null), TuplesKt.to("comicId", id));
                VoucherDetail voucherDetail = AppGlobals.voucherDetail;
                if (voucherDetail != null && voucherDetail.getType() == 3) {
                    ActivityHolder.instance.startActivity(SpecialEventActivityOINWAS20240226.class, bundle);
                }

                voucherDetail = AppGlobals.voucherDetail;
                if (voucherDetail == null || voucherDetail.getType() != 3) {
                    ActivityHolder.instance.startActivity(Vip2ActivityOINWAS20240226.class, bundle);
                }
        }

    }

    @JavascriptInterface
    public final void skipCustomerService() {
        ActivityHolder.instance.startActivity(ServiceChatActivityOINWAS20240226.class);
    }
}
