/*
 * Part of the stand-in server: the agent's terminals (终端). The logged-in agent's view of the
 * devices (userData "posDevices") holds theirs and those that went to or came from a partner, each
 * with its current "owner" (a user id), product, bind state ("00" unbound, "01" bound to
 * "merchantName", "02" unbound again) and, once activated, its "activateTime". The batches the
 * devices came in (userData "posTransfers") say who gave them ("giver", "0" for headquarters) to
 * whom ("receiver"), how ("broadHeading": "01" purchase, "02" gift, "03" transfer), with which
 * order number, cash-back policy and end date, and which devices, less those given back
 * ("backDevices"). A device's batch is the newest that gave it to its owner and was not undone;
 * its cash-back is paid ("01") once activated, over ("02") after the batch's end date, else still
 * to come ("00"). A transfer to a direct partner makes a new batch; a transfer back undoes part of
 * one. Also the recycled-terminal exchange (循环送) of the loop-send devices (userData
 * "loopDevices", one product per entry of the seed's "loopCampaigns").
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class TerminalRoutes {

    private static final String HEADQUARTERS = "0";
    /** The query's kinds, as the overview's rows: held, bought, transferred out. */
    private static final Map<String, String> SEARCH_TYPES = names("01", "我的终端", "02", "采购终端", "03", "拨出终端");
    private static final Map<String, String> BIND_STATES = names("00", "未绑定", "01", "已绑定", "02", "已解绑");
    private static final Map<String, String> CASH_BACK_STATES = names("00", "未返现", "01", "已返现", "02", "返现结束");
    /** The kinds of cash-back, coded as BodyCashBack sends them. */
    private static final Map<String, String> CASH_BACK_TYPES = names("00", "押金返还", "01", "现金返现", "02", "机具返现", "03", "流量费");
    private static final Map<String, String> BROAD_HEADINGS = names("01", "采购", "02", "赠送", "03", "划拨");
    private static final Map<String, String> SHELF_STATES = names("05", "已上架", "06", "已下架");
    private static final int PAGE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StandInServer server;

    TerminalRoutes(StandInServer server) {
        this.server = server;
        StandInServer.Handler redeem = server.handler("/admin/api/submitPosLoop.m");
        server.route("/admin/api/getTerminalManageNum.m", this::overview);
        server.route("/admin/api/getTerminalSearchParams.m", req -> searchParams());
        server.route("/admin/api/queryTerminal.m", this::query);
        server.route("/admin/api/getTerminalDetail.m", this::detail);
        server.route("/admin/api/getServiceProvider.m", this::providers);
        server.route("/admin/api/getGiftType.m", req -> options(BROAD_HEADINGS, "broadHeading", "broadHeadingName"));
        server.route("/admin/api/getChooseTransferRecordList.m", this::batchesToTransfer);
        server.route("/admin/api/getChooseTerminalList.m", this::transferable);
        server.route("/admin/api/transferTerminal.m", this::transfer);
        server.route("/admin/api/getMyReceiveRecord.m", req -> records(req, "receiver", "giver"));
        server.route("/admin/api/getMySendRecord.m", req -> records(req, "giver", "receiver"));
        server.route("/admin/api/getTransferDetail.m", this::transferDetail);
        server.route("/admin/api/getTerminalBackList.m", req -> rows(returnable(req, sent(req, req.body.getString("darId")))));
        server.route("/admin/api/terminalTransferBack.m", this::transferBack);
        server.route("/admin/api/getLoopPos.m", this::loopProducts);
        server.route("/admin/api/terminalConvert.m", req -> convert(req, redeem));
        server.route("/admin/api/queryExchangeRecord.m", this::exchangeRecords);
    }

    // ----------------------------------------------------------------- helpers

    private static Map<String, String> names(String... pairs) {
        Map<String, String> names = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            names.put(pairs[i], pairs[i + 1]);
        }
        return names;
    }

    /** The codes and names as a list of choices ({"code", "name"} unless other keys are given). */
    private static JSONArray options(Map<String, String> names, String codeKey, String nameKey) {
        JSONArray options = new JSONArray();
        names.forEach((code, name) -> {
            JSONObject option = new JSONObject(true);
            option.put(codeKey, code);
            option.put(nameKey, name);
            options.add(option);
        });
        return options;
    }

    private static List<JSONObject> list(JSONArray array) {
        return array.stream().map(o -> (JSONObject) o).collect(Collectors.toList());
    }

    private static List<String> strings(JSONObject o, String key) {
        JSONArray array = o.getJSONArray(key);
        return array == null ? Collections.emptyList() : array.toJavaList(String.class);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** True when nothing is asked for, or the value is the one asked for. */
    private static boolean is(String wanted, String value) {
        return empty(wanted) || wanted.trim().equals(value);
    }

    /** The rows after the one whose id is the cursor (all of them for no cursor), at most size of them. */
    private static List<JSONObject> after(List<JSONObject> rows, String cursor, int size) {
        int from = 0;
        if (!empty(cursor)) {
            from = rows.size();
            for (int i = 0; i < rows.size(); i++) {
                if (cursor.equals(rows.get(i).getString("id"))) {
                    from = i + 1;
                }
            }
        }
        return rows.subList(from, rows.size()).stream().limit(size > 0 ? size : PAGE).collect(Collectors.toList());
    }

    private String today() {
        return server.seed.getString("today");
    }

    private String me(StandInServer.Req req) {
        return server.loggedIn(req).getString("id");
    }

    /** Headquarters, a partner of the team or an account, by user id. */
    private String name(String userId) {
        if (HEADQUARTERS.equals(userId)) {
            return "总部";
        }
        for (JSONObject member : list(server.seed.getJSONArray("team"))) {
            if (member.getString("userId").equals(userId)) {
                return member.getString("userName");
            }
        }
        return server.users.values().stream().filter(u -> u.getString("id").equals(userId)).findFirst()
                .map(u -> u.getString("fullName")).orElse(userId);
    }

    /** The partners directly below the user. */
    private List<JSONObject> partners(String userId) {
        return list(server.seed.getJSONArray("team")).stream().filter(m -> userId.equals(m.getString("parentId"))).collect(Collectors.toList());
    }

    /** The partners below the user, at every level. */
    private Set<String> below(String userId) {
        Set<String> found = new TreeSet<>();
        for (JSONObject member : partners(userId)) {
            found.add(member.getString("userId"));
            found.addAll(below(member.getString("userId")));
        }
        return found;
    }

    private List<JSONObject> devices(StandInServer.Req req) {
        return list(server.userList(req, "posDevices"));
    }

    private JSONObject device(StandInServer.Req req, String deviceNum) {
        return devices(req).stream().filter(d -> d.getString("deviceNum").equals(deviceNum)).findFirst().orElse(null);
    }

    private List<JSONObject> batches(StandInServer.Req req) {
        return list(server.userList(req, "posTransfers"));
    }

    /** Whether a batch still counts for a device: it holds it and did not give it back. */
    private static boolean holds(JSONObject batch, String deviceNum) {
        return strings(batch, "devices").contains(deviceNum) && !strings(batch, "backDevices").contains(deviceNum);
    }

    private static JSONObject newest(List<JSONObject> batches, Predicate<JSONObject> which) {
        return batches.stream().filter(which).max(Comparator.comparing(b -> b.getString("createTime"))).orElse(null);
    }

    /** The batch that gave a device to its owner. */
    private JSONObject batchOf(StandInServer.Req req, JSONObject device) {
        return newest(batches(req), b -> b.getString("receiver").equals(device.getString("owner")) && holds(b, device.getString("deviceNum")));
    }

    private String cashBackState(StandInServer.Req req, JSONObject device) {
        if (!empty(device.getString("activateTime"))) {
            return "01";
        }
        JSONObject batch = batchOf(req, device);
        return batch != null && batch.getString("rebateValidEndTime").compareTo(today()) < 0 ? "02" : "00";
    }

    private String productOf(StandInServer.Req req, JSONObject batch) {
        return strings(batch, "devices").stream().map(n -> device(req, n)).filter(d -> d != null).findFirst()
                .map(d -> d.getString("productName")).orElse("");
    }

    /** A batch's cash-back policy with each kind's name. */
    private static JSONArray cashBacks(JSONObject batch) {
        JSONArray rows = new JSONArray();
        for (JSONObject cashBack : list(batch.getJSONArray("cashBackList"))) {
            JSONObject row = new JSONObject(true);
            row.put("cashBackType", cashBack.getString("cashBackType"));
            row.put("cashBackName", CASH_BACK_TYPES.get(cashBack.getString("cashBackType")));
            row.put("cashBackAmount", cashBack.getString("cashBackAmount"));
            rows.add(row);
        }
        return rows;
    }

    /** Devices as the terminal pickers list them (ChooseTerminalBean). */
    private static JSONArray rows(List<JSONObject> devices) {
        JSONArray rows = new JSONArray();
        for (JSONObject device : devices) {
            JSONObject row = new JSONObject(true);
            row.put("id", device.getString("id"));
            row.put("deviceNum", device.getString("deviceNum"));
            rows.add(row);
        }
        return rows;
    }

    /** Device numbers in their order: shorter ones first, then as text. */
    private static final Comparator<String> SERIAL = Comparator.comparing(String::length).thenComparing(Comparator.naturalOrder());

    // ----------------------------------------------------------------- overview and query

    /**
     * The devices of a query kind, by device number, each with the batch that puts it there: "01"
     * those the agent holds (the batch that gave it to them), "02" those they bought, wherever they
     * are now (the purchase), "03" those they transferred out and did not get back (that transfer).
     * With the request's "includeLower" "1", "01" also those the partners below the agent hold.
     */
    private List<JSONObject[]> devicesOf(StandInServer.Req req, String searchType) {
        String me = me(req);
        List<JSONObject> batches = batches(req);
        Set<String> holders = "1".equals(req.body.getString("includeLower")) ? below(me) : new TreeSet<>();
        holders.add(me);
        List<JSONObject[]> found = new ArrayList<>();
        for (JSONObject device : devices(req)) {
            String num = device.getString("deviceNum");
            JSONObject batch;
            if ("02".equals(searchType)) {
                batch = newest(batches, b -> me.equals(b.getString("receiver")) && "01".equals(b.getString("broadHeading")) && strings(b, "devices").contains(num));
            } else if ("03".equals(searchType)) {
                batch = newest(batches, b -> me.equals(b.getString("giver")) && holds(b, num));
            } else {
                batch = holders.contains(device.getString("owner")) ? batchOf(req, device) : null;
            }
            if (batch != null) {
                found.add(new JSONObject[]{device, batch});
            }
        }
        found.sort(Comparator.comparing(p -> p[0].getString("deviceNum"), SERIAL));
        return found;
    }

    /**
     * The overview: for the agent's held ("01"), bought ("02") and transferred-out ("03") devices
     * the count, and how many are unbound, bound, unbound again, and whose cash-back is to come,
     * paid or over; every count a string.
     */
    private Object overview(StandInServer.Req req) {
        JSONArray rows = new JSONArray();
        for (String type : SEARCH_TYPES.keySet()) {
            List<JSONObject> found = devicesOf(req, type).stream().map(p -> p[0]).collect(Collectors.toList());
            Map<String, Long> cashBack = found.stream().collect(Collectors.groupingBy(d -> cashBackState(req, d), Collectors.counting()));
            Map<String, Long> bind = found.stream().collect(Collectors.groupingBy(d -> d.getString("bindState"), Collectors.counting()));
            JSONObject row = new JSONObject(true);
            row.put("type", type);
            row.put("deviceCount", String.valueOf(found.size()));
            row.put("unBinding", String.valueOf(bind.getOrDefault("00", 0L)));
            row.put("binding", String.valueOf(bind.getOrDefault("01", 0L)));
            row.put("untying", String.valueOf(bind.getOrDefault("02", 0L)));
            row.put("unCashBack", String.valueOf(cashBack.getOrDefault("00", 0L)));
            row.put("cashBacked", String.valueOf(cashBack.getOrDefault("01", 0L)));
            row.put("cashBackOver", String.valueOf(cashBack.getOrDefault("02", 0L)));
            rows.add(row);
        }
        return rows;
    }

    /**
     * The query form's choices: the kinds ("type"), the bind states ("bindState") and the cash-back
     * states ("standState"), the paid one with the kinds of cash-back as its children.
     */
    private Object searchParams() {
        JSONObject params = new JSONObject(true);
        params.put("type", options(SEARCH_TYPES, "code", "name"));
        params.put("bindState", options(BIND_STATES, "code", "name"));
        JSONArray states = options(CASH_BACK_STATES, "code", "name");
        for (JSONObject state : list(states)) {
            state.put("children", "01".equals(state.getString("code")) ? options(CASH_BACK_TYPES, "code", "name") : new JSONArray());
        }
        params.put("standState", states);
        return params;
    }

    /**
     * The devices of the kind "searchType" ("01" held, the default; "02" bought; "03" transferred
     * out), by device number, 20 after the one whose id is "id": only those now with partner
     * "userId", whose number holds "deviceNum", in bind state "bindState", cash-back state
     * "standState" (with a kind "cashBackType" in their policy) and whose batch is dated from
     * "startTime" to "endTime" ("yyyy-MM-dd"), each one as TerminalQueryBean: the owner named only
     * when it is not the agent. With "includeLower" "1" the held ones of the partners below count.
     */
    private Object query(StandInServer.Req req) {
        JSONObject body = req.body;
        String type = SEARCH_TYPES.containsKey(body.getString("searchType")) ? body.getString("searchType") : "01";
        String me = me(req);
        String from = body.getString("startTime");
        String to = body.getString("endTime");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject[] pair : devicesOf(req, type)) {
            JSONObject device = pair[0];
            String day = pair[1].getString("createTime").substring(0, 10);
            String cashBack = cashBackState(req, device);
            JSONObject batch = batchOf(req, device);
            String cashBackType = body.getString("cashBackType");
            if (!is(body.getString("userId"), device.getString("owner"))
                    || !(empty(body.getString("deviceNum")) || device.getString("deviceNum").contains(body.getString("deviceNum").trim()))
                    || !is(body.getString("bindState"), device.getString("bindState"))
                    || !is(body.getString("standState"), cashBack)
                    || !(empty(cashBackType) || batch != null && list(batch.getJSONArray("cashBackList")).stream().anyMatch(c -> cashBackType.trim().equals(c.getString("cashBackType"))))
                    || !empty(from) && day.compareTo(from.trim().substring(0, Math.min(10, from.trim().length()))) < 0
                    || !empty(to) && day.compareTo(to.trim().substring(0, Math.min(10, to.trim().length()))) > 0) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("id", device.getString("id"));
            row.put("deviceNum", device.getString("deviceNum"));
            row.put("productName", device.getString("productName"));
            row.put("deviceStatus", device.getString("bindState"));
            row.put("deviceStatusName", BIND_STATES.get(device.getString("bindState")));
            row.put("cashBackStatus", cashBack);
            row.put("cashBackStatusName", CASH_BACK_STATES.get(cashBack));
            row.put("owner", me.equals(device.getString("owner")) ? "" : name(device.getString("owner")));
            rows.add(row);
        }
        return after(rows, body.getString("id"), PAGE);
    }

    /**
     * One of the agent's devices ("id": held, bought or transferred out, or held by a partner below
     * them; others are refused) as
     * TerminalDetailBean: its batch's order number, cash-back end date and policy, who gave it to
     * its owner ("allocateUser") and the owner ("currentOwner"), and its bind state.
     */
    private Object detail(StandInServer.Req req) {
        String id = req.body.getString("id");
        JSONObject device = Stream.concat(SEARCH_TYPES.keySet().stream().flatMap(t -> devicesOf(req, t).stream()).map(p -> p[0]),
                        devices(req).stream().filter(d -> below(me(req)).contains(d.getString("owner"))))
                .filter(d -> d.getString("id").equals(id)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "终端不存在"));
        JSONObject batch = batchOf(req, device);
        JSONObject detail = new JSONObject(true);
        detail.put("id", id);
        detail.put("deviceNum", device.getString("deviceNum"));
        detail.put("orderNum", batch == null ? "" : batch.getString("orderNum"));
        detail.put("endTime", batch == null ? "" : batch.getString("rebateValidEndTime"));
        detail.put("allocateUser", batch == null ? "" : name(batch.getString("giver")));
        detail.put("currentOwner", name(device.getString("owner")));
        detail.put("deviceStatus", device.getString("bindState"));
        detail.put("deviceStatusName", BIND_STATES.get(device.getString("bindState")));
        detail.put("cashBackList", batch == null ? new JSONArray() : cashBacks(batch));
        return detail;
    }

    // ----------------------------------------------------------------- transferring

    /** The agent's direct partners whose name or phone holds "condition", page "pageNo" of "pageSize". */
    private Object providers(StandInServer.Req req) {
        String condition = req.body.getString("condition") == null ? "" : req.body.getString("condition").trim();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject member : partners(me(req))) {
            if (member.getString("userName").contains(condition) || member.getString("mobile").contains(condition)) {
                JSONObject row = new JSONObject(true);
                row.put("id", member.getString("userId"));
                row.put("fullName", member.getString("userName"));
                row.put("mobile", member.getString("mobile"));
                found.add(row);
            }
        }
        int size = req.body.getIntValue("pageSize");
        return new StandInServer.Page(found, Math.max(1, req.body.getIntValue("pageNo")), size > 0 ? size : PAGE);
    }

    /** The devices of a batch the agent received that they may pass on: still theirs through it, and never bound. */
    private List<JSONObject> transferableOf(StandInServer.Req req, JSONObject batch) {
        String me = me(req);
        List<JSONObject> found = new ArrayList<>();
        for (String num : strings(batch, "devices")) {
            JSONObject device = device(req, num);
            if (device != null && me.equals(device.getString("owner")) && "00".equals(device.getString("bindState")) && batchOf(req, device) == batch) {
                found.add(device);
            }
        }
        return found;
    }

    /**
     * The batches the agent received that still have devices to pass on, newest first: those of
     * gift type "broadHeading" with such a device whose number holds "deviceNum"; "pageSize" of
     * them after the one whose id is "oldId", as {"resultList": ChooseTransferRecordBean rows (the
     * count to pass on, the policy's amounts as the most that may be passed on, the end date and
     * whether it is past, "cashBackOutOfDate" "1"), "total": all that match}.
     */
    private Object batchesToTransfer(StandInServer.Req req) {
        String me = me(req);
        String num = req.body.getString("deviceNum");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject batch : batches(req)) {
            List<JSONObject> free = transferableOf(req, batch);
            if (!me.equals(batch.getString("receiver")) || free.isEmpty() || !is(req.body.getString("broadHeading"), batch.getString("broadHeading"))
                    || !empty(num) && free.stream().noneMatch(d -> d.getString("deviceNum").contains(num.trim()))) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("id", batch.getString("id"));
            row.put("productName", productOf(req, batch));
            row.put("orderNum", batch.getString("orderNum"));
            row.put("broadHeading", batch.getString("broadHeading"));
            row.put("broadHeadingName", BROAD_HEADINGS.get(batch.getString("broadHeading")));
            row.put("num", strings(batch, "devices").size());
            row.put("deviceCount", String.valueOf(free.size()));
            row.put("rebateValidEndTime", batch.getString("rebateValidEndTime"));
            row.put("cashBackOutOfDate", batch.getString("rebateValidEndTime").compareTo(today()) < 0 ? "1" : "0");
            row.put("cashBackList", cashBacks(batch));
            row.put("createTime", batch.getString("createTime"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("createTime")).reversed());
        JSONObject answer = new JSONObject(true);
        answer.put("resultList", after(rows, req.body.getString("oldId"), req.body.getIntValue("pageSize")));
        answer.put("total", rows.size());
        return answer;
    }

    /** A batch the agent received, by id; refused as not chosen otherwise. */
    private JSONObject received(StandInServer.Req req, String id) {
        String me = me(req);
        return batches(req).stream().filter(b -> b.getString("id").equals(id) && me.equals(b.getString("receiver"))).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "请选择划拨记录"));
    }

    /**
     * The devices of the received batch "darId" that may be passed on, by number, from
     * "deviceNumStart" to "deviceNumEnd" (either may be empty); a start after the end is refused.
     */
    private Object transferable(StandInServer.Req req) {
        String start = req.body.getString("deviceNumStart");
        String end = req.body.getString("deviceNumEnd");
        if (!empty(start) && !empty(end) && SERIAL.compare(start.trim(), end.trim()) > 0) {
            throw new StandInServer.Fail("300", "起始终端号不能大于结束终端号");
        }
        return rows(transferableOf(req, received(req, req.body.getString("darId"))).stream()
                .filter(d -> (empty(start) || SERIAL.compare(d.getString("deviceNum"), start.trim()) >= 0)
                        && (empty(end) || SERIAL.compare(d.getString("deviceNum"), end.trim()) <= 0))
                .sorted(Comparator.comparing(d -> d.getString("deviceNum"), SERIAL))
                .collect(Collectors.toList()));
    }

    private String nextBatchId(StandInServer.Req req) {
        int max = batches(req).stream().mapToInt(b -> Integer.parseInt(b.getString("id").substring(1))).max().orElse(0);
        return String.format("R%03d", max + 1);
    }

    /** The seed's "today" at the clock's time of day, after every batch so that it heads the newest-first lists. */
    private String stamp(StandInServer.Req req) {
        String time = today() + " " + new SimpleDateFormat("HH:mm:ss").format(new Date());
        String latest = batches(req).stream().map(b -> b.getString("createTime")).max(Comparator.naturalOrder()).orElse("");
        return time.compareTo(latest) > 0 ? time : LocalDateTime.parse(latest, TIME).plusSeconds(1).format(TIME);
    }

    /**
     * Passes devices ("deviceNumList") of the received batch "recordId" on to the direct partner
     * "userId", with the amounts set for each kind of the batch's policy ("cashBackList":
     * "cashBackType", "cashBackAmount", each from 0 to the batch's own): records the transfer and
     * makes the partner their owner. Refused without a partner, batch or device, for a device that
     * is not the agent's, is bound or came in another batch, and for an amount missing or too high.
     */
    private Object transfer(StandInServer.Req req) {
        String me = me(req);
        String to = req.body.getString("userId");
        if (partners(me).stream().noneMatch(m -> m.getString("userId").equals(to))) {
            throw new StandInServer.Fail("300", "请选择服务商");
        }
        JSONObject batch = received(req, req.body.getString("recordId"));
        Set<String> nums = new LinkedHashSet<>(strings(req.body, "deviceNumList"));
        if (nums.isEmpty()) {
            throw new StandInServer.Fail("300", "请选择终端");
        }
        List<JSONObject> moving = new ArrayList<>();
        for (String num : nums) {
            JSONObject device = device(req, num);
            if (device == null || !me.equals(device.getString("owner"))) {
                throw new StandInServer.Fail("300", "终端" + num + "不属于您");
            }
            if (!"00".equals(device.getString("bindState"))) {
                throw new StandInServer.Fail("300", "终端" + num + "已绑定商户，不能划拨");
            }
            if (batchOf(req, device) != batch) {
                throw new StandInServer.Fail("300", "终端" + num + "不在所选划拨记录中");
            }
            moving.add(device);
        }
        JSONArray given = req.body.getJSONArray("cashBackList") == null ? new JSONArray() : req.body.getJSONArray("cashBackList");
        JSONArray cashBacks = new JSONArray();
        for (JSONObject policy : list(batch.getJSONArray("cashBackList"))) {
            String type = policy.getString("cashBackType");
            String name = CASH_BACK_TYPES.get(type);
            String amount = list(given).stream().filter(c -> type.equals(c.getString("cashBackType"))).map(c -> c.getString("cashBackAmount"))
                    .filter(a -> !empty(a)).findFirst().orElseThrow(() -> new StandInServer.Fail("300", "请设置" + name + "金额")).trim();
            BigDecimal value;
            try {
                value = new BigDecimal(amount);
            } catch (NumberFormatException e) {
                throw new StandInServer.Fail("300", "请输入正确的" + name + "金额");
            }
            if (value.signum() < 0 || value.compareTo(policy.getBigDecimal("cashBackAmount")) > 0) {
                throw new StandInServer.Fail("300", name + "最多可设置" + policy.getString("cashBackAmount") + "元");
            }
            JSONObject cashBack = new JSONObject(true);
            cashBack.put("cashBackType", type);
            cashBack.put("cashBackAmount", amount);
            cashBacks.add(cashBack);
        }
        JSONObject transfer = new JSONObject(true);
        transfer.put("id", nextBatchId(req));
        transfer.put("giver", me);
        transfer.put("receiver", to);
        transfer.put("broadHeading", "03");
        transfer.put("orderNum", batch.getString("orderNum"));
        transfer.put("createTime", stamp(req));
        transfer.put("rebateValidEndTime", batch.getString("rebateValidEndTime"));
        transfer.put("cashBackList", cashBacks);
        transfer.put("devices", new JSONArray(new ArrayList<>(nums)));
        transfer.put("backDevices", new JSONArray());
        server.userList(req, "posTransfers").add(transfer);
        moving.forEach(d -> d.put("owner", to));
        return "划拨成功";
    }

    /**
     * The batches in which the agent is the receiver (拨入) or the giver (拨出), newest first, as
     * TransferRecordBean rows with their id: the other side's name, product, count, count given
     * back and time ("yyyy-MM-dd HH:mm"); "pageSize" of them after the one whose id is "oldId".
     */
    private Object records(StandInServer.Req req, String role, String other) {
        String me = me(req);
        List<JSONObject> rows = batches(req).stream().filter(b -> me.equals(b.getString(role)))
                .sorted(Comparator.comparing((JSONObject b) -> b.getString("createTime")).reversed())
                .map(b -> {
                    JSONObject row = new JSONObject(true);
                    row.put("id", b.getString("id"));
                    row.put("fullName", name(b.getString(other)));
                    row.put("productName", productOf(req, b));
                    row.put("orderNum", b.getString("orderNum"));
                    row.put("num", String.valueOf(strings(b, "devices").size()));
                    row.put("backNum", String.valueOf(strings(b, "backDevices").size()));
                    row.put("createTimeFormat", b.getString("createTime").substring(0, 16));
                    return row;
                })
                .collect(Collectors.toList());
        return after(rows, req.body.getString("oldId"), req.body.getIntValue("pageSize"));
    }

    /**
     * A batch the agent gave or received ("id") as TransferDetailBean: order number, count, count
     * given back, how it came ("type": 采购, 赠送 or 划拨), time, cash-back end date and policy, and
     * "pageSize" of its devices after the one whose id is "oldId" ("dadList": each transferred
     * "01" or given back "02", with its cash-back state). Others' batches are refused.
     */
    private Object transferDetail(StandInServer.Req req) {
        String me = me(req);
        String id = req.body.getString("id");
        JSONObject batch = batches(req).stream()
                .filter(b -> b.getString("id").equals(id) && (me.equals(b.getString("giver")) || me.equals(b.getString("receiver"))))
                .findFirst().orElseThrow(() -> new StandInServer.Fail("300", "划拨记录不存在"));
        List<JSONObject> devices = new ArrayList<>();
        for (String num : strings(batch, "devices")) {
            JSONObject device = device(req, num);
            boolean back = strings(batch, "backDevices").contains(num);
            String cashBack = device == null ? "00" : cashBackState(req, device);
            JSONObject row = new JSONObject(true);
            row.put("id", device == null ? num : device.getString("id"));
            row.put("deviceNum", num);
            row.put("deviceStatus", back ? "02" : "01");
            row.put("deviceStatusName", back ? "已回拨" : "已划拨");
            row.put("cashBackStatus", cashBack);
            row.put("cashBackStatusName", CASH_BACK_STATES.get(cashBack));
            devices.add(row);
        }
        JSONObject detail = new JSONObject(true);
        detail.put("id", id);
        detail.put("orderNum", batch.getString("orderNum"));
        detail.put("num", String.valueOf(devices.size()));
        detail.put("backNum", String.valueOf(strings(batch, "backDevices").size()));
        detail.put("type", BROAD_HEADINGS.get(batch.getString("broadHeading")));
        detail.put("createTime", batch.getString("createTime"));
        detail.put("createTimeFormat", batch.getString("createTime").substring(0, 16));
        detail.put("rebateValidEndTime", batch.getString("rebateValidEndTime"));
        detail.put("cashBackList", cashBacks(batch));
        detail.put("dadList", after(devices, req.body.getString("oldId"), req.body.getIntValue("pageSize")));
        return detail;
    }

    /** A batch the agent gave, by id. */
    private JSONObject sent(StandInServer.Req req, String id) {
        String me = me(req);
        return batches(req).stream().filter(b -> b.getString("id").equals(id) && me.equals(b.getString("giver"))).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "划拨记录不存在"));
    }

    /**
     * The devices of a batch the agent gave that may come back (getTerminalBackList, "darId"): not
     * given back yet, still the receiver's through this batch, and never bound.
     */
    private List<JSONObject> returnable(StandInServer.Req req, JSONObject batch) {
        List<JSONObject> found = new ArrayList<>();
        for (String num : strings(batch, "devices")) {
            JSONObject device = device(req, num);
            if (device != null && holds(batch, num) && batch.getString("receiver").equals(device.getString("owner"))
                    && "00".equals(device.getString("bindState")) && batchOf(req, device) == batch) {
                found.add(device);
            }
        }
        return found;
    }

    /**
     * Takes devices ("deviceNumList") of the batch the agent gave ("recordId") back: they become the
     * agent's again and the batch counts them as given back. Refused without a device, and for one
     * not in the batch, given back already, bound, or passed on by the receiver.
     */
    private Object transferBack(StandInServer.Req req) {
        JSONObject batch = sent(req, req.body.getString("recordId"));
        Set<String> nums = new LinkedHashSet<>(strings(req.body, "deviceNumList"));
        if (nums.isEmpty()) {
            throw new StandInServer.Fail("300", "请选择终端");
        }
        List<JSONObject> returnable = returnable(req, batch);
        List<JSONObject> moving = new ArrayList<>();
        for (String num : nums) {
            JSONObject device = returnable.stream().filter(d -> d.getString("deviceNum").equals(num)).findFirst().orElse(null);
            if (device == null) {
                JSONObject known = device(req, num);
                String why = known == null || !strings(batch, "devices").contains(num) ? "不在该划拨记录中"
                        : !holds(batch, num) ? "已回拨"
                        : !"00".equals(known.getString("bindState")) ? "已绑定商户，不能回拨"
                        : "已不在" + name(batch.getString("receiver")) + "名下";
                throw new StandInServer.Fail("300", "终端" + num + why);
            }
            moving.add(device);
        }
        JSONArray back = batch.getJSONArray("backDevices");
        if (back == null) {
            batch.put("backDevices", back = new JSONArray());
        }
        for (JSONObject device : moving) {
            back.add(device.getString("deviceNum"));
            device.put("owner", batch.getString("giver"));
        }
        return "回拨成功";
    }

    // ----------------------------------------------------------------- recycled terminals (循环送)

    private JSONObject campaign(String type) {
        JSONObject campaign = type == null ? null : server.seed.getJSONObject("loopCampaigns").getJSONObject(type);
        if (campaign == null) {
            throw new StandInServer.Fail("300", "该机具暂无循环送活动");
        }
        return campaign;
    }

    private List<JSONObject> loopDevices(StandInServer.Req req, String type, String state) {
        return list(server.userList(req, "loopDevices")).stream()
                .filter(d -> is(type, d.getString("posType")) && is(state, d.getString("hasExchange")))
                .sorted(Comparator.comparing(d -> d.getString("id")))
                .collect(Collectors.toList());
    }

    /**
     * Each loop-send product (a campaign of the seed's "loopCampaigns") as LoopPosBean, with the
     * agent's devices of it exchanged, expired and left to exchange. A product the campaign says
     * converts into another ("convertTo") has its devices left to exchange as "changeAbleNum", with
     * the line the confirmation shows ("msg").
     */
    private Object loopProducts(StandInServer.Req req) {
        JSONObject campaigns = server.seed.getJSONObject("loopCampaigns");
        JSONArray rows = new JSONArray();
        for (String type : new TreeSet<>(campaigns.keySet())) {
            JSONObject campaign = campaigns.getJSONObject(type);
            int remain = loopDevices(req, type, "01").size();
            JSONObject target = empty(campaign.getString("convertTo")) ? null : campaigns.getJSONObject(campaign.getString("convertTo"));
            int convertible = target == null ? 0 : remain;
            JSONObject row = new JSONObject(true);
            row.put("deviceType", type);
            row.put("productName", campaign.getString("title"));
            row.put("productPic", server.url() + campaign.getString("imgUrl"));
            row.put("productDetailPic", server.url() + campaign.getString("imgUrl"));
            row.put("canBuy", campaign.getString("canBuy"));
            row.put("dispatchTips", campaign.getString("dispatchTips"));
            row.put("shelfStatus", campaign.getString("shelfStatus"));
            row.put("shelfStatusName", SHELF_STATES.get(campaign.getString("shelfStatus")));
            row.put("remainNum", remain);
            row.put("exchangeNum", loopDevices(req, type, "02").size());
            row.put("expireNum", loopDevices(req, type, "03").size());
            row.put("changeAbleNum", convertible);
            row.put("msg", convertible == 0 ? "" : String.format("将%d台未兑换的%s名额转换为%s名额，转换后不能撤回", convertible, campaign.getString("title"), target.getString("title")));
            rows.add(row);
        }
        return rows;
    }

    /**
     * For a product ("posType") and no count ("posLoopNum" 0) converts the agent's devices left to
     * exchange into the product's successor ("convertTo"), recording it under "loopConverts";
     * refused for a product without one or with nothing to convert. With a count, exchanges that
     * many to the address "addressId" as submitPosLoop does (refused for a product not on offer,
     * "canBuy" other than "1"). Answers the line the screen shows.
     */
    private Object convert(StandInServer.Req req, StandInServer.Handler redeem) throws Exception {
        String type = req.body.getString("posType");
        JSONObject campaign = campaign(type);
        int wanted = req.body.getIntValue("posLoopNum");
        if (wanted < 0) {
            throw new StandInServer.Fail("300", "请选择兑换数量");
        }
        if (wanted > 0) {
            if (!"1".equals(campaign.getString("canBuy"))) {
                throw new StandInServer.Fail("300", empty(campaign.getString("dispatchTips")) ? "该终端暂不可兑换" : campaign.getString("dispatchTips"));
            }
            redeem.handle(req);
            return "兑换成功";
        }
        String to = campaign.getString("convertTo");
        if (empty(to)) {
            throw new StandInServer.Fail("300", "该终端无需转换");
        }
        List<JSONObject> open = loopDevices(req, type, "01");
        if (open.isEmpty()) {
            throw new StandInServer.Fail("300", "暂无可转换终端");
        }
        JSONArray nums = new JSONArray();
        for (JSONObject device : open) {
            device.put("posType", to);
            nums.add(device.getString("deviceNum"));
        }
        JSONObject record = new JSONObject(true);
        record.put("posType", type);
        record.put("toType", to);
        record.put("deviceNums", nums);
        record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.userList(req, "loopConverts").add(record);
        return "已将" + open.size() + "台转换为" + campaign(to).getString("title");
    }

    /** "20261101" as "2026-11-01"; other text as it is. */
    private static String day(String date) {
        return date != null && date.matches("\\d{8}") ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) : date;
    }

    /**
     * The agent's loop-send devices of product "deviceType" in state "exchangeStatus" ("01" to
     * exchange, "02" exchanged, "03" expired; either empty for all) as ExchangeRecordBean, "size"
     * of them after the one whose id is "id": dates as "yyyy-MM-dd", "createTime" the exchange's
     * time for an exchanged one.
     */
    private Object exchangeRecords(StandInServer.Req req) {
        List<JSONObject> orders = list(server.userList(req, "loopOrders"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject device : loopDevices(req, req.body.getString("deviceType"), req.body.getString("exchangeStatus"))) {
            String num = device.getString("deviceNum");
            JSONObject row = new JSONObject(true);
            row.put("id", device.getString("id"));
            row.put("deviceNum", num);
            row.put("hasExchange", device.getString("hasExchange"));
            row.put("circleTime", day(device.getString("circleTime")));
            row.put("reachStandardOverdueDate", day(device.getString("reachStandardOverdueDate")));
            row.put("createTime", orders.stream().filter(o -> strings(o, "deviceNums").contains(num)).map(o -> o.getString("createTime"))
                    .findFirst().orElse(""));
            rows.add(row);
        }
        return after(rows, req.body.getString("id"), req.body.getIntValue("size"));
    }
}
