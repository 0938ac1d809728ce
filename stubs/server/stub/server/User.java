// Part of the API server stand-in (see StubServer): one account (or tourist) and everything the
// server keeps for it in memory.
package stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class User {
    /** isvip values that count as VIP (the app's VipStatus); 1 is an ordinary account. */
    static final Set<Integer> VIP_LEVELS = Set.of(2, 3, 4, 5, 7, 10);

    final String id;
    String mobile, password, username, sign = "", ssid, weixin, qq;
    boolean tourist, joint, newUser;
    int sex, score, autoBuy, privacyMode;
    String privacyPassword;
    /** VIP: the level bought and the last day it holds. */
    int vipLevel = 1;
    LocalDate vipUntil, vipSince;

    final Map<String, Long> follows = new LinkedHashMap<>();
    final Set<String> bought = new HashSet<>();
    final Set<String> unlocked = new HashSet<>();
    final Map<String, Long> read = new LinkedHashMap<>();

    /** Per-day allowances: reward-ad unlocks and downloads used on `day`. */
    LocalDate day = LocalDate.now();
    int adUnlocksUsed, downloadsUsed;
    /** Per-day task progress: task id → {completed, claimed}. */
    final Map<String, int[]> tasks = new HashMap<>();

    LocalDate lastSign;
    int signDays;

    /** Coupons: id → when it was received (ms); used ones are also listed in usedCoupons. */
    final Map<String, Long> coupons = new LinkedHashMap<>();
    final Set<String> usedCoupons = new HashSet<>();

    final Set<String> readMessages = new HashSet<>();
    final List<Map<String, Object>> systemMessages = new ArrayList<>();
    final List<Map<String, Object>> interactMessages = new ArrayList<>();
    LocalDate popupShown;
    String conversionCode;
    final List<Map<String, Object>> refunds = new ArrayList<>();

    User(String id) {
        this.id = id;
    }

    int isvip() {
        return vipUntil != null && !vipUntil.isBefore(LocalDate.now()) ? vipLevel : 1;
    }

    boolean isVip() {
        return VIP_LEVELS.contains(isvip());
    }

    /** Resets the per-day counters when the date has moved on. */
    User today() {
        LocalDate now = LocalDate.now();
        if (!now.equals(day)) {
            day = now;
            adUnlocksUsed = 0;
            downloadsUsed = 0;
            tasks.clear();
        }
        return this;
    }

    boolean canRead(Catalogue.ChapterData chapter) {
        return !chapter.paid() || bought.contains(chapter.id) || unlocked.contains(chapter.id) || isVip();
    }

    int todaySign() {
        return LocalDate.now().equals(lastSign) ? 1 : 0;
    }
}
