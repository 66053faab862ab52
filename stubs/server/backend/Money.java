// Part of the backend stand-in: company profile, verification, coins, orders and the cashier, membership, invitation codes, invoices.
package backend;

import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static backend.Backend.map;
import static backend.Backend.page;

final class Money {
    /** Coins per yuan. */
    static final int RATE = 10;
    /** Commission: percent of the coins of an invited user's paid orders that the inviter earns (the stand-in's own figure). */
    static final int COMMISSION = 10;
    static final Map<String, String> PEOPLE = new LinkedHashMap<>();
    static final Map<String, String> INDUSTRIES = new LinkedHashMap<>();
    /** Membership durations: id -> {name, label, days, price, coins}. */
    static final Map<String, Object[]> MEMBERSHIPS = new LinkedHashMap<>();
    /** What each kind of order is shown as in the records. */
    static final Map<String, String> PAYMENT_TYPES = Map.of("recharge", "场币充值", "ReleaseTop", "发布职位",
            "TopPosition", "职位置顶", "MembershipRights", "开通会员", "mass_messaging", "消息群发");
    static final List<String> AUTH_TYPES = Arrays.asList("IndividualRecruiter", "SelfEmployedPerson", "Enterprise");
    static final List<String> INVOICE_KEYS = Arrays.asList("accountName", "identificationNumber", "unitName",
            "bankDeposit", "address", "account", "mailbox");
    private static final String WX_APP_ID = "wx0000000000000000", WX_MCH_ID = "1900000000", WX_KEY = "stand-in-key";
    private static final long DAY = 24 * 3600_000L;
    private static final Random RANDOM = new Random();

    static {
        String[] people = {"20人以下", "20-99人", "100-499人", "500-999人", "1000人以上"};
        for (int i = 0; i < people.length; i++) {
            PEOPLE.put(String.valueOf(i + 1), people[i]);
        }
        String[] industries = {"农林牧渔", "建筑工程", "制造加工", "物流运输", "餐饮服务", "批发零售", "互联网/IT", "其他"};
        for (int i = 0; i < industries.length; i++) {
            INDUSTRIES.put(String.valueOf(i + 1), industries[i]);
        }
        MEMBERSHIPS.put("1", new Object[]{"月度会员", "1个月", 30, 30, 300});
        MEMBERSHIPS.put("2", new Object[]{"季度会员", "3个月", 90, 80, 800});
        MEMBERSHIPS.put("3", new Object[]{"年度会员", "12个月", 365, 298, 2980});
    }

    private Money() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        // Saved invoice details per user, and the invoice asked for each order (details + openTime).
        Map<String, List<Map<String, String>>> details = new HashMap<>();
        Map<String, Map<String, String>> invoices = new HashMap<>();

        backend.route("authc/api/dict/people", r -> dict(PEOPLE, "num"));
        backend.route("authc/api/dict/industry", r -> dict(INDUSTRIES, "industry"));
        backend.route("authc/api/perfect/find_enterprise", r -> {
            Store.Enterprise e = store.enterprises.get(store.user(r.opt("userId", r.user.userId)).userId);
            return e == null ? null : map("enterpriseName", e.enterpriseName, "num", e.num, "peopleNumId", e.peopleNumId,
                    "industry", e.industry, "industryValue", e.industryValue, "introduce", e.introduce,
                    "businessAddress", e.businessAddress, "latitude", e.latitude, "longitude", e.longitude,
                    "provinceName", e.provinceName, "cityName", e.cityName, "countryName", e.countryName,
                    "countryId", e.countryId == null || !e.countryId.matches("\\d+") ? 0 : Integer.parseInt(e.countryId),
                    "corporateStyles", e.corporateStyles);
        });
        backend.route("authc/api/perfect/enterprise", r -> {
            String num = PEOPLE.get(r.get("peopleNumId")), industry = INDUSTRIES.get(r.get("industry"));
            if (num == null || industry == null) {
                throw new Backend.Refusal("请选择人数和行业");
            }
            List<String> images = Backend.GSON.fromJson(r.get("corporateStyles"), new TypeToken<List<String>>() {}.getType());
            if (images.isEmpty() || images.size() > 6) {
                throw new Backend.Refusal("企业图片需1至6张");
            }
            Store.Enterprise e = store.enterprises.computeIfAbsent(r.user.userId, id -> new Store.Enterprise());
            e.userId = r.user.userId;
            e.enterpriseName = r.get("enterpriseName");
            e.peopleNumId = r.get("peopleNumId");
            e.num = num;
            e.industry = r.get("industry");
            e.industryValue = industry;
            e.introduce = r.get("introduce");
            e.businessAddress = r.get("businessAddress");
            e.latitude = r.get("latitude");
            e.longitude = r.get("longitude");
            e.provinceId = r.opt("provinceId", null);
            e.provinceName = r.opt("provinceName", null);
            e.cityId = r.opt("cityId", null);
            e.cityName = r.opt("cityName", null);
            e.countryId = r.opt("countryId", null);
            e.countryName = r.opt("countryName", null);
            e.corporateStyles = images;
            return "保存成功";
        });

