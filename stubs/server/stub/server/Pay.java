// Part of the API server stand-in (see StubServer): products, the checkout desk, orders (which
// stay unpaid until a test calls StubServer.markOrderPaid), coupons, VIP lists, the joint-member
// conversion code and the pay-screen settings.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stub.server.Api.map;
import static stub.server.Api.need;
import static stub.server.Api.opt;
import static stub.server.Api.refuse;

final class Pay {
    private final Catalogue catalogue;
    private final Users users;
    private final Messages messages;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextOrder = 1;

    static final class Order {
        String id, userId, itemId, amount, couponId;
        int payType, status;
        long created;
    }

    Pay(Catalogue catalogue, Users users, Messages messages) {
        this.catalogue = catalogue;
        this.users = users;
        this.messages = messages;
    }

    void register(Map<String, StubServer.Endpoint> e) {
        e.put("pay/list", (form, ex) -> items(String.valueOf(Api.num(form, "type", 1)), users.caller(ex)));
        e.put("vip-list", (form, ex) -> map("list", items(catalogue.json.get("vipList").getAsString(), users.caller(ex))));
        e.put("display/list", (form, ex) -> item(payItem(catalogue.json.get("display").getAsString()), users.caller(ex)));
        e.put("order/desk", (form, ex) -> desk(users.required(ex), opt(form, "str")));
        e.put("order/pay", (form, ex) -> createOrder(users.required(ex), form));
        e.put("pay/orderStatus", (form, ex) -> {
            Order last = latest(users.required(ex));
            return map("orderId", last == null ? null : last.id, "orderStatus", last == null ? 0 : last.status);
        });
        e.put("coupon/user_coupon", (form, ex) -> offeredCoupon(users.required(ex)));
        e.put("coupon/receive_coupon", (form, ex) -> receive(users.required(ex), need(form, "type")));
        e.put("coupon/show", (form, ex) -> couponDetail(need(form, "id"), users.caller(ex)));
        e.put("story_conversion_code/create_code", (form, ex) -> conversionCode(users.required(ex), need(form, "cartoon_user_id")));
        e.put("about/app_setting", (form, ex) -> {
            User user = users.caller(ex);
            boolean offer = catalogue.object("config").get("preOfferCoupon").getAsBoolean() || (user != null && usableCoupon(user) != null);
            JsonObject setting = catalogue.object("appSetting");
            return map("preOfferCoupon", offer, "payType", setting.get("payType").getAsInt(), "payTip", setting.get("payTip").getAsString());
        });
    }

    // --- products

