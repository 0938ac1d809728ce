// Part of the API server stand-in (see StubServer): accounts, tokens and SMS codes, and the
// account endpoints (tourist, SMS, password and third-party login, profile, binding, privacy,
// cancel, logout, token refresh, VIP use and refund).
package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static stub.server.Api.map;
import static stub.server.Api.need;
import static stub.server.Api.opt;
import static stub.server.Api.refuse;

final class Users {
    private final Catalogue catalogue;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100001;

    Users(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    void register(Map<String, StubServer.Endpoint> e) {
        e.put("touris/login", (form, ex) -> touristLogin(need(form, "ssid")));
        e.put("sms_code", (form, ex) -> sendCode(need(form, "mobile")));
        e.put("login_sms", (form, ex) -> loginSms(need(form, "mobile"), need(form, "verify"), caller(ex)));
        e.put("login", (form, ex) -> login(need(form, "mobile"), need(form, "password")));
        e.put("login_fast", (form, ex) -> {
            throw refuse("一键登录不可用，请使用短信验证码登录");
        });
        e.put("login_sso", (form, ex) -> loginSso(opt(form, "weixin_id"), opt(form, "qq_id")));
        e.put("my/ref_user", (form, ex) -> info(required(ex), token(ex)));
        e.put("my/edit_info", (form, ex) -> editInfo(required(ex), form));
        e.put("my/auto_buy", (form, ex) -> {
            User user = required(ex);
            user.autoBuy = Api.truthy(need(form, "autoBuy")) ? 1 : 0;
            return map("auto_buy", user.autoBuy);
        });
        e.put("logout", (form, ex) -> {
            User user = required(ex);
            tokens.remove(token(ex));
            return map("id", user.id);
        });
        e.put("my/logout", (form, ex) -> cancel(required(ex), opt(form, "reason")));
        e.put("refresh_token", (form, ex) -> refreshToken(need(form, "token")));
        e.put("my/set_password", (form, ex) -> {
            User user = registered(ex);
            user.password = password(form);
            return map("id", user.id);
        });
        e.put("my/edit_password", (form, ex) -> {
            User user = registered(ex);
            checkCode(user.mobile, need(form, "verify"));
            user.password = password(form);
            return map("id", user.id);
        });
        e.put("forget_password", (form, ex) -> {
            String mobile = mobile(form);
            User user = byMobile(mobile);
            if (user == null) throw refuse("该手机号未注册");
            checkCode(mobile, need(form, "verify"));
            user.password = password(form);
            return map("id", user.id);
        });
        e.put("my/privacy_mode_set", (form, ex) -> privacy(required(ex), Api.num(form, "status", 0), opt(form, "password")));
        e.put("my/bind_third_login", (form, ex) -> bindThird(registered(ex), opt(form, "weixin_id"), opt(form, "qq_id")));
        e.put("my/unbind", (form, ex) -> unbind(registered(ex), need(form, "type")));
        e.put("my/binding_mobile_info", (form, ex) -> {
            User user = required(ex);
            return map("mobile", masked(user.mobile), "wechat", user.weixin == null ? 0 : 1, "qq", user.qq == null ? 0 : 1);
        });
        e.put("my/binding_mobile_replay", (form, ex) -> {
            User user = registered(ex);
            return sendCode(user.mobile);
        });
        e.put("my/replay_mobile", (form, ex) -> replayMobile(required(ex), mobile(form), need(form, "verify")));
        e.put("my/safe", (form, ex) -> {
            User user = required(ex);
            return map("mobile", masked(user.mobile), "password", user.password == null ? 0 : 1,
                    "wechat", user.weixin == null ? 0 : 1, "qq", user.qq == null ? 0 : 1);
        });
        e.put("member/used", (form, ex) -> {
            User user = required(ex);
            long days = user.vipSince == null ? 0 : ChronoUnit.DAYS.between(user.vipSince, LocalDate.now()) + 1;
            return map("vipUsedTime", days + "天");
        });
        e.put("member/refund", (form, ex) -> {
            User user = required(ex);
            if (user.vipSince == null) throw refuse("未开通会员，无需退款");
            Map<String, Object> request = map("contact", need(form, "contact"), "content", need(form, "content"),
                    "time", System.currentTimeMillis());
            user.refunds.add(request);
            return request;
        });
    }

    // --- who is calling

    static String token(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("token");
        return token == null ? "" : token.trim();
    }

    /** The caller's user, or null for an anonymous call (no or unknown token). */
    User caller(HttpExchange exchange) {
        User user = tokens.get(token(exchange));
        return user == null ? null : user.today();
    }

    /** The caller's user; a call without a valid token is refused with 401. */
    User required(HttpExchange exchange) {
        User user = caller(exchange);
        if (user == null) throw new Api.Refusal(Api.LOGIN, "请先登录", null);
        return user;
    }

    /** A logged-in caller that is not a tourist. */
    private User registered(HttpExchange exchange) {
        User user = required(exchange);
        if (user.tourist) throw new Api.Refusal(Api.LOGIN, "请先绑定手机号登录", null);
        return user;
    }

    User byMobile(String mobile) {
        for (User user : users.values()) if (mobile.equals(user.mobile)) return user;
        return null;
    }

    User byId(String id) {
        return users.get(id);
    }

    int followers(String comicId) {
        int n = 0;
        for (User user : users.values()) if (user.follows.containsKey(comicId)) n++;
        return n;
    }

    // --- answers

    /** UserInfo as the app reads it. */
    Map<String, Object> info(User user, String token) {
        return map("id", user.id, "access_token", token, "username", user.username,
                "thumb", catalogue.image("avatar/" + user.id), "sex", user.sex, "sign", user.sign,
                "mobile", user.mobile, "idnumber", user.id, "isvip", user.isvip(),
                "vipetime", user.vipUntil == null ? null : user.vipUntil.toString(), "score", user.score,
                "todaySign", user.todaySign(), "isTourist", user.tourist ? 1 : 0, "privacyMode", user.privacyMode,
                "jointMember", user.joint ? "1" : "0", "neverUsedCoupons", user.usedCoupons.isEmpty() ? 1 : 0,
                "auto_buy", user.autoBuy, "isNewUser", user.newUser ? 1 : 0);
    }

    private User create(boolean tourist) {
        User user = new User(String.valueOf(nextId++));
        user.tourist = tourist;
        user.newUser = true;
        user.username = (tourist ? "游客" : "用户") + user.id;
        user.score = catalogue.rule("startScore");
        users.put(user.id, user);
        return user;
    }

    private Map<String, Object> session(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return info(user.today(), token);
    }

    private Object touristLogin(String ssid) {
        for (User user : users.values()) {
            if (user.tourist && ssid.equals(user.ssid)) {
                user.newUser = false;
                return session(user);
            }
        }
        User user = create(true);
        user.ssid = ssid;
        return session(user);
    }

    private static String mobile(Map<String, String> form) {
        String mobile = need(form, "mobile");
        if (!mobile.matches("1\\d{10}")) throw refuse("手机号格式不正确");
        return mobile;
    }

    private static String password(Map<String, String> form) {
        String password = need(form, "password");
        if (password.length() < 6) throw refuse("密码至少6位");
        return password;
    }

    private static String masked(String mobile) {
        return mobile == null ? null : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private Object sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw refuse("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        // The code is only kept in memory, where tests read it back through StubServer.smsCode; no
        // text message is sent to the phone.
        smsCodes.put(mobile, code);
        return map("mobile", masked(mobile));
    }

    String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Checks and uses up the code last sent to the mobile. */
    private void checkCode(String mobile, String code) {
        if (mobile == null || !code.equals(smsCodes.get(mobile))) throw refuse("验证码错误");
        smsCodes.remove(mobile);
    }

    private Object loginSms(String mobile, String code, User caller) {
        if (!mobile.matches("1\\d{10}")) throw refuse("手机号格式不正确");
        checkCode(mobile, code);
        User user = byMobile(mobile);
        if (user != null) {
            user.newUser = false;
        } else if (caller != null && caller.tourist) {
            // the tourist keeps shelf, coins and purchases as the new account
            user = caller;
            user.tourist = false;
            user.username = "用户" + user.id;
        } else {
            user = create(false);
        }
        user.mobile = mobile;
        return session(user);
    }

    private Object login(String mobile, String password) {
        User user = byMobile(mobile);
        if (user == null || user.password == null || !user.password.equals(password)) throw refuse("账号或密码错误");
        user.newUser = false;
        return session(user);
    }

    private Object loginSso(String weixin, String qq) {
        if (weixin == null && qq == null) throw refuse("缺少第三方账号");
        for (User user : users.values()) {
            if ((weixin != null && weixin.equals(user.weixin)) || (qq != null && qq.equals(user.qq))) {
                user.newUser = false;
                return session(user);
            }
        }
        User user = create(false);
        user.weixin = weixin;
        user.qq = qq;
        return session(user);
    }

    private Object editInfo(User user, Map<String, String> form) {
        String nickname = opt(form, "nickname");
        if (nickname != null) {
            if (nickname.length() > 20) throw refuse("昵称最多20个字");
            user.username = nickname;
        }
        if (form.containsKey("sex")) user.sex = Api.num(form, "sex", user.sex);
        if (form.containsKey("sign")) user.sign = form.get("sign");
        return map("username", user.username, "sex", user.sex, "sign", user.sign);
    }

    private Object cancel(User user, String reason) {
        users.remove(user.id);
        tokens.values().removeIf(u -> u == user);
        return map("id", user.id, "reason", reason);
    }

    private Object refreshToken(String old) {
        User user = tokens.remove(old);
        if (user == null) throw new Api.Refusal(Api.LOGIN, "登录已失效", null);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private Object privacy(User user, int status, String password) {
        if (status == 1) {
            if (password == null || password.length() < 4) throw refuse("请设置至少4位的密码");
            user.privacyPassword = password;
            user.privacyMode = 1;
        } else {
            // A wrong password is an ordinary answer with data 2, which the app shows as code_error.
            if (user.privacyMode == 1 && (password == null || !password.equals(user.privacyPassword))) {
                return 2;
            }
            user.privacyMode = 0;
            user.privacyPassword = null;
        }
        // Data 1: the mode was set as asked (on or off).
        return 1;
    }

    private Object bindThird(User user, String weixin, String qq) {
        if (weixin == null && qq == null) throw refuse("缺少第三方账号");
        for (User other : users.values()) {
            if (other != user && ((weixin != null && weixin.equals(other.weixin)) || (qq != null && qq.equals(other.qq)))) {
                throw refuse("该账号已绑定其他用户");
            }
        }
        if (weixin != null) user.weixin = weixin;
        if (qq != null) user.qq = qq;
        return map("wechat", user.weixin == null ? 0 : 1, "qq", user.qq == null ? 0 : 1);
    }

    /** type 1 / weixin unbinds WeChat, 2 / qq unbinds QQ. */
    private Object unbind(User user, String type) {
        if (type.equals("1") || type.equalsIgnoreCase("weixin") || type.equalsIgnoreCase("wechat")) {
            if (user.weixin == null) throw refuse("未绑定微信");
            user.weixin = null;
        } else if (type.equals("2") || type.equalsIgnoreCase("qq")) {
            if (user.qq == null) throw refuse("未绑定QQ");
            user.qq = null;
        } else {
            throw refuse("未知的绑定类型");
        }
        return map("wechat", user.weixin == null ? 0 : 1, "qq", user.qq == null ? 0 : 1);
    }

    private Object replayMobile(User user, String mobile, String code) {
        User owner = byMobile(mobile);
        if (owner != null && owner != user) throw refuse("该手机号已绑定其他账号");
        checkCode(mobile, code);
        user.mobile = mobile;
        if (user.tourist) {
            user.tourist = false;
            user.username = "用户" + user.id;
        }
        return map("mobile", masked(mobile));
    }
}
