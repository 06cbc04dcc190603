/*
 * Part of the stand-in server: the team and its performance. The seed's "team" lists the partners
 * with their sponsor (parentId); its "trades" and "merchantRegs" say who traded or registered a
 * merchant on which day. A user's figures sum their own and their whole downline's, for the month
 * of the seed's "today" and the one before it.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class TeamRoutes {

    private final StandInServer server;

    TeamRoutes(StandInServer server) {
        this.server = server;
        server.route("/admin/api/getPreMonth.m", this::summary);
        server.route("/admin/api/getTeamWithSearchSort.m", this::team);
        server.route("/admin/api/getXpRbNew.m", req -> sections(req, 10));
        server.route("/admin/api/getMonthListNew.m", req -> sections(req, 7));
        server.route("/admin/api/getXpRb.m", this::days);
        server.route("/admin/api/getTradeAmount.m", this::tradeAmount);
        server.action("getDaiyList", req -> {
            JSONObject cache = new JSONObject();
            cache.put("teamList", new StandInServer.Page(members(id(server.loggedIn(req))), Integer.parseInt(req.query.get("page")), 20).items);
            return cache;
        });
        server.action("getBfrList", this::withoutShare);
    }

    private static String id(JSONObject user) {
        return user.getString("id");
    }

    private JSONArray seedList(String key) {
        return server.seed.getJSONArray(key);
    }

    private String month(int back) {
        String today = server.seed.getString("today");
        int m = Integer.parseInt(today.substring(5, 7)) - back;
        int y = Integer.parseInt(today.substring(0, 4));
        return m < 1 ? String.format("%04d-%02d", y - 1, m + 12) : String.format("%04d-%02d", y, m);
    }

    /** The partners below a user, at any depth, in the seed's order. */
    private List<JSONObject> members(String userId) {
        List<JSONObject> below = new ArrayList<>();
        for (Object o : seedList("team")) {
            JSONObject member = (JSONObject) o;
            if (userId.equals(member.getString("parentId"))) {
                below.add(member);
                below.addAll(members(member.getString("userId")));
            }
        }
        return below;
    }

    /** The user and everyone below them. */
    private Set<String> scope(String userId) {
        Set<String> ids = members(userId).stream().map(m -> m.getString("userId")).collect(Collectors.toCollection(TreeSet::new));
        ids.add(userId);
        return ids;
    }

    private String name(String userId) {
        for (Object o : seedList("team")) {
            if (userId.equals(((JSONObject) o).getString("userId"))) {
                return ((JSONObject) o).getString("userName");
            }
        }
        return server.users.values().stream().filter(u -> userId.equals(u.getString("id"))).findFirst()
                .map(u -> u.getString("fullName")).orElse(userId);
    }

    private List<JSONObject> records(String key, Set<String> who, Predicate<String> when) {
        return seedList(key).stream().map(o -> (JSONObject) o)
                .filter(r -> who.contains(r.getString("userId")) && when.test(r.getString("date")))
                .collect(Collectors.toList());
    }

    private static String sum(List<JSONObject> trades) {
        return trades.stream().map(t -> t.getBigDecimal("amount")).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2).toPlainString();
    }

    /** The performance tab: this month's and last month's figures, personal and team. */
    private Object summary(StandInServer.Req req) {
        String me = id(server.loggedIn(req));
        Set<String> team = scope(me);
        Set<String> self = Collections.singleton(me);
        JSONObject figures = new JSONObject();
        String[] prefixes = {"", "p"};
        for (int back = 0; back < 2; back++) {
            String month = month(back);
            String p = prefixes[back];
            List<JSONObject> own = records("trades", self, d -> d.startsWith(month));
            List<JSONObject> all = records("trades", team, d -> d.startsWith(month));
            figures.put(back == 0 ? "curmonth" : "pmonth", month);
            figures.put(p + "jye", sum(own));
            figures.put(p + "num", String.valueOf(own.size()));
            figures.put(p + "teamjye", sum(all));
            figures.put(p + "teamnum", String.valueOf(all.size()));
        }
        figures.put("posRegNum", String.valueOf(records("merchantRegs", team, d -> d.startsWith(month(0))).size()));
        return figures;
    }

    /** The home tab's card: the team's trade amount this month and its merchants new today and this month. */
    private Object tradeAmount(StandInServer.Req req) {
        Set<String> team = scope(id(server.loggedIn(req)));
        JSONObject amounts = new JSONObject();
        amounts.put("tradeAmount", sum(records("trades", team, d -> d.startsWith(month(0)))));
        amounts.put("dayNewNum", String.valueOf(records("merchantRegs", team, d -> d.equals(server.seed.getString("today"))).size()));
        amounts.put("monthNewNum", String.valueOf(records("merchantRegs", team, d -> d.startsWith(month(0))).size()));
        return amounts;
    }

    /** A figure of a day or month with its part by partner; the trade amount goes down to each merchant. */
    private JSONObject figure(String title, List<JSONObject> records, Function<List<JSONObject>, String> total, boolean byMerchant) {
        JSONObject figure = new JSONObject();
        figure.put("title", title);
        figure.put("value", total.apply(records));
        JSONArray parts = new JSONArray();
        Map<String, List<JSONObject>> byUser = records.stream().collect(Collectors.groupingBy(r -> r.getString("userId"), LinkedHashMap::new, Collectors.toList()));
        byUser.forEach((userId, own) -> {
            JSONObject part = new JSONObject();
            part.put("title", name(userId));
            part.put("value", total.apply(own));
            JSONArray merchants = new JSONArray();
            if (byMerchant) {
                own.stream().collect(Collectors.groupingBy(r -> r.getString("merchant"), LinkedHashMap::new, Collectors.toList()))
                        .forEach((merchant, trades) -> {
                            JSONObject m = new JSONObject();
                            m.put("title", merchant);
                            m.put("value", sum(trades));
                            merchants.add(m);
                        });
            }
            part.put("child", merchants);
            parts.add(part);
        });
        figure.put("child", parts);
        return figure;
    }

    /**
     * A user's performance ("userId") by day of this month (date keys of length 10) or by month
     * (length 7), newest first: each a heading, then the trade amount, trade count and new merchants.
     */
    private Object sections(StandInServer.Req req, int keyLength) {
        server.loggedIn(req);
        Set<String> who = scope(req.body.getString("userId"));
        Set<String> keys = new TreeSet<>(Comparator.reverseOrder());
        for (String kind : new String[]{"trades", "merchantRegs"}) {
            for (JSONObject r : records(kind, who, d -> keyLength == 7 || d.startsWith(month(0)))) {
                keys.add(r.getString("date").substring(0, keyLength));
            }
        }
        List<JSONArray> sections = new ArrayList<>();
        for (String key : keys) {
            JSONArray section = new JSONArray();
            JSONObject heading = new JSONObject();
            heading.put("title", key);
            heading.put("child", new JSONArray());
            section.add(heading);
            List<JSONObject> trades = records("trades", who, d -> d.startsWith(key));
            section.add(figure("交易额", trades, TeamRoutes::sum, true));
            section.add(figure("交易笔数", trades, r -> String.valueOf(r.size()), false));
            section.add(figure("新增商户", records("merchantRegs", who, d -> d.startsWith(key)), r -> String.valueOf(r.size()), false));
            sections.add(section);
        }
        return sections;
    }

    /** A partner as the team lists show them, with the count of everyone below them and of their direct ones. */
    private JSONObject member(JSONObject seed) {
        JSONObject member = (JSONObject) seed.clone();
        member.put("allyCnt", String.valueOf(members(seed.getString("userId")).size()));
        member.put("childCnt", String.valueOf(seedList("team").stream().filter(o -> seed.getString("userId").equals(((JSONObject) o).getString("parentId"))).count()));
        return member;
    }

    private static boolean certified(JSONObject member) {
        return "3".equals(member.getString("status")) || "-4".equals(member.getString("status"));
    }

    /** The accounts registered with the user as their recommender, as the team lists show a partner. */
    private List<JSONObject> recommended(JSONObject user) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject account : server.users.values()) {
            if (user.getString("mobile").equals(account.getString("recommenderMobile"))) {
                JSONObject member = new JSONObject();
                member.put("userId", id(account));
                member.put("userName", Objects.toString(account.getString("fullName"), ""));
                member.put("mobile", account.getString("mobile"));
                member.put("userLevel", Objects.toString(account.getString("userLevel"), ""));
                member.put("status", account.getString("status"));
                member.put("createTime", account.getString("createTime"));
                member.put("expectedIncome", "0.00");
                found.add(member);
            }
        }
        return found;
    }

    /**
     * The user's partners, certified ("realNameStatus" 01) or not (02), those whose name or phone
     * holds "condition", in the order "serviceProviderRankingType" names, a page at a time.
     */
    private Object team(StandInServer.Req req) {
        JSONObject body = req.body;
        String condition = body.getString("condition") == null ? "" : body.getString("condition");
        String month = month(0);
        Function<JSONObject, BigDecimal> monthAmount = m -> new BigDecimal(sum(records("trades", scope(m.getString("userId")), d -> d.startsWith(month))));
        Map<String, Comparator<JSONObject>> orders = new LinkedHashMap<>();
        orders.put("01", Comparator.comparing((JSONObject m) -> m.getString("userLevel")).reversed());
        orders.put("02", Comparator.comparing((JSONObject m) -> m.getBigDecimal("expectedIncome")).reversed());
        orders.put("03", Comparator.comparing((JSONObject m) -> m.getIntValue("allyCnt")).reversed());
        orders.put("04", Comparator.comparing((JSONObject m) -> m.getIntValue("allyCnt")));
        orders.put("05", Comparator.comparing(monthAmount).reversed());
        orders.put("06", Comparator.comparing(monthAmount));
        orders.put("07", Comparator.comparing((JSONObject m) -> records("merchantRegs", Collections.singleton(m.getString("userId")), d -> d.startsWith(month)).size()).reversed());
        List<JSONObject> found = Stream.concat(members(id(server.loggedIn(req))).stream(), recommended(req.user).stream())
                .filter(m -> certified(m) == "01".equals(body.getString("realNameStatus")))
                .filter(m -> m.getString("userName").contains(condition) || m.getString("mobile").contains(condition))
                .map(this::member)
                .sorted(orders.getOrDefault(body.getString("serviceProviderRankingType"), Comparator.comparing((JSONObject m) -> m.getString("createTime")).reversed()))
                .collect(Collectors.toList());
        JSONObject page = new JSONObject();
        page.put("data", new StandInServer.Page(found, body.getIntValue("pageNo"), body.getIntValue("pageSize")).items);
        page.put("total", found.size());
        return page;
    }

    /** The partners below "statusCode" (a user) who made no trade of their own in "month", a page ("rows") at a time. */
    private Object withoutShare(StandInServer.Req req) {
        server.loggedIn(req);
        String month = req.query.get("month");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject member : members(req.query.get("statusCode"))) {
            String userId = member.getString("userId");
            List<JSONObject> own = records("trades", Collections.singleton(userId), d -> d.startsWith(month));
            if (own.isEmpty()) {
                List<JSONObject> all = records("trades", scope(userId), d -> d.startsWith(month));
                JSONObject row = new JSONObject();
                row.put("curmonth", month);
                row.put("salser", member.getString("userName"));
                row.put("byjyze", sum(all));
                row.put("byjye", sum(own));
                row.put("xpjyze", sum(all));
                row.put("frLevel", member.getString("userLevel"));
                rows.add(row);
            }
        }
        return new StandInServer.Page(rows, Integer.parseInt(req.query.get("rows")), 20);
    }

    /**
     * A user's days of this month, newest first: their partners, merchants, the day's and the
     * month-to-date trade amount, each also by partner.
     */
    private Object days(StandInServer.Req req) {
        server.loggedIn(req);
        String userId = req.body.getString("userId");
        Set<String> who = scope(userId);
        Set<String> dates = new TreeSet<>(Comparator.reverseOrder());
        records("trades", who, d -> d.startsWith(month(0))).forEach(t -> dates.add(t.getString("date")));
        List<JSONObject> rows = new ArrayList<>();
        for (String date : dates) {
            JSONObject row = dayFigures(who, date);
            row.put("curdaiy", date);
            JSONArray parts = new JSONArray();
            for (String member : who) {
                JSONObject part = dayFigures(scope(member), date);
                part.put("salser", name(member));
                parts.add(part);
            }
            row.put("members", parts);
            rows.add(row);
        }
        return new StandInServer.Page(rows, 1, Math.max(rows.size(), 1));
    }

    private JSONObject dayFigures(Set<String> who, String date) {
        JSONObject figures = new JSONObject();
        figures.put("xpnum", String.valueOf(who.size() - 1));
        figures.put("shzs", String.valueOf(records("merchantRegs", who, d -> d.compareTo(date) <= 0).size()));
        figures.put("drzjye", sum(records("trades", who, d -> d.equals(date))));
        figures.put("dyzjye", sum(records("trades", who, d -> d.startsWith(date.substring(0, 7)) && d.compareTo(date) <= 0)));
        return figures;
    }
}
