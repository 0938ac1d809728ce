/*
 * Holds process-wide app state in static fields: login data, cached config and settings, pay
 * items, chapter caches, ad counters and agreement links. The static initializer gives many
 * reference fields non-null starting values, including a default Config with a Service set and a
 * starting AppSetting. The others stay null, zero or false until other code sets them. The three
 * setters reject null for token, nickname and deviceId.
 */
package app.state;

import android.os.Build;

import com.renrorel.cartoon.mvvm.model.bean.AD;
import com.renrorel.cartoon.mvvm.model.bean.AppSetting;
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails;
import com.renrorel.cartoon.mvvm.model.bean.ChapterList;
import com.renrorel.cartoon.mvvm.model.bean.Config;
import com.renrorel.cartoon.mvvm.model.bean.PayItem;
import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.shulin.tools.bean.Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.base.BeanLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class AppGlobals {
    /**
     * Every field is static, so this instance and any other share the same state; the setters are
     * called through it.
     */
    public static final AppGlobals INSTANCE = new AppGlobals();
    /**
     * Created when the class loads, so it is never null and observers can attach before any value
     * is set.
     */
    public static BeanLiveData<Bean<UserInfo>> userInfoLiveData = new BeanLiveData<>();
    public static UserInfo userInfo;
    public static List<ChapterList> chapterLists;
    /** Comics whose details already counted towards the interstitial this session. */
    public static List<String> adComicIds = new java.util.ArrayList<>();
    /** How many details openings counted towards the interstitial this session. */
    public static int adShowCount;
    public static VoucherDetail voucherDetail;
    public static List<PayItem> vipPayItems;
    public static List<PayItem> payItems;
    public static String nickname;
    public static String wechatAppId;
    public static String token;
    public static boolean isLoggedIn;
    public static int pageNumber;
    public static int chapterPosition;
    public static long lastSyncTime;
    public static String cachedKey;
    public static String cachedText;
    public static String cachedString;
    public static boolean isFirstLaunch;
    public static String cachedLabel;
    public static String cachedTitle;
    public static boolean isDarkMode;
    public static String deviceId;
    public static List<String> historyKeywords;
    public static int retryCount;
    public static String userAgreementUrl;
    public static String privacyAgreementUrl;
    public static String rechargeAgreementUrl;
    public static String customerServiceUrl;
    public static String firstDataKey;
    public static Config config;
    public static AppSetting appSetting;
    /**
     * Maps a String key to a chapter-details Bean and starts empty.
     */
    public static HashMap<String, Bean<ChapterDetails>> chapterDetailsCache;
    /** The VIP upgrade offer was shown in this run (the reader shows it once). */
    public static boolean vipDialogShown;
    public static String pendingRoute;
    public static int defaultPage;
    public static AD adConfig;
    /**
     * Prefs file and key of the time the new-user protection began; no splash ad shows before
     * ConFig.adDelayed has passed since then.
     */
    public static final String HEALTHY_PROTECT_INTERVAL = "HEALTHY_PROTECT_INTERVAL";

    /**
     * adDelayed works out to 24 × 60 × 60 × 1000 = 86,400,000 ms; the L suffix makes the product a
     * long.
     */
    public static final class ConFig {
        /** The new-user protection period in milliseconds: one day. */
        public static final long adDelayed = 24L * 60 * 60 * 1000;
    }

    static {
        // If Build.BRAND is null this throws during class initialisation, and AppGlobals cannot be
        // used at all.
        Intrinsics.checkNotNullExpressionValue(Build.BRAND, "Build.BRAND");
        String lowerCase = Build.BRAND;
        // Empty strings, not null, so readers can use these fields without null checks before real
        // values arrive.
        token = "";
        nickname = "";
        wechatAppId = "YOUR_WECHAT_APP_ID";
        cachedKey = "";
        deviceId = "";
        historyKeywords = new ArrayList<>();
        userAgreementUrl = "https://api.cartoon.example/user_agreement.html";
        privacyAgreementUrl = "https://api.cartoon.example/privacy_agreement.html";
        rechargeAgreementUrl = "https://api.cartoon.example/recharge_agreement.html";
        customerServiceUrl = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=&language=ZHCN&otherParams={%22agent%22:%228001%22,%22peerId%22:%2210060933%22}";
        firstDataKey = "firstData";
        // A Service is set on the default Config before the Config is stored in the field.
        Config config2 = new Config();
        config2.setService(new Config.Service());
        config = config2;
        appSetting = new AppSetting(false, 1, null);
        chapterDetailsCache = new HashMap<>();
        pendingRoute = "";
        // defaultPage starts at 1, while pageNumber keeps the int default of 0.
        defaultPage = 1;
    }

    /**
     * Each setter throws on null, which keeps these three strings non-null after their empty
     * defaults; assigning the fields directly skips the check.
     */
    public final void setToken(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        token = str;
    }

    public final void setNickname(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        nickname = str;
    }

    public final void setDeviceId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        deviceId = str;
    }
}
