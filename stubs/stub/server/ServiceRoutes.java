/*
 * Part of the stand-in server: the home tab's service screens. The key-attention list (重点关注),
 * computed from the agent's terminals, merchants and their trades: bound terminals not yet
 * activated, traditional-POS merchants whose review failed, and merchants that have not traded for
 * 30 days or more. The learning centre's articles and videos (seed "studyMaterials", by segment
 * "type" and tab "resourceType"): an article's page is served under /pages/, a video's under
 * /files/ (a placeholder with no frames), each with a drawn cover. The QR collection (收款): fee
 * rates by user level (seed "feeRates"), the pay link of an amount, which opens a collection order
 * (userData "payOrders": "payType" "1" WeChat or "2" Alipay, "status" 0 awaiting payment, 1 paid,
 * 2 closed), and the bills: those orders, the partners the agent brought in, the settlements to the
 * card. Also stamps the registration time on an account registered under an inviter.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

class ServiceRoutes {

    /** A merchant without a trade for this many days is asleep. */
    private static final int ASLEEP_DAYS = 30;
    /** The learning centre's segments ("type") and tabs ("resourceType": 基础, 专业, 实操). */
    private static final List<String> SEGMENTS = Arrays.asList("01", "02");
    private static final List<String> TABS = Arrays.asList("01", "02", "03");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * A file with only an MP4 "ftyp" header, which the videos' addresses serve: the stand-in has no
     * real footage.
     */
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    /** A key-attention kind: its title, what it holds, what to do, and how it is computed. */
    private static class Kind {
        final String title;
        final String desc;
        final String tips;
        /** All the entries the kind looks at (the total), and those needing attention, as detail rows. */
        final Function<StandInServer.Req, Integer> total;
        final Function<StandInServer.Req, List<JSONArray>> items;

        Kind(String title, String desc, String tips, Function<StandInServer.Req, Integer> total, Function<StandInServer.Req, List<JSONArray>> items) {
            this.title = title;
            this.desc = desc;
            this.tips = tips;
            this.total = total;
            this.items = items;
        }
    }

    private final StandInServer server;
    private final Map<String, Kind> kinds = new LinkedHashMap<>();

    ServiceRoutes(StandInServer server) throws IOException {
        this.server = server;
        kinds.put("01", new Kind("绑定未激活终端", "已绑定商户但尚未激活的终端", "请联系商户尽快刷卡激活，以免错过激活返现",
                req -> boundDevices(req).size(), this::notActivated));
        kinds.put("02", new Kind("审核失败商户", "资料审核未通过的传统POS商户", "请按失败原因修改资料后重新提交",
                req -> server.userList(req, "bposMerchants").size(), this::failedReviews));
        kinds.put("03", new Kind("沉睡商户", ASLEEP_DAYS + "天及以上没有交易的商户", "请回访商户，了解不交易的原因",
                req -> merchants(req).size(), this::asleep));
        server.route("/admin/api/getUrgentAttentionList.m", this::attentionList);
        server.route("/admin/api/getUrgentAttentionDetail.m", this::attentionDetail);

        server.files.put("/files/study-article.png", cover(new Color(0x1E, 0x88, 0xE5)));
        server.files.put("/files/study-video.png", cover(new Color(0xF5, 0x7C, 0x00)));
        for (JSONObject material : list(server.seed.getJSONArray("studyMaterials"))) {
            if (isArticle(material)) {
                server.pages.put("/pages/study-" + material.getString("id") + ".html", material.getString("content"));
            } else {
                server.files.put("/files/study-" + material.getString("id") + ".mp4", VIDEO);
            }
        }
        server.route("/admin/api/getPxzlList.m", this::studyList);

        server.route("/user/account/rate/list.m", this::feeRates);
        server.route("/user/account/order/pay.m", this::payLink);
        server.route("/user/account/order/list.m", req -> inMillis(window(req, payOrders(req), "createTime")));
        server.route("/user/account/share/list.m", req -> window(req, invited(req), "shareTime"));
        server.route("/user/account/cash/list.m", req -> window(req, cashRows(req), "createTime"));

        StandInServer.Handler register = server.handler("/user/user/register.m");
        server.route("/user/user/register.m", req -> registered(req, register));
    }

    // ----------------------------------------------------------------- helpers

    private static List<JSONObject> list(JSONArray array) {
        return array.stream().map(o -> (JSONObject) o).collect(Collectors.toList());
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private LocalDate today() {
        // The date comes from the seed's fixed "today", not the clock. Idle days, settlement
        // states and order numbers therefore come out the same on every run. Only the time of day
        // in stamp reads the clock.
        return LocalDate.parse(server.seed.getString("today"));
    }

    /** The time of a new entry: today at the clock's time, after every entry of the list (by "key"). */
    private String stamp(List<JSONObject> entries, String key) {
        String time = server.seed.getString("today") + " " + new SimpleDateFormat("HH:mm:ss").format(new Date());
        String latest = entries.stream().map(e -> e.getString(key)).filter(t -> t != null).max(Comparator.naturalOrder()).orElse("");
        return time.compareTo(latest) > 0 ? time : LocalDateTime.parse(latest, TIME).plusSeconds(1).format(TIME);
    }

    /** One line of a detail card. */
    private static JSONObject line(String key, String value) {
        JSONObject line = new JSONObject(true);
        line.put("key", key);
        line.put("value", value);
        return line;
    }

    private static JSONArray card(JSONObject... lines) {
        JSONArray card = new JSONArray();
        card.addAll(Arrays.asList(lines));
        return card;
    }

    /** A whole-number query or body value; missing gives the default, anything else but a number from "least" up is refused. */
    private static int number(String text, int fallback, int least) {
        if (empty(text)) {
            return fallback;
        }
        try {
            int n = Integer.parseInt(text.trim());
            if (n >= least) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new StandInServer.Fail("300", "分页参数有误");
    }

    // ----------------------------------------------------------------- key attention

    /** The agent's own terminals bound to a merchant. */
    private List<JSONObject> boundDevices(StandInServer.Req req) {
        String me = server.loggedIn(req).getString("id");
        return list(server.userList(req, "posDevices")).stream()
                .filter(d -> me.equals(d.getString("owner")) && "01".equals(d.getString("bindState")))
                .collect(Collectors.toList());
    }

    /** The bound terminals without an activation, with their merchant and when it was bound (MPOS merchants). */
    private List<JSONArray> notActivated(StandInServer.Req req) {
        List<JSONObject> mpos = list(server.userList(req, "mposMerchants"));
        List<JSONArray> cards = new ArrayList<>();
        for (JSONObject device : boundDevices(req)) {
            if (!empty(device.getString("activateTime"))) {
                continue;
            }
            String bound = mpos.stream().filter(m -> device.getString("deviceNum").equals(m.getString("deviceNum")))
                    .map(m -> m.getString("createTime")).findFirst().orElse("");
            cards.add(card(line("商户名称", device.getString("merchantName")), line("终端号", device.getString("deviceNum")),
                    line("终端类型", device.getString("productName")), line("绑定时间", bound)));
        }
        return cards;
    }

    /** The traditional-POS merchants whose review failed ("01"), newest first, with the reason. */
    private List<JSONArray> failedReviews(StandInServer.Req req) {
        return list(server.userList(req, "bposMerchants")).stream()
                .filter(m -> "01".equals(m.getString("status")))
                .sorted(Comparator.comparing((JSONObject m) -> m.getString("createTime")).reversed())
                .map(m -> card(line("商户名称", empty(m.getString("businessName")) ? m.getString("customerName") : m.getString("businessName")),
                        line("联系电话", m.getString("phone")), line("机具号", m.getString("machineSerialNumber")),
                        line("提交时间", m.getString("createTime")), line("失败原因", m.getString("reasons"))))
                .collect(Collectors.toList());
    }

    /**
     * The merchants that may trade: every MPOS merchant (bound at its creation) and the opened
     * ("02") traditional-POS ones, each as name, phone, device, the day it could first trade and
     * its last trade day ("" when none), from the seed's "merchantTrades".
     */
    private List<JSONObject> merchants(StandInServer.Req req) {
        List<JSONObject> trades = list(server.seed.getJSONArray("merchantTrades"));
        Function<Stream<JSONObject>, String> last = s -> s.map(t -> t.getString("tradeDate")).max(Comparator.naturalOrder()).orElse("");
        List<JSONObject> merchants = new ArrayList<>();
        for (JSONObject m : list(server.userList(req, "mposMerchants"))) {
            String device = m.getString("deviceNum");
            merchants.add(merchant(m.getString("customerName"), m.getString("customerPhone"), device, m.getString("createTime").substring(0, 10),
                    last.apply(trades.stream().filter(t -> "mpos".equals(t.getString("posType")) && device.equals(t.getString("deviceNum"))))));
        }
        for (JSONObject m : list(server.userList(req, "bposMerchants"))) {
            if ("02".equals(m.getString("status"))) {
                String code = m.getString("businessId");
                merchants.add(merchant(empty(m.getString("businessName")) ? m.getString("customerName") : m.getString("businessName"),
                        m.getString("phone"), m.getString("machineSerialNumber"), m.getString("openDate"),
                        last.apply(trades.stream().filter(t -> "bpos".equals(t.getString("posType")) && code.equals(t.getString("posMerchantCode"))))));
            }
        }
        return merchants;
    }

    private JSONObject merchant(String name, String phone, String device, String since, String lastTrade) {
        JSONObject m = new JSONObject(true);
        m.put("name", name);
        m.put("phone", phone);
        m.put("device", device);
        m.put("lastTrade", lastTrade);
        m.put("idleDays", ChronoUnit.DAYS.between(LocalDate.parse(lastTrade.isEmpty() ? since : lastTrade), today()));
        return m;
    }

    /** The merchants idle for ASLEEP_DAYS days or more (since their last trade, or since they could trade), longest first. */
    private List<JSONArray> asleep(StandInServer.Req req) {
        return merchants(req).stream()
                .filter(m -> m.getLongValue("idleDays") >= ASLEEP_DAYS)
                .sorted(Comparator.comparing((JSONObject m) -> m.getLongValue("idleDays")).reversed())
                .map(m -> card(line("商户名称", m.getString("name")), line("联系电话", m.getString("phone")), line("机具号", m.getString("device")),
                        line("最近交易", m.getString("lastTrade").isEmpty() ? "暂无交易" : m.getString("lastTrade")),
                        line("未交易天数", m.getLongValue("idleDays") + "天")))
                .collect(Collectors.toList());
    }

    /**
     * The key-attention kinds of the logged-in agent (UrgentAttentionBean): each with its "type"
     * (the detail's key), title, description, tip, how many entries need attention ("count") and
     * how many the kind looks at ("totalNum"). Refused when not logged in.
     */
    private Object attentionList(StandInServer.Req req) {
        server.loggedIn(req);
        List<JSONObject> rows = new ArrayList<>();
        kinds.forEach((type, kind) -> {
            JSONObject row = new JSONObject(true);
            row.put("type", type);
            row.put("title", kind.title);
            row.put("desc", kind.desc);
            row.put("tips", kind.tips);
            row.put("count", String.valueOf(kind.items.apply(req).size()));
            row.put("totalNum", String.valueOf(kind.total.apply(req)));
            rows.add(row);
        });
        return rows;
    }

    /**
     * The entries of one kind ("type"), page "page" (from 1) of "limit" (20 when not sent): each a
     * card of key / value lines (UrgentAttentionDetailBean). Refused: not logged in, a type that is
     * not one of the list's, a page or limit that is not a number from 1 up.
     */
    private Object attentionDetail(StandInServer.Req req) {
        server.loggedIn(req);
        Kind kind = kinds.get(req.body.getString("type"));
        if (kind == null) {
            throw new StandInServer.Fail("300", "关注类型不存在");
        }
        return new StandInServer.Page(kind.items.apply(req), number(req.body.getString("page"), 1, 1), number(req.body.getString("limit"), 20, 1));
    }

    // ----------------------------------------------------------------- learning centre

    private static boolean isArticle(JSONObject material) {
        return "01".equals(material.getString("resourcesType"));
    }

    /** A plain 320 by 180 cover in one colour, with a lighter band, as a PNG. */
    private static byte[] cover(Color color) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 180);
        g.setColor(color.brighter());
        g.fillRect(0, 120, 320, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The learning centre's items of a segment ("type" "01" or "02") and tab ("resourceType" "01"
     * 基础, "02" 专业, "03" 实操), as UnionClass: "resourcesType" "01" an article whose
     * "resourcesPath" is its page, "02" a video whose path is its file; "smallGraph" the cover;
     * "studyMode" and "studyType" the segment and tab. Refused: a segment or tab not offered.
     */
    private Object studyList(StandInServer.Req req) {
        String type = req.body.getString("type");
        String tab = req.body.getString("resourceType");
        if (!SEGMENTS.contains(type) || !TABS.contains(tab)) {
            throw new StandInServer.Fail("300", "请选择课程分类");
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject material : list(server.seed.getJSONArray("studyMaterials"))) {
            if (type.equals(material.getString("type")) && tab.equals(material.getString("resourceType"))) {
                String id = material.getString("id");
                JSONObject item = new JSONObject(true);
                item.put("id", id);
                item.put("title", material.getString("title"));
                item.put("resourcesType", material.getString("resourcesType"));
                item.put("resourcesPath", server.url() + (isArticle(material) ? "pages/study-" + id + ".html" : "files/study-" + id + ".mp4"));
                item.put("smallGraph", server.url() + (isArticle(material) ? "files/study-article.png" : "files/study-video.png"));
                item.put("studyMode", type);
                item.put("studyType", tab);
                items.add(item);
            }
        }
        return items;
    }

    // ----------------------------------------------------------------- QR collection

    /** The fee rates of the account's level (seed "feeRates"; an account without a level is level 1). */
    private List<JSONObject> rates(JSONObject user) {
        String level = empty(user.getString("userLevel")) ? "1" : user.getString("userLevel");
        return list(server.seed.getJSONArray("feeRates")).stream().filter(r -> level.equals(r.getString("userLevel"))).map(r -> {
            JSONObject rate = (JSONObject) r.clone();
            rate.remove("userLevel");
            rate.put("type", Integer.parseInt(level));
            return rate;
        }).collect(Collectors.toList());
    }

    /**
     * The logged-in account's fee rates (FeeRate), one per way to pay ("payType" 1 WeChat, 2
     * Alipay): the T0 and T1 rates in percent, the fee per payment, the limit per payment in yuan,
     * and "type" the level they belong to. Refused when not logged in.
     */
    private Object feeRates(StandInServer.Req req) {
        return rates(server.loggedIn(req));
    }

    /**
     * Opens a collection order of "amount" yuan paid by "type" (1 WeChat, 2 Alipay) and answers the
     * address of its pay page, which names the order, the agent's phone, the amount and the way to
     * pay. Refused: not logged in, a way to pay without a fee rate, an empty amount, one that is
     * not a positive number of yuan with at most two decimals, or over the way's limit per payment.
     */
    private Object payLink(StandInServer.Req req) {
        JSONObject user = server.loggedIn(req);
        String type = req.query.get("type");
        JSONObject rate = rates(user).stream().filter(r -> r.getString("payType").equals(type)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "请选择收款方式"));
        String text = req.query.get("amount");
        if (empty(text)) {
            throw new StandInServer.Fail("300", "请输入支付金额");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail("300", "输入金额有误");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            throw new StandInServer.Fail("300", "输入金额有误");
        }
        BigDecimal limit = rate.getBigDecimal("perLimit");
        if (amount.compareTo(limit) > 0) {
            throw new StandInServer.Fail("300", "超过单笔限额" + limit.toPlainString() + "元");
        }
        JSONArray orders = server.userList(req, "payOrders");
        JSONObject order = new JSONObject(true);
        order.put("orderNo", "PO" + server.seed.getString("today").replace("-", "") + String.format("%03d", orders.size() + 1));
        order.put("payType", type);
        order.put("amount", money(amount));
        order.put("status", 0);
        order.put("createTime", stamp(list(orders), "createTime"));
        orders.add(order);
        return server.url() + "pages/cashier.html?orderNo=" + order.getString("orderNo") + "&agent=" + user.getString("mobile")
                + "&amount=" + order.getString("amount") + "&payType=" + type;
    }

    /**
     * Rows newest first (by their time under "key", "yyyy-MM-dd HH:mm:ss"), from row "cursor" (0
     * first), "pageSize" of them (20 when not sent). Refused: a cursor or size that is not a number
     * (from 0, from 1).
     */
    private static List<JSONObject> window(StandInServer.Req req, List<JSONObject> rows, String key) {
        int from = number(req.query.get("cursor"), 0, 0);
        int size = number(req.query.get("pageSize"), 20, 1);
        List<JSONObject> sorted = rows.stream().sorted(Comparator.comparing((JSONObject r) -> r.getString(key)).reversed()).collect(Collectors.toList());
        return sorted.subList(Math.min(from, sorted.size()), (int) Math.min(sorted.size(), (long) from + size));
    }

    /**
     * The collection orders (OrderRecord) in the fields the bill row shows: "status" the pay type
     * 1 WeChat / 2 Alipay, "goodsName" the amount, "address" the state (待支付, 已支付, 已关闭 with
     * the reason in "remark"); also number, the agent as the shop, amount, "payType", and
     * "createTime" as stored; inMillis turns it into the epoch milliseconds the app reads once the
     * page is cut.
     */
    private List<JSONObject> payOrders(StandInServer.Req req) {
        JSONObject user = server.loggedIn(req);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : list(server.userList(req, "payOrders"))) {
            JSONObject row = new JSONObject(true);
            row.put("orderNo", order.getString("orderNo"));
            row.put("shopName", empty(user.getString("fullName")) ? user.getString("mobile") : user.getString("fullName"));
            row.put("address", new String[]{"待支付", "已支付", "已关闭"}[order.getIntValue("status")]);
            row.put("goodsName", order.getString("amount") + "元");
            row.put("amount", order.getString("amount"));
            row.put("payType", order.getString("payType"));
            row.put("status", order.getIntValue("payType"));
            row.put("remark", empty(order.getString("remark")) ? "" : order.getString("remark"));
            row.put("createTime", order.getString("createTime"));
            rows.add(row);
        }
        return rows;
    }

    /** The rows with "createTime" as epoch milliseconds of this machine's time zone, as OrderRecord formats it back. */
    private static List<JSONObject> inMillis(List<JSONObject> rows) {
        rows.forEach(r -> r.put("createTime", String.valueOf(LocalDateTime.parse(r.getString("createTime"), TIME)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())));
        return rows;
    }

    /**
     * The partners the agent brought in (ShareRecord): their direct partners in the seed's "team"
     * and the accounts registered with the agent as inviter, with name (the phone when they have
     * none), phone, the time they joined ("shareTime") and avatar ("" when none).
     */
    private List<JSONObject> invited(StandInServer.Req req) {
        JSONObject user = server.loggedIn(req);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject member : list(server.seed.getJSONArray("team"))) {
            if (user.getString("id").equals(member.getString("parentId"))) {
                rows.add(shared(member.getString("userName"), member.getString("mobile"), member.getString("createTime"), null));
            }
        }
        for (JSONObject account : server.users.values()) {
            if (user.getString("mobile").equals(account.getString("recommenderMobile"))
                    && rows.stream().noneMatch(r -> r.getString("phone").equals(account.getString("mobile")))) {
                rows.add(shared(account.getString("fullName"), account.getString("mobile"), account.getString("createTime"), account.getString("avatar")));
            }
        }
        return rows;
    }

    private static JSONObject shared(String name, String phone, String time, String avatar) {
        JSONObject row = new JSONObject(true);
        row.put("nickname", empty(name) ? phone : name);
        row.put("phone", phone);
        row.put("shareTime", time == null ? "" : time);
        row.put("avatar", avatar == null ? "" : avatar);
        return row;
    }

    /**
     * The settlements to the card (CashRecord): title, amount, time, "status" 已到账 from the day
     * after submitting (处理中 on the day), and the card and fee in "remark".
     */
    private List<JSONObject> cashRows(StandInServer.Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject settlement : list(server.userList(req, "settlements"))) {
            String card = settlement.getString("bankCard");
            JSONObject row = new JSONObject(true);
            row.put("title", "结算到银行卡");
            row.put("amount", settlement.getString("cash"));
            row.put("createTime", settlement.getString("createTime"));
            row.put("status", LocalDate.parse(settlement.getString("createTime").substring(0, 10)).isBefore(today()) ? "已到账" : "处理中");
            row.put("remark", settlement.getString("bankName") + " 尾号" + card.substring(card.length() - 4) + "，手续费" + settlement.getString("fee") + "元");
            rows.add(row);
        }
        return rows;
    }

    // ----------------------------------------------------------------- registration

    /**
     * Registers as before (the "userRegist" code of the new phone, an inviter "fromUser" that has
     * an account, a password of six or more), and keeps when the account was made, which the
     * inviter's share list shows.
     */
    private Object registered(StandInServer.Req req, StandInServer.Handler register) throws Exception {
        Object answer = register.handle(req);
        JSONObject account = server.user(req.body.getString("mobile"));
        account.put("createTime", stamp(new ArrayList<>(server.users.values()), "createTime"));
        return answer;
    }
}