        // Verification: the photos are checked for presence; the user counts as certified at once.
        backend.route("authc/api/perfect/authentication", r -> {
            String type = r.get("authenticationType");
            if (!AUTH_TYPES.contains(type)) {
                throw new Backend.Refusal("认证类型错误");
            }
            r.get("frontOfIdCard");
            r.get("reverseOfIdCard");
            r.get("holdCard");
            if (!type.equals("IndividualRecruiter")) {
                r.get("businessLicense");
            }
            Store.User user = r.user;
            user.isCertified = 1;
            user.authenticationType = type;
            return map("userId", user.userId, "userSgn", user.userSgn, "identificationKey", user.identificationKey,
                    "token", user.token, "phone", user.phone);
        });

        // Coins.
        backend.route("authc/api/recharge/get_currency", r -> map("currencyBalance", r.user.currency,
                "commissionBalance", r.user.commission, "exchangeRate", RATE, "currencyConsumption",
                store.coinFlows.stream().filter(f -> f.userId.equals(r.user.userId) && f.flowType == 2)
                        .mapToInt(f -> Integer.parseInt(f.price)).sum()));
        backend.route("authc/api/recharge/currency_details", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.CoinFlow f : store.coinFlows) {
                if (f.userId.equals(r.user.userId)) {
                    rows.add(0, map("flow", f.flow, "flowType", f.flowType, "price", f.price, "createTime", f.createTime));
                }
            }
            return page(r, rows);
        });
        backend.route("authc/api/recharge/withdrawal", r -> {
            int coins = r.optInt("currencyNum", 0);
            String account = r.get("account");
            r.get("name");
            if (coins <= 0 || coins % RATE != 0) {
                throw new Backend.Refusal("提现金额错误");
            }
            if (coins > r.user.commission) {
                throw new Backend.Refusal("可提现佣金不足");
            }
            r.user.commission -= coins;
            Backend.log("payout of " + coins / RATE + " yuan to Alipay " + account);
            store.message(r.user.userId, "提现申请已提交：" + coins / RATE + "元将转入支付宝账号" + account);
            return "提现申请已提交";
        });

        // The cashier: an order (a new coin purchase, or the service order given) paid by Alipay or
        // WeChat, whose apps complete it; or paid from the coin balance here.
        backend.route("authc/api/recharge/field_currency", r -> {
            String method = r.get("payMethod");
            if (!method.equals("alipay") && !method.equals("wechat")) {
                throw new Backend.Refusal("不支持的支付方式");
            }
            Store.Order order;
            if (r.get("payType").equals("1")) {
                int yuan = r.optInt("payAmount", 0);
                if (yuan < 1) {
                    throw new Backend.Refusal("充值金额不能小于1元");
                }
                Store.User user = r.user;
                order = store.newOrder(user, "1", "recharge", null, yuan, yuan * RATE,
                        () -> store.coins(user, yuan * RATE, "场币充值"));
            } else {
                order = open(store, r);
            }
            if (method.equals("alipay")) {
                String biz = Backend.GSON.toJson(map("out_trade_no", order.id, "total_amount", String.valueOf(order.price),
                        "subject", PAYMENT_TYPES.get(order.paymentType), "product_code", "QUICK_MSECURITY_PAY"));
                // The order string carries no sign or sign_type field, while Alipay's app payment
                // expects a signed order string; the app_id is a fixed value.
                return map("form", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&version=1.0"
                        + "&timestamp=" + URLEncoder.encode(Store.now(), StandardCharsets.UTF_8)
                        + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8));
            }
            // The prepayid is built from the order id rather than returned by WeChat Pay's unified
            // order call, and the app id, merchant id and key are fixed values.
            Map<String, Object> prepay = map("appid", WX_APP_ID, "noncestr", Long.toHexString(RANDOM.nextLong()),
                    "package", "Sign=WXPay", "partnerid", WX_MCH_ID, "prepayid", "wx" + order.id,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            prepay.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
            prepay.put("sign", md5(signed + "key=" + WX_KEY));
            return prepay;
        });
        backend.route("authc/api/recharge/update_currency", r -> {
            if (!"fieldCurrency".equals(r.get("payMethod")) || !"2".equals(r.get("payType"))) {
                throw new Backend.Refusal("不支持的支付方式");
            }
            Store.Order order = open(store, r);
            store.coins(r.user, -order.currenyNum, PAYMENT_TYPES.get(order.paymentType));
            store.complete(order, "fieldCurrency");
            return "支付成功";
        });

        // Membership.
        backend.route("authc/api/dict/membership_rights", r -> {
            List<Object> tiers = new ArrayList<>();
            MEMBERSHIPS.forEach((id, m) -> tiers.add(map("category", m[0], "rightsReleases", "发布职位免费",
                    "rightsActive", "有效期" + m[2] + "天", "rightsSee", "我的页面显示会员标识",
                    "priceList", Arrays.asList(map("priceMessage", "￥" + m[3]), map("priceMessage", m[4] + "场币"),
                            map("priceMessage", String.format(Locale.CHINA, "约￥%.2f/天", (int) m[3] / (double) (int) m[2]))))));
            return tiers;
        });
        backend.route("authc/api/member/find_times", r -> {
            List<Object> times = new ArrayList<>();
            MEMBERSHIPS.forEach((id, m) -> times.add(map("id", id, "timeName", m[1])));
            return times;
        });
        backend.route("authc/api/member/calculation", r -> {
            Object[] m = membership(r.get("id"));
            return map("price", m[3], "currenyNum", m[4]);
        });
        backend.route("authc/api/member/open", r -> {
            Object[] m = membership(r.get("id"));
            Store.User user = r.user;
            return store.newOrder(user, "2", "MembershipRights", r.get("id"), (int) m[3], (int) m[4], () -> {
                user.memberUntil = Math.max(user.memberUntil, System.currentTimeMillis()) + (int) m[2] * DAY;
                store.message(user.userId, "已开通" + m[0] + "，有效期至"
                        + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(user.memberUntil)));
            }).id;
        });

        // Invitation code: one per user, made on first ask.
        backend.route("authc/api/business/generate_code", r -> {
            while (r.user.invitationCode == null) {
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                if (store.users.values().stream().noneMatch(u -> code.equals(u.invitationCode))) {
                    r.user.invitationCode = code;
                }
            }
            return r.user.invitationCode;
        });

        // Records: 1 paid by Alipay/WeChat (can be invoiced), 2 paid with coins, 3 invoices asked for.
        backend.route("authc/api/invoice/find_list", r -> {
            String type = r.get("selectType"), from = r.opt("beginTime", ""), to = r.opt("endTime", "9999-12-31");
            List<Object> rows = new ArrayList<>();
            for (Store.Order o : store.orders) {
                Map<String, String> invoice = invoices.get(o.id);
                boolean coins = "fieldCurrency".equals(o.payMethod);
                if (!o.userId.equals(r.user.userId) || !o.paid || !(type.equals("1") ? !coins : type.equals("2") ? coins : invoice != null)) {
                    continue;
                }
                String payTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(o.payTime));
                String day = (type.equals("3") ? invoice.get("openTime") : payTime).substring(0, 10);
                if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                    rows.add(0, map("orderNum", o.id, "isOpen", o.isOpen, "paymentType", PAYMENT_TYPES.get(o.paymentType),
                            "payTime", payTime, "payAmount", String.valueOf(o.price), "openTime", invoice == null ? "" : invoice.get("openTime")));
                }
            }
            return page(r, rows);
        });
        backend.route("authc/api/invoice/draw_a_bill", r -> {
            Store.Order order = store.order(r.get("orderNum"));
            if (!order.userId.equals(r.user.userId) || !order.paid || "fieldCurrency".equals(order.payMethod)) {
                throw new Backend.Refusal("该订单不可开票");
            }
            if (order.isOpen == 1) {
                throw new Backend.Refusal("该订单已申请开票");
            }
            Map<String, String> invoice = invoiceDetails(r);
            invoice.put("openTime", Store.now());
            invoices.put(order.id, invoice);
            order.isOpen = 1;
            return "已提交";
        });
        backend.route("authc/api/invoice/find_draw_list", r -> details.getOrDefault(r.user.userId, new ArrayList<>()));
        backend.route("authc/api/invoice/save_dram_msg", r -> {
            details.computeIfAbsent(r.user.userId, id -> new ArrayList<>()).add(0, invoiceDetails(r));
            return "已保存";
        });
    }

    /** The open order of the caller named by payObjId (its type must be paymentType). */
    private static Store.Order open(Store store, Backend.Request r) {
        Store.Order order = store.order(r.get("payObjId"));
        if (!order.userId.equals(r.user.userId) || !order.paymentType.equals(r.get("paymentType"))) {
            throw new Backend.Refusal("订单不存在");
        }
        if (order.paid) {
            throw new Backend.Refusal("订单已支付");
        }
        return order;
    }

    private static Object[] membership(String id) {
        Object[] m = MEMBERSHIPS.get(id);
        if (m == null) {
            throw new Backend.Refusal("会员时长不存在");
        }
        return m;
    }

    private static Map<String, String> invoiceDetails(Backend.Request r) {
        Map<String, String> invoice = new LinkedHashMap<>();
        for (String key : INVOICE_KEYS) {
            invoice.put(key, r.get(key));
        }
        return invoice;
    }

    private static List<Object> dict(Map<String, String> dict, String label) {
        List<Object> list = new ArrayList<>();
        dict.forEach((id, text) -> list.add(map("id", id, label, text)));
        return list;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
