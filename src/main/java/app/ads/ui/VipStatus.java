/*
 * Answers VIP questions from the user held in AppGlobals.userInfo, where a missing user or a null
 * isvip matches no VIP type. isNonVip is the exact negation of isVipExtended, and 7 is the one
 * code that separates the basic and extended checks.
 */
package app.ads.ui;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;

import app.state.AppGlobals;

/**
 * VIP checks on the current user's info.
 */
public final class VipStatus {

    /**
     * Both null gives false, only the previous null gives true; otherwise the result rests on
     * UserInfo.equals.
     */
    public static final boolean isUserInfoChanged(UserInfo prevUserInfo, UserInfo currentUserInfo) {
        if (prevUserInfo != null) {
            return !prevUserInfo.equals(currentUserInfo);
        }
        return currentUserInfo != null;
    }

    /**
     * VIP types 2, 3, 4, 5, 10.
     */
    public static final boolean isVipBasic() {
        UserInfo userInfo = AppGlobals.userInfo;
        Integer isvip = userInfo != null ? userInfo.getIsvip() : null;
        return (isvip != null && isvip == 2)
                || (isvip != null && isvip == 3)
                || (isvip != null && isvip == 4)
                || (isvip != null && isvip == 5)
                || (isvip != null && isvip == 10);
    }

    /**
     * VIP types 2, 3, 4, 5, 7, 10.
     */
    public static final boolean isVipExtended() {
        // E.g. isvip 7 gives true here, false from isVipBasic and false from isNonVip.
        UserInfo userInfo = AppGlobals.userInfo;
        Integer isvip = userInfo != null ? userInfo.getIsvip() : null;
        return (isvip != null && isvip == 2)
                || (isvip != null && isvip == 3)
                || (isvip != null && isvip == 4)
                || (isvip != null && isvip == 5)
                || (isvip != null && isvip == 7)
                || (isvip != null && isvip == 10);
    }

    /**
     * Not a VIP: not in {2, 3, 4, 5, 7, 10}.
     */
    public static final boolean isNonVip() {
        UserInfo userInfo = AppGlobals.userInfo;
        Integer isvip = userInfo != null ? userInfo.getIsvip() : null;
        // Each null guard makes a missing user or type count as non-VIP.
        return (isvip == null || isvip != 2)
                && (isvip == null || isvip != 3)
                && (isvip == null || isvip != 4)
                && (isvip == null || isvip != 5)
                && (isvip == null || isvip != 7)
                && (isvip == null || isvip != 10);
    }
}
