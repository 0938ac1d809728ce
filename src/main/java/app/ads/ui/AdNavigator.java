/*
 * Routes a tapped banner or ad to the screen its dump type names, through
 * ActivityHolder.instance.startActivity with a Bundle of ids, title or URL. openAd first checks
 * the ad's login type against AppGlobals.userInfo and opens the login flow instead when the check
 * fails. The two shorter openAd overloads fill location and comic id with empty strings.
 * openWallet and openSpecialEvent build a bundle from a form and comic id, and openSpecialEvent
 * picks the special event screen when the global voucher detail has type 3 and the second VIP
 * screen otherwise.
 */
package app.ads.ui;

import android.os.Bundle;

import com.renrorel.cartoon.mvvm.model.bean.AD;
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.PrivacyModeActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SpecialEventActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.VipUpdateActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WalletActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WebViewActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils;

import app.tools.core.util.ActivityHolder;
import app.state.AppGlobals;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdNavigator {
    /**
     * Shared instance, also reachable as INSTANCE; the class holds no state of its own.
     */
    public static final AdNavigator instance = new AdNavigator();
    public static final AdNavigator INSTANCE = instance;

    /**
     * Dump types 1 to 5 open details, reader, web page, wallet and special event; any other value
     * opens nothing. Type 1 passes the book under id, while type 2 uses the reader's keys comicId
     * and chapterId.
     */
    public final void openBanner(BannerInfo bannerInfo) {
        Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
        switch(bannerInfo.getDumpType()) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("id", bannerInfo.getBookId());
                ActivityHolder.instance.startActivity(ComicDetailsActivityOINWAS20240226.class, bundle);
                break;
            case 2:
                bundle = new Bundle();
                bundle.putString("comicId", bannerInfo.getBookId());
                bundle.putString("chapterId", bannerInfo.getChapterId());
                ActivityHolder.instance.startActivity(ComicReadActivityOINWAS20240226.class, bundle);
                break;
            case 3:
                bundle = new Bundle();
                bundle.putString("title", bannerInfo.getTitle());
                bundle.putString("url", bannerInfo.getH5Url());
                ActivityHolder.instance.startActivity(WebViewActivityOINWAS20240226.class, bundle);
                break;
            case 4:
                ActivityHolder.instance.startActivity(WalletActivityOINWAS20240226.class);
                break;
            case 5:
                // Banners carry no location or comic id, so both go into the bundle as null.
                openSpecialEvent(null, null);
        }

    }

    /**
     * Delegates with an empty location, and that overload then adds an empty comic id.
     */
    public final void openAd(AD ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.openAd(ad, "");
    }

    public final void openAd(AD ad, String location) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(location, "location");
        this.openAd(ad, location, "");
    }

    /**
     * Only ad and location are null-checked; comicId is used only by dump types 4 and 5, where it
     * is passed on to openWallet or openSpecialEvent.
     */
    public final void openAd(AD ad, String location, String comicId) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(location, "location");

        boolean allowed;

            // Login type 1 needs a logged-in user, 2 needs a guest, 3 is open to everyone
            loginCheck: {
                if (ad.getLoginType() == 1) {
                    if (AppGlobals.userInfo != null) {
                        allowed = true;

                        break loginCheck;
                    }
                }

                if (ad.getLoginType() == 2) {
                    if (AppGlobals.userInfo == null) {
                        allowed = true;

                        break loginCheck;
                    }
                }

                // Reached when neither earlier branch matched. For example, login type 1 with no
                // user fails the first test, skips the second, and gets 1 == 3, which is false;
                // type 2 with a user and any unknown type are refused the same way.
                allowed = ad.getLoginType() == 3;
            }

            if (!allowed) {
                // A refused ad opens the one-tap login on the current activity instead of
                // navigating; this code does not reopen the ad after login.
                ShanYanUtils.INSTANCE.openLoginAuth(ActivityHolder.currentActivity());
            } else {
                // Differs from openBanner: the web title comes from the ad name, wallet and
                // special event receive location and comicId, and types 7 and 8 open privacy mode
                // and VIP upgrade, while 6 and unknown values do nothing.
                switch(ad.getDumpType()) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", ad.getBookId());
                        ActivityHolder.instance.startActivity(ComicDetailsActivityOINWAS20240226.class, bundle);
                        break;
                    case 2:
                        bundle = new Bundle();
                        bundle.putString("comicId", ad.getBookId());
                        bundle.putString("chapterId", ad.getChapterId());
                        ActivityHolder.instance.startActivity(ComicReadActivityOINWAS20240226.class, bundle);
                        break;
                    case 3:
                        bundle = new Bundle();
                        bundle.putString("title", ad.getName());
                        bundle.putString("url", ad.getH5());
                        ActivityHolder.instance.startActivity(WebViewActivityOINWAS20240226.class, bundle);
                        break;
                    case 4:
                        this.openWallet(location, comicId);
                        break;
                    case 5:
                        this.openSpecialEvent(location, comicId);
                        break;
                    case 6:
                    default:
                        break;
                    case 7:
                        bundle = new Bundle();
                        bundle.putString("form", "1");
                        ActivityHolder.instance.startActivity(PrivacyModeActivityOINWAS20240226.class, bundle);
                        break;
                    case 8:
                        bundle = new Bundle();
                        // The VIP upgrade screen gets the caller's location as its form, whereas
                        // privacy mode always gets the literal "1".
                        bundle.putString("form", location);
                        ActivityHolder.instance.startActivity(VipUpdateActivityOINWAS20240226.class, bundle);
                }

            }
    }


    public final void openWallet(String form, String comicId) {
        // Both values go in as given, so null or empty strings reach the wallet screen unchanged.
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("form", form), TuplesKt.to("comicId", comicId));
        ActivityHolder.instance.startActivity(WalletActivityOINWAS20240226.class, bundle);
    }
    public final void openSpecialEvent(String form, String comicId) {
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("form", form), TuplesKt.to("comicId", comicId));
        VoucherDetail voucherDetail = AppGlobals.voucherDetail;
        if (voucherDetail != null && voucherDetail.getType() == 3) {
            ActivityHolder.instance.startActivity(SpecialEventActivityOINWAS20240226.class, bundle);
        }

        // The global is read again, and the second test is the exact negation of the first, so
        // unless AppGlobals.voucherDetail changes between the reads exactly one screen starts.
        voucherDetail = AppGlobals.voucherDetail;
        if (voucherDetail == null || voucherDetail.getType() != 3) {
            ActivityHolder.instance.startActivity(Vip2ActivityOINWAS20240226.class, bundle);
        }

    }
}
