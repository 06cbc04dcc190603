/*
 * Part of the stand-in server: the agent's profit (收益). Each user's income records (userData
 * "incomes": a trade's share "01" with the trader's "userId" and "tradeAmount", a cash-back "02", a
 * bonus "03", each with its time and amount), their settlements to the settlement card (userData
 * "settlements", 0.50 fee each, paid T+1: pending on the day they are submitted) and their advances
 * on profit (预支收益, userData "advances": "01" under review, "02" lent on "loanDate", "03" refused
 * for "auditContents"). A loan is repaid in monthly instalments deducted on its day of each following
 * month, with a service fee of 0.05% a day on what is still owed. The balance is the income less the
 * settlements and the instalments deducted up to the seed's "today"; the advance limits are half the
 * average income of the three months before today's month, times the term. Also the settlement
 * agreement the agent signs and the addresses of the profit screens' agreement pages.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

class ProfitRoutes {

    /** The SMS purposes of the settle screen and of the advance's verify screen. */
    static final String SETTLE_CODE = "withdraw";
    static final String ADVANCE_CODE = "repay";
    private static final BigDecimal FEE = new BigDecimal("0.50");
    private static final BigDecimal LEAST_SETTLEMENT = BigDecimal.TEN;
    private static final BigDecimal LEAST_ADVANCE = new BigDecimal(1000);
    private static final BigDecimal DAILY_RATE = new BigDecimal("0.0005");
    /** The advance terms offered, in months. */
    private static final List<Integer> TERMS = Arrays.asList(3, 6, 12);
    /** The income kinds, in the order of the month's detail groups. */
    private static final Map<String, String> KINDS = new LinkedHashMap<>();
    /** The profit screens' agreement addresses, by the seed's agreement page each shows. */
    private static final Map<String, String> PAGES = new LinkedHashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static {
        KINDS.put("01", "分润收益");
        KINDS.put("02", "返现收益");
        KINDS.put("03", "奖励收益");
        PAGES.put("settleSignUrl", "settleSign");
        PAGES.put("taxUrl", "settleTips");
        PAGES.put("ryxTaxAgencyUrl", "ryxTaxAgency");
        PAGES.put("prepayUrl", "prepay");
        PAGES.put("prepayServiceUrl", "prepayService");
    }

    private final StandInServer server;

    ProfitRoutes(StandInServer server) {
        this.server = server;
        StandInServer.Handler agreementList = server.handler("/user/app/agreement/getAgreementList");
        server.route("/user/app/agreement/getAgreementList", req -> agreements(req, agreementList));
        server.route("/admin/api/getMyIncome.m", this::myIncome);
        server.route("/admin/api/getJsje.m", this::wallet);
        server.route("/admin/api/submitSignData.m", this::sign);
        server.route("/admin/api/submitJsje.m", this::settle);
        // The income records and the money gone out, newest first, "pageSize" of them made before
        // the "createTimeEnd" cursor (empty for the first page).
        server.route("/admin/api/getMoneyInList.m", req -> page(incomeRows(req), req.body));
        server.route("/admin/api/getMoneyOutList.m", req -> page(expenseRows(req), req.body));
        server.route("/admin/api/getReadYzsy.m", this::limits);
        server.route("/admin/api/getPayPlan.m", this::payPlan);
        server.route("/admin/api/applyAdvanceProfit.m", this::applyAdvance);
        server.route("/admin/api/getReadyYzsy.m", this::advances);
        server.route("/admin/api/getYzsyDetail.m", this::advanceDetail);
    }

    // ----------------------------------------------------------------- helpers

    private static List<JSONObject> list(JSONArray array) {
        return array.stream().map(o -> (JSONObject) o).collect(Collectors.toList());
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal sum(List<JSONObject> entries, String key) {
        return entries.stream().map(e -> e.getBigDecimal(key) == null ? BigDecimal.ZERO : e.getBigDecimal(key)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private LocalDate today() {
        return LocalDate.parse(server.seed.getString("today"));
    }

    /** The month ("yyyy-MM") so many months before the seed's "today". */
    private String month(int back) {
        return today().minusMonths(back).toString().substring(0, 7);
    }

    /** The time of a new entry: today at the clock's time, after every entry of the list (by "key"). */
    private String stamp(JSONArray entries, String key) {
        String time = server.seed.getString("today") + " " + new SimpleDateFormat("HH:mm:ss").format(new Date());
        String latest = list(entries).stream().map(e -> e.getString(key)).max(Comparator.naturalOrder()).orElse("");
        return time.compareTo(latest) > 0 ? time : LocalDateTime.parse(latest, TIME).plusSeconds(1).format(TIME);
    }

    /** Rows newest first, those made before the "createTimeEnd" cursor, "pageSize" of them. */
    private static List<JSONObject> page(List<JSONObject> rows, JSONObject body) {
        String before = body.getString("createTimeEnd");
        return rows.stream()
                .filter(r -> before == null || before.isEmpty() || r.getString("createTime").compareTo(before) < 0)
                .sorted(Comparator.comparing((JSONObject r) -> r.getString("createTime")).reversed())
                .limit(Math.max(1, body.getIntValue("pageSize")))
                .collect(Collectors.toList());
    }

    /** The logged-in account with its real name and settlement card, which the profit screens show. */
    private JSONObject verified(StandInServer.Req req) {
        JSONObject user = server.loggedIn(req);
        String card = user.getString("bankCard");
        if (user.getIntValue("status") != 3 || card == null || card.length() < 4) {
            throw new StandInServer.Fail("300", "请先完成实名认证");
        }
        return user;
    }

    /** Refuses a request whose "mobile" is not the account's own. */
    private static void ownMobile(JSONObject user, StandInServer.Req req) {
        if (!user.getString("mobile").equals(req.body.getString("mobile"))) {
            throw new StandInServer.Fail("300", "请使用本账号的手机号");
        }
    }

    /** The name the lists give the trader of a share: "本人", or the partner's name in the team. */
    private String trader(JSONObject user, String userId) {
        if (user.getString("id").equals(userId)) {
            return "本人";
        }
        return list(server.seed.getJSONArray("team")).stream().filter(m -> m.getString("userId").equals(userId))
                .map(m -> m.getString("userName")).findFirst().orElse(userId);
    }

    // ----------------------------------------------------------------- income

    /**
     * The profit page (MyIncome): this month's income as "expectProfit"; every month with income,
     * newest first, with its income and the trade amount its shares came from (monthProfitList);
     * this month's income by kind (share, cash-back, bonus), each with its part by trader or by
     * source (profitDetailList); and "advanceProfitFlg" "1" when the account may ask for an
     * advance (it is verified), else "0".
     */
    private Object myIncome(StandInServer.Req req) {
        JSONObject user = server.loggedIn(req);
        List<JSONObject> incomes = list(server.userList(req, "incomes"));
        Map<String, List<JSONObject>> byMonth = new TreeMap<>(Comparator.reverseOrder());
        incomes.forEach(e -> byMonth.computeIfAbsent(e.getString("createTime").substring(0, 7), m -> new ArrayList<>()).add(e));
        JSONArray months = new JSONArray();
        byMonth.forEach((month, entries) -> {
            JSONObject row = new JSONObject(true);
            row.put("userId", user.getString("id"));
            row.put("tradeMonth", month);
            row.put("tradeAmountTotal", money(sum(entries, "tradeAmount")));
            row.put("profitAmountTotal", money(sum(entries, "cash")));
            months.add(row);
        });
        List<JSONObject> current = byMonth.getOrDefault(month(0), new ArrayList<>());
        JSONArray groups = new JSONArray();
        KINDS.forEach((kind, title) -> {
            List<JSONObject> entries = current.stream().filter(e -> kind.equals(e.getString("inType"))).collect(Collectors.toList());
            boolean share = "01".equals(kind);
            Function<JSONObject, String> part = share ? e -> trader(user, e.getString("userId")) : e -> e.getString("source");
            JSONArray children = new JSONArray();
            entries.stream().collect(Collectors.groupingBy(part, LinkedHashMap::new, Collectors.toList()))
                    .forEach((name, own) -> children.add(detail(name, own, share)));
            JSONObject group = detail(title, entries, share);
            group.put("child", children);
            groups.add(group);
        });
        JSONObject income = new JSONObject(true);
        income.put("userId", user.getString("id"));
        income.put("expectProfit", money(sum(current, "cash")));
        income.put("advanceProfitFlg", user.getIntValue("status") == 3 && user.getString("bankCard") != null ? "1" : "0");
        income.put("monthProfitList", months);
        income.put("profitDetailList", groups);
        return income;
    }

    /** A row of the month's detail: its title, the trade amount of shares ("--" for the others) and the income. */
    private static JSONObject detail(String title, List<JSONObject> entries, boolean share) {
        JSONObject row = new JSONObject(true);
        row.put("title", title);
        row.put("trans", share ? money(sum(entries, "tradeAmount")) : "--");
        row.put("profit", money(sum(entries, "cash")));
        return row;
    }

    /** The income records as the income list shows them (MyProfitIncomingItem); a share names its trader. */
    private List<JSONObject> incomeRows(StandInServer.Req req) {
        JSONObject user = server.loggedIn(req);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject income : list(server.userList(req, "incomes"))) {
            JSONObject row = new JSONObject(true);
            row.put("createTime", income.getString("createTime"));
            row.put("inType", income.getString("inType"));
            row.put("source", "01".equals(income.getString("inType"))
                    ? income.getString("source") + "-" + trader(user, income.getString("userId")) : income.getString("source"));
            row.put("cash", income.getString("cash"));
            rows.add(row);
        }
        return rows;
    }

    // ----------------------------------------------------------------- settling

    /** A settlement is pending on the day it was submitted and paid from the next day (T+1). */
    private boolean paid(JSONObject settlement) {
        return LocalDate.parse(settlement.getString("createTime").substring(0, 10)).isBefore(today());
    }

    /**
     * The money gone out (MyProfitEstimateItem): each settlement, "处理中" or "已到账" with the fee
     * taken off ("cashActualy"), and each advance instalment deducted so far, "已扣款".
     */
    private List<JSONObject> expenseRows(StandInServer.Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject settlement : list(server.userList(req, "settlements"))) {
            JSONObject row = new JSONObject(true);
            row.put("createTime", settlement.getString("createTime"));
            row.put("paySubmitTime", settlement.getString("createTime"));
            row.put("outType", "01");
            row.put("source", "个人结算");
            row.put("cash", settlement.getString("cash"));
            row.put("cashActualy", money(settlement.getBigDecimal("cash").subtract(settlement.getBigDecimal("fee"))));
            row.put("bankCard", settlement.getString("bankCard"));
            row.put("bankName", settlement.getString("bankName"));
            row.put("alliedBankNo", settlement.getString("alliedBankNo"));
            row.put("payFlg", paid(settlement) ? "已到账" : "处理中");
            rows.add(row);
        }
        for (JSONObject instalment : deducted(req)) {
            JSONObject row = new JSONObject(true);
            row.put("createTime", instalment.getString("curmonth") + " 08:00:00");
            row.put("paySubmitTime", row.getString("createTime"));
            row.put("outType", "02");
            row.put("source", "预支收益还款");
            row.put("cash", instalment.getString("paymoney"));
            row.put("cashActualy", instalment.getString("paymoney"));
            row.put("bankCard", "");
            row.put("bankName", "");
            row.put("payFlg", "已扣款");
            rows.add(row);
        }
        return rows;
    }

    /** The income less the settlements (paid and pending) and the advance instalments deducted so far. */
    private BigDecimal balance(StandInServer.Req req) {
        return sum(list(server.userList(req, "incomes")), "cash")
                .subtract(sum(list(server.userList(req, "settlements")), "cash"))
                .subtract(sum(deducted(req), "paymoney"));
    }

    private boolean signed(StandInServer.Req req) {
        return list(server.userList(req, "signedAgreements")).stream().anyMatch(a -> "settleSign".equals(a.getString("agreement")));
    }

    /** The branch number of the account's settlement card, from its bank name; "" when not a known branch. */
    private String alliedBankNo(JSONObject user) {
        return list(server.seed.getJSONArray("branches")).stream().filter(b -> b.getString("bankName").equals(user.getString("bankName")))
                .map(b -> b.getString("bankId")).findFirst().orElse("");
    }

    /**
     * The settle screen's wallet (one Jsje): the settlement card, the balance that may be settled
     * ("balanceIndividual"), all income and all money gone out, and "signagreementFlg" "02" once
     * the settlement agreement is signed ("01" before). Refused to an account not verified.
     */
    private Object wallet(StandInServer.Req req) {
        JSONObject user = verified(req);
        JSONObject wallet = new JSONObject(true);
        wallet.put("bankCard01", user.getString("bankCard"));
        wallet.put("alliedBankNo01", alliedBankNo(user));
        wallet.put("balanceIndividual", money(balance(req)));
        wallet.put("allCashIn", money(sum(list(server.userList(req, "incomes")), "cash")));
        wallet.put("allCashOut", money(sum(list(server.userList(req, "settlements")), "cash").add(sum(deducted(req), "paymoney"))));
        wallet.put("signagreementFlg", signed(req) ? "02" : "01");
        JSONArray answer = new JSONArray();
        answer.add(wallet);
        return answer;
    }

    /**
     * Signs the settlement agreement (共享经济合作伙伴协议) for the account: the call sends nothing,
     * so the signing time is what is kept. Signing again changes nothing.
     */
    private Object sign(StandInServer.Req req) {
        verified(req);
        JSONArray signed = server.userList(req, "signedAgreements");
        if (!signed(req)) {
            JSONObject signing = new JSONObject(true);
            signing.put("agreement", "settleSign");
            signing.put("signTime", stamp(signed, "signTime"));
            signed.add(signing);
        }
        return "签署成功";
    }

    /**
     * Settles "money" from the balance to the settlement card ("bankCard"), as a pending
     * settlement. Refused: another phone than the account's, another wallet than the personal one
     * ("type" "01"), an amount that is not a number of yuan with at most two decimals, under 10 or
     * over the balance, another card, the unsigned agreement where the entry options' "cashType" is
     * "0", and a "verificationCode" that is not the last "withdraw" code sent.
     */
    private Object settle(StandInServer.Req req) {
        JSONObject user = verified(req);
        ownMobile(user, req);
        if (!"01".equals(req.body.getString("type"))) {
            throw new StandInServer.Fail("300", "暂不支持该钱包结算");
        }
        String text = req.body.getString("money");
        if (text == null || !text.trim().matches("[0-9]*\\.?[0-9]+")) {
            throw new StandInServer.Fail("300", "请输入合法的金额数字");
        }
        BigDecimal money = new BigDecimal(text.trim());
        if (money.stripTrailingZeros().scale() > 2) {
            throw new StandInServer.Fail("300", "请输入合法的金额数字");
        }
        if (money.compareTo(LEAST_SETTLEMENT) < 0) {
            throw new StandInServer.Fail("300", "提现金额不能少于10元");
        }
        if (money.compareTo(balance(req)) > 0) {
            throw new StandInServer.Fail("300", "您输入的提现金额大于可提现金额");
        }
        if (!user.getString("bankCard").equals(req.body.getString("bankCard"))) {
            throw new StandInServer.Fail("300", "结算卡信息有误，请重新进入页面");
        }
        if ("0".equals(server.seed.getJSONObject("merchantConfig").getString("cashType")) && !signed(req)) {
            throw new StandInServer.Fail("300", "请阅读并同意共享经济合作伙伴协议");
        }
        server.checkSms(user.getString("mobile"), SETTLE_CODE, req.body.getString("verificationCode"));
        JSONArray settlements = server.userList(req, "settlements");
        JSONObject settlement = new JSONObject(true);
        settlement.put("id", String.format("JS%03d", settlements.size() + 1));
        settlement.put("createTime", stamp(settlements, "createTime"));
        settlement.put("cash", money(money));
        settlement.put("fee", money(FEE));
        settlement.put("bankCard", user.getString("bankCard"));
        settlement.put("bankName", user.getString("bankName"));
        settlement.put("alliedBankNo", alliedBankNo(user));
        settlements.add(settlement);
        return "提交成功";
    }

    // ----------------------------------------------------------------- advances on profit

    /** Half the average income of the three months before this one, times the term, in hundreds of yuan. */
    private BigDecimal limit(StandInServer.Req req, int months) {
        List<String> recent = Arrays.asList(month(1), month(2), month(3));
        BigDecimal income = sum(list(server.userList(req, "incomes")).stream()
                .filter(e -> recent.contains(e.getString("createTime").substring(0, 7))).collect(Collectors.toList()), "cash");
        BigDecimal half = income.multiply(BigDecimal.valueOf(months)).divide(BigDecimal.valueOf(6), 2, RoundingMode.DOWN);
        return half.divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100));
    }

    /** The term "cnt" of a request, one of those offered. */
    private static int term(JSONObject body) {
        String cnt = body.getString("cnt");
        if (cnt == null || !cnt.matches("\\d+") || !TERMS.contains(Integer.parseInt(cnt))) {
            throw new StandInServer.Fail("300", "请选择预支期数");
        }
        return Integer.parseInt(cnt);
    }

    /** The amount "money" of a request: at least 1000, in hundreds, within the term's limit. */
    private BigDecimal advanceAmount(StandInServer.Req req, int months) {
        String text = req.body.getString("money");
        if (text == null || !text.trim().matches("\\d+(\\.0+)?")) {
            throw new StandInServer.Fail("300", "输入预支金额");
        }
        BigDecimal money = new BigDecimal(text.trim());
        if (money.compareTo(LEAST_ADVANCE) < 0) {
            throw new StandInServer.Fail("300", "最低预支1000，以100为整数倍");
        }
        if (money.remainder(BigDecimal.valueOf(100)).signum() != 0) {
            throw new StandInServer.Fail("300", "预支额度以100为整数倍");
        }
        BigDecimal limit = limit(req, months);
        if (money.compareTo(limit) > 0) {
            throw new StandInServer.Fail("300", "最多可预支" + money(limit));
        }
        return money;
    }

    /**
     * The instalments of a loan of "money" over "months" from "start" (PayPlanBean): each due on the
     * start's day of a following month ("curmonth"), its share of the principal (the last takes
     * the remainder), the service fee of 0.05% a day on what is still owed over its "paydays" days,
     * and their sum ("paymoney").
     */
    private static List<JSONObject> schedule(BigDecimal money, int months, LocalDate start) {
        BigDecimal each = money.divide(BigDecimal.valueOf(months), 2, RoundingMode.DOWN);
        BigDecimal owed = money;
        LocalDate previous = start;
        List<JSONObject> plan = new ArrayList<>();
        for (int i = 1; i <= months; i++) {
            LocalDate due = start.plusMonths(i);
            long days = ChronoUnit.DAYS.between(previous, due);
            BigDecimal principal = i == months ? owed : each;
            BigDecimal interest = owed.multiply(DAILY_RATE).multiply(BigDecimal.valueOf(days)).setScale(2, RoundingMode.HALF_UP);
            JSONObject instalment = new JSONObject(true);
            instalment.put("curmonth", due.toString());
            instalment.put("paydays", String.valueOf(days));
            instalment.put("principal", money(principal));
            instalment.put("interest", money(interest));
            instalment.put("paymoney", money(principal.add(interest)));
            plan.add(instalment);
            owed = owed.subtract(principal);
            previous = due;
        }
        return plan;
    }

    /** The instalments of a lent advance ("02"). */
    private static List<JSONObject> instalments(JSONObject advance) {
        return schedule(advance.getBigDecimal("extensionMoney"), advance.getIntValue("cnt"), LocalDate.parse(advance.getString("loanDate")));
    }

    /** The instalments of the user's loans that are due by today, and so deducted. */
    private List<JSONObject> deducted(StandInServer.Req req) {
        return list(server.userList(req, "advances")).stream().filter(a -> "02".equals(a.getString("status")))
                .flatMap(a -> instalments(a).stream())
                .filter(i -> !LocalDate.parse(i.getString("curmonth")).isAfter(today()))
                .collect(Collectors.toList());
    }

    /** An advance as the record list shows it: a loan whose instalments are all deducted is "04". */
    private String status(JSONObject advance) {
        String status = advance.getString("status");
        if ("02".equals(status) && instalments(advance).stream().noneMatch(i -> LocalDate.parse(i.getString("curmonth")).isAfter(today()))) {
            return "04";
        }
        return status;
    }

    /**
     * The advance screen (ReadyYzsyBean): the settlement card and, for each term offered (3, 6 and
     * 12 months), the most that may be advanced. Refused to an account not verified.
     */
    private Object limits(StandInServer.Req req) {
        JSONObject user = verified(req);
        JSONArray limits = new JSONArray();
        for (int months : TERMS) {
            JSONObject limit = new JSONObject(true);
            limit.put("cnt", String.valueOf(months));
            limit.put("money", money(limit(req, months)));
            limits.add(limit);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("bankCard", user.getString("bankCard"));
        answer.put("limitList", limits);
        return answer;
    }

    /**
     * The repayment plan of advancing "money" over "cnt" months from today (see schedule). Refused:
     * a term not offered, an amount under 1000, not in hundreds or over the term's limit.
     */
    private Object payPlan(StandInServer.Req req) {
        verified(req);
        int months = term(req.body);
        return schedule(advanceAmount(req, months), months, today());
    }

    /**
     * Applies for an advance of "money" over "cnt" months, which waits for review ("01"). Refused,
     * besides the amounts and terms payPlan refuses: an account not verified, another phone than
     * the account's, an application under review or a loan not yet repaid, and a
     * "verificationCode" that is not the last "repay" code sent.
     */
    private Object applyAdvance(StandInServer.Req req) {
        JSONObject user = verified(req);
        ownMobile(user, req);
        int months = term(req.body);
        BigDecimal money = advanceAmount(req, months);
        JSONArray advances = server.userList(req, "advances");
        for (JSONObject advance : list(advances)) {
            if ("01".equals(status(advance))) {
                throw new StandInServer.Fail("300", "您有预支申请正在审核中");
            }
            if ("02".equals(status(advance))) {
                throw new StandInServer.Fail("300", "还款期间不能再次预支");
            }
        }
        server.checkSms(user.getString("mobile"), ADVANCE_CODE, req.body.getString("verificationCode"));
        String time = stamp(advances, "usetime");
        JSONObject advance = new JSONObject(true);
        advance.put("pkid", "YZ" + time.substring(0, 10).replace("-", "") + String.format("%03d", advances.size() + 1));
        advance.put("extensionMoney", money(money));
        advance.put("cnt", String.valueOf(months));
        advance.put("usetime", time);
        advance.put("status", "01");
        advances.add(advance);
        return "提交成功";
    }

    /**
     * The advance records, newest first (ReadyYzsyItemBean): amount, term, time, the status ("01"
     * 审核中, "02" 还款中, "03" 审核失败 with its reason, "04" 已还清) and its label.
     */
    private Object advances(StandInServer.Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject advance : list(server.userList(req, "advances"))) {
            String status = status(advance);
            JSONObject row = new JSONObject(true);
            row.put("pkid", advance.getString("pkid"));
            row.put("extensionMoney", advance.getString("extensionMoney"));
            row.put("cnt", advance.getString("cnt"));
            row.put("usetime", advance.getString("usetime"));
            row.put("status", status);
            row.put("statusTemp", status.equals("01") ? "审核中" : status.equals("02") ? "还款中" : status.equals("03") ? "审核失败" : "已还清");
            row.put("auditContents", advance.getString("auditContents") == null ? "" : advance.getString("auditContents"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("usetime")).reversed());
        return rows;
    }

    /**
     * The instalments of a lent advance ("pkid", YzsyDetailBean): the deduction day, the amount and
     * "state" "12" once deducted, "00" before. Refused: an unknown record, one not lent.
     */
    private Object advanceDetail(StandInServer.Req req) {
        String pkid = req.body.getString("pkid");
        JSONObject advance = list(server.userList(req, "advances")).stream().filter(a -> a.getString("pkid").equals(pkid)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "预支记录不存在"));
        if (!"02".equals(advance.getString("status"))) {
            throw new StandInServer.Fail("300", "该预支未放款，没有扣款明细");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject instalment : instalments(advance)) {
            JSONObject row = new JSONObject(true);
            row.put("curmonth", instalment.getString("curmonth"));
            row.put("paymoney", instalment.getString("paymoney"));
            row.put("state", LocalDate.parse(instalment.getString("curmonth")).isAfter(today()) ? "00" : "12");
            rows.add(row);
        }
        return rows;
    }

    // ----------------------------------------------------------------- agreements

    /** The agreement addresses as before, with those of the settle and advance screens' pages. */
    private Object agreements(StandInServer.Req req, StandInServer.Handler earlier) throws Exception {
        JSONObject urls = (JSONObject) earlier.handle(req);
        PAGES.forEach((key, page) -> urls.put(key, server.url() + "pages/" + page + ".html"));
        return urls;
    }
}