    private JsonObject payItem(String id) {
        for (JsonElement element : catalogue.array("payItems")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw Api.missing("商品 " + id);
    }

    private boolean boughtBefore(User user, String itemId) {
        return user != null && orders.values().stream().anyMatch(o -> o.status == 1 && o.userId.equals(user.id) && o.itemId.equals(itemId));
    }

    /** The last day a VIP item bought today would hold to. */
    private static LocalDate vipEnd(User user, int days) {
        LocalDate from = LocalDate.now().minusDays(1);
        if (user != null && user.vipUntil != null && user.vipUntil.isAfter(from)) from = user.vipUntil;
        return from.plusDays(days);
    }

    /** PayItem with what depends on the caller: first purchase, the VIP end date, the price after a held coupon. */
    private Map<String, Object> item(JsonObject p, User user) {
        String id = p.get("id").getAsString();
        Map<String, Object> item = map("id", id, "title", p.get("title").getAsString(), "price", p.get("price").getAsString(),
                "type", p.get("type").getAsInt());
        for (String key : new String[]{"center_info", "sub_title_b", "sub_title_c", "originalPrice"}) {
            if (p.has(key)) item.put(key, p.get(key).getAsString());
        }
        if (p.has("story_ext")) item.put("story_ext", p.get("story_ext"));
        item.put("is_first", boughtBefore(user, id) ? 0 : 1);
        if (p.has("days")) item.put("expiry_date", p.get("days").getAsInt() * 86400);
        String coupon = user == null ? null : usableCoupon(user);
        item.put("discountedPrice", discounted(p.get("price").getAsString(), coupon));
        return item;
    }

    /** The products of a pay list; first-purchase-only products drop out once bought. */
    private List<Map<String, Object>> items(String listId, User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        JsonObject lists = catalogue.object("payLists");
        if (!lists.has(listId)) return list;
        for (JsonElement id : lists.getAsJsonArray(listId)) {
            JsonObject p = payItem(id.getAsString());
            if (p.has("firstOnly") && p.get("firstOnly").getAsBoolean() && boughtBefore(user, id.getAsString())) continue;
            list.add(item(p, user));
        }
        return list;
    }

    private String discounted(String price, String couponId) {
        BigDecimal value = new BigDecimal(price);
        if (couponId != null) value = value.subtract(new BigDecimal(coupon(couponId).get("amount").getAsString())).max(new BigDecimal("0.01"));
        return value.stripTrailingZeros().toPlainString();
    }

    // --- checkout and orders

    /** The ways to pay, encoded; a product id in str also opens an unpaid order for it. */
    private Object desk(User user, String itemId) {
        boolean product = false;
        for (JsonElement element : catalogue.array("payItems")) {
            product |= element.getAsJsonObject().get("id").getAsString().equals(itemId);
        }
        if (product) newOrder(user, payItem(itemId), 0);
        List<Map<String, Object>> counters = new ArrayList<>();
        for (JsonElement element : catalogue.array("checkout")) {
            JsonObject c = element.getAsJsonObject();
            int type = c.get("type").getAsInt();
            Map<String, Object> counter = map("id", itemId == null ? "" : itemId, "icon", catalogue.image("pay/" + type),
                    "name", c.get("name").getAsString(), "type", type);
            if (c.has("miniAppId")) {
                counter.put("miniAppId", c.get("miniAppId").getAsString());
                counter.put("path", c.get("path").getAsString());
            }
            counters.add(counter);
        }
        return Api.encode(counters);
    }

    private Order newOrder(User user, JsonObject item, int payType) {
        Order order = new Order();
        order.id = String.format("SO%s%04d", LocalDate.now().toString().replace("-", ""), nextOrder++);
        order.userId = user.id;
        order.itemId = item.get("id").getAsString();
        order.payType = payType;
        order.couponId = usableCoupon(user);
        order.amount = discounted(item.get("price").getAsString(), order.couponId);
        order.created = System.currentTimeMillis();
        orders.put(order.id, order);
        return order;
    }

    private Order latest(User user) {
        Order last = null;
        for (Order order : orders.values()) if (order.userId.equals(user.id)) last = order;
        return last;
    }

    /**
     * An unpaid order and what the pay SDK needs for it, as a JSON string: pay_type 2 WeChat app pay,
     * 5 and 7 the UnionPay mini program, 19 an Alipay order string, any other an H5 page.
     */
    private Object createOrder(User user, Map<String, String> form) {
        JsonObject item = payItem(need(form, "id"));
        int payType = Api.num(form, "pay_type", 0);
        Order order = newOrder(user, item, payType);
        String title = item.get("title").getAsString();
        String base = catalogue.baseUrl();
        switch (payType) {
            case 2 -> {
                // The parameters are signed as WeChat Pay's v2 app pay expects: keys in sorted
                // order joined as key=value&, then the key, MD5 in upper case. But appid,
                // partnerid and the key are fixed values, and prepayid is the order id rather than
                // one WeChat issued, so the WeChat SDK cannot finish a payment with them. Orders
                // here turn paid only through markPaid.
                TreeMap<String, String> p = new TreeMap<>();
                p.put("appid", "wx00000000stub0000");
                p.put("partnerid", "1900000000");
                p.put("prepayid", order.id);
                p.put("package", "Sign=WXPay");
                p.put("noncestr", Long.toHexString(random.nextLong()));
                p.put("timestamp", String.valueOf(order.created / 1000));
                StringBuilder signed = new StringBuilder();
                p.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
                p.put("sign", md5(signed + "key=stand-in").toUpperCase());
                return Api.GSON.toJson(p);
            }
            case 5, 7 -> {
                return Api.GSON.toJson(map("appid", "wx00000000stub0000", "miniuser", "gh_0000stub0000",
                        "minipath", "pages/appPay/index", "orderId", order.id, "amount", order.amount));
            }
            case 19 -> {
                return "app_id=2021000000000000&out_trade_no=" + order.id + "&total_amount=" + order.amount
                        + "&subject=" + title + "&sign_type=RSA2";
            }
            default -> {
                return Api.GSON.toJson(map("payUrl", base + "pay/h5?order=" + order.id, "referer", base));
            }
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The H5 pay page of an order: it only shows the order; paying is the test's call. */
    String h5Page(String orderId) {
        Order order = orderId == null ? null : orders.get(orderId);
        if (order == null) return "<html><body><p>订单不存在</p></body></html>";
        return "<html><body><p>订单 " + order.id + "</p><p>" + payItem(order.itemId).get("title").getAsString()
                + " ￥" + order.amount + "</p><p>" + (order.status == 1 ? "已支付" : "待支付") + "</p></body></html>";
    }

    /** Marks an order paid and applies it once: coins added, or VIP (and joint membership) extended. */
    void markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) throw new IllegalArgumentException("no such order: " + orderId);
        if (order.status == 1) return;
        order.status = 1;
        User user = users.byId(order.userId);
        if (user == null) return;
        JsonObject item = payItem(order.itemId);
        if (item.has("coins")) user.score += item.get("coins").getAsInt();
        if (item.has("days")) {
            user.vipUntil = vipEnd(user, item.get("days").getAsInt());
            user.vipLevel = item.get("isvip").getAsInt();
            if (user.vipSince == null) user.vipSince = LocalDate.now();
        }
        if (item.has("joint") && item.get("joint").getAsBoolean()) user.joint = true;
        if (order.couponId != null) user.usedCoupons.add(order.couponId);
        messages.note(user, "支付成功", "订单 " + order.id + "（" + item.get("title").getAsString() + "）已支付 ￥" + order.amount);
    }

    List<String> orderIds(String userId) {
        List<String> ids = new ArrayList<>();
        for (Order order : orders.values()) if (userId == null || order.userId.equals(userId)) ids.add(order.id);
        return ids;
    }

    // --- coupons

    private JsonObject coupon(String id) {
        for (JsonElement element : catalogue.array("coupons")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw Api.missing("优惠券 " + id);
    }

    private long expiry(User user, JsonObject coupon) {
        Long received = user == null ? null : user.coupons.get(coupon.get("id").getAsString());
        return (received == null ? System.currentTimeMillis() : received) + coupon.get("hours").getAsLong() * 3_600_000L;
    }

    /** A coupon the user received and has neither used nor let expire. */
    private String usableCoupon(User user) {
        for (Map.Entry<String, Long> held : user.coupons.entrySet()) {
            if (!user.usedCoupons.contains(held.getKey()) && expiry(user, coupon(held.getKey())) > System.currentTimeMillis()) {
                return held.getKey();
            }
        }
        return null;
    }

    /** InquireVoucher: the coupon held (received 1), else the first never received (received 0), else none. */
    private Object offeredCoupon(User user) {
        String held = usableCoupon(user);
        if (held != null) return map("id", held, "received", 1);
        for (JsonElement element : catalogue.array("coupons")) {
            String id = element.getAsJsonObject().get("id").getAsString();
            if (!user.coupons.containsKey(id)) return map("id", id, "received", 0);
        }
        return null;
    }

    /** Receives coupon `type` (its id); receiving it again changes nothing. */
    private Object receive(User user, String id) {
        JsonObject coupon = coupon(id);
        if (user.usedCoupons.contains(id)) throw refuse("优惠券已使用");
        if (user.coupons.containsKey(id) && expiry(user, coupon) <= System.currentTimeMillis()) throw refuse("优惠券已过期");
        if (user.coupons.putIfAbsent(id, System.currentTimeMillis()) == null) {
            messages.note(user, "优惠券到账", coupon.get("amount").getAsString() + "元优惠券已放入账户，" + coupon.get("hours").getAsInt() + "小时内有效");
        }
        return map("id", id, "received", 1);
    }

    /** VoucherDetail; remainTime is the expiry in epoch ms (from now when not yet received). */
    private Object couponDetail(String id, User user) {
        JsonObject coupon = coupon(id);
        boolean received = user != null && user.coupons.containsKey(id);
        return map("id", id, "type", coupon.get("type").getAsInt(), "amount", coupon.get("amount").getAsString(),
                "remainTime", expiry(user, coupon), "thumb", catalogue.image("coupon/" + id),
                "received", received ? 1 : 0, "used", user != null && user.usedCoupons.contains(id) ? 1 : 0);
    }

    // --- joint membership

    private Object conversionCode(User user, String userId) {
        if (!userId.equals(user.id)) throw refuse("用户不匹配");
        if (!user.joint) throw refuse("未开通联合会员");
        if (user.conversionCode == null) {
            String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder code = new StringBuilder("JM");
            for (int i = 0; i < 8; i++) code.append(letters.charAt(random.nextInt(letters.length())));
            user.conversionCode = code.toString();
        }
        return map("conversion_code", user.conversionCode, "status", 0);
    }
}
