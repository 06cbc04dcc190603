/*
 * Part of the stand-in server: the agent's merchants (商户). Each user's MPOS merchants, bound to a
 * terminal bought in one of their orders (userData "mposMerchants"), and traditional-POS merchants
 * with the status the lists show (userData "bposMerchants": "04" submitted, "00" under review, "01"
 * failed with its "reasons", "02" opened, "03" unbound; entered the normal "01", fast "02" or
 * self-signed "03" way). The merchant trades (seed "merchantTrades": single MPOS trades by device
 * number, daily traditional-POS summaries by merchant number and terminal), from which the totals,
 * the cash-back targets of the MPOS types (seed "mposTypes"), the deposit figures of an unbinding
 * and the two maintenance tabs are computed. Also the MCC catalogue ("merchantCategories"), the
 * entry options ("merchantConfig") and the SMS codes of the merchant screens.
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
import java.util.stream.Collectors;

class MerchantRoutes {

    /** SMS purposes whose code goes to the merchant's phone, typed in step 1 of an application. */
    private static final List<String> MERCHANT_PHONE_CODES = Arrays.asList("posGeneral", "posFast");
    /** The purpose under which sendUnbindMsg keeps the code it sends to the merchant's phone. */
    static final String UNBIND_CODE = "merchantUnbind";
    /** Order statuses that are not (yet) paid: pending, awaiting the transfer's confirmation, failed, closed. */
    private static final List<String> UNPAID = Arrays.asList("01", "02", "03", "10");
    /** The stored picture names of a traditional-POS merchant; the answers add each one's address under name + "Pic". */
    private static final List<String> PICTURES = Arrays.asList("identityCardzm", "identityCardbm", "scidentityCardzm",
            "businessLicensePicture", "bankPicturezm", "bankPicturebm", "machineSerialNumberPicture", "doorPhoto", "cashDeskPhoto", "workPhoto");
    /** The debit and credit amounts of a daily traditional-POS summary, as CompanyPosTradeDetailBigPOS names them. */
    private static final List<String> DEBIT = Arrays.asList("debitUnTopPay", "debitTopPay", "debitCloudPay",
            "unionPayDebitUnTop", "unionPayDebitTop", "unionPayDebitCloudPay");
    private static final List<String> CREDIT = Arrays.asList("creditS0General", "creditT1General", "creditCloudPayGeneral",
            "creditExcellet", "unionPayCreditD0", "unionPayCreditT1", "unionPayCreditClound");
    private static final List<String> FEES = Arrays.asList("debitCommision", "creditCommisionFeeGeneral", "creditCommisionFeeExcellet");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StandInServer server;
    private int nextId = 100;

    MerchantRoutes(StandInServer server) {
        this.server = server;
        StandInServer.Handler otherCodes = earlier("/admin/api/smsSendCode.m");
        StandInServer.Handler otherChecks = earlier("/admin/api/smsVerifyCode.m");
        server.route("/admin/api/smsSendCode.m", req -> sendCode(req, otherCodes));
        server.route("/admin/api/smsVerifyCode.m", req -> checkMerchantCode(req, otherChecks));
        // The entry options: which ways of entering a traditional-POS merchant are open
        // ("generalBusiness", "fastBusiness", "selfBusiness": "1" open), whether the shop photos are
        // required ("doorPic" "0") and the profit screen's "cashType".
        server.route("/user/app/configure/getConfigureParamList", req -> server.seed.getJSONObject("merchantConfig").clone());

        // The older MPOS list: page "num" of "rows" merchants, newest first (ListCompany).
        server.action("getPosJhList", req -> new StandInServer.Page(mposRows(req, ""),
                Integer.parseInt(req.query.get("num")), Integer.parseInt(req.query.get("rows"))));
        server.route("/admin/api/getPosJhList.m", this::mposPage);
        server.route("/admin/api/posReg.m", this::addMpos);
        server.route("/admin/api/updaatePosReg.m", this::updateMpos);
        server.route("/admin/api/delPosReg.m", this::deleteMpos);

        server.route("/admin/api/getBigPosList.m", this::bposPage);
        // One traditional-POS merchant of the user, by its customerId ("bigAreaId"), as the lists show it.
        server.action("getBigPosDetail", req -> shown(bpos(req, req.query.get("bigAreaId"))));
        server.route("/admin/api/checkBigposArea.m", req -> region(req.body.getString("region")));
        // The MCC catalogue: categories (typeCode, typeName) with their MCC codes (typeList: mmcCode, mmcName).
        server.route("/admin/api/bposMerchantType.m", req -> server.seed.getJSONArray("merchantCategories"));
        server.route("/admin/api/addRyxBigPos.m", req -> addBpos(req, "01"));
        server.route("/admin/api/addRyxBigPosFast.m", req -> addBpos(req, "02"));
        server.route("/admin/api/updateBusiness.m", req -> updateBpos(req, "01"));
        server.route("/admin/api/updateBusinessFast.m", req -> updateBpos(req, "02"));
        server.route("/admin/api/addCompanyBySelf.m", this::addSelfSigned);
        server.route("/admin/api/updateCompanyBySelf.m", this::updateSelfSigned);
        server.route("/admin/api/delRyxBigPos.m", this::deleteApplication);
        server.route("/admin/api/delBigPos.m", this::deleteBpos);
        server.route("/admin/api/getUnbindDeviceInfo.m", this::unbindInfo);
        server.route("/admin/api/sendUnbindMsg.m", this::sendUnbindCode);
        server.route("/admin/api/commitUnBindInfo.m", this::unbind);

        server.route("/admin/api/getAllTransactionMoney.m", this::totals);
        server.route("/admin/api/getPosJymx.m", this::tradeList);
        // The maintenance tabs, 10 merchants a page: those to visit again, and the active ones.
        server.action("getCmsh", req -> new StandInServer.Page(maintained(req, false), Integer.parseInt(req.query.get("page")), 10));
        server.action("getHysh", req -> new StandInServer.Page(maintained(req, true), Integer.parseInt(req.query.get("page")), 10));
    }

    /**
     * The handler the server had for a path before this part, which the SMS routes keep for the
     * purposes that are not the merchant screens'.
     */
    private StandInServer.Handler earlier(String path) {
        return server.handler(path);
    }

    // ----------------------------------------------------------------- helpers

    private static List<JSONObject> list(JSONArray array) {
        return array.stream().map(o -> (JSONObject) o).collect(Collectors.toList());
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal amount(JSONObject o, String key) {
        BigDecimal value = o.getBigDecimal(key);
        return value == null ? BigDecimal.ZERO : value;
    }

    private static BigDecimal sum(JSONObject o, List<String> keys) {
        return keys.stream().map(k -> amount(o, k)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The field of the body, trimmed; an empty one is refused with the message the user should see. */
    private static String required(JSONObject body, String key, String message) {
        String value = body.getString(key);
        if (empty(value)) {
            throw new StandInServer.Fail("300", message);
        }
        return value.trim();
    }

    private static String phone(JSONObject body, String key, String message) {
        String phone = required(body, key, message);
        if (!phone.matches("1\\d{10}")) {
            throw new StandInServer.Fail("300", "请输入正确的手机号码");
        }
        return phone;
    }

    /** A picture name of the body: one uploaded through /file, or the one the edited merchant already has. */
    private String picture(JSONObject body, String key, String message, JSONObject stored) {
        String name = required(body, key, message);
        if (!server.files.containsKey("/files/" + name) && (stored == null || !name.equals(stored.getString(key)))) {
            throw new StandInServer.Fail("300", message);
        }
        return name;
    }

    private static String masked(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private LocalDate today() {
        return LocalDate.parse(server.seed.getString("today"));
    }

    /**
     * The creation time of a new entry: the seed's "today" at the clock's time of day, and after
     * every entry of the list, so that it heads the newest-first lists.
     */
    private String stamp(JSONArray entries) {
        String time = server.seed.getString("today") + " " + new SimpleDateFormat("HH:mm:ss").format(new Date());
        String latest = list(entries).stream().map(e -> e.getString("createTime")).max(Comparator.naturalOrder()).orElse("");
        return time.compareTo(latest) > 0 ? time : LocalDateTime.parse(latest, TIME).plusSeconds(1).format(TIME);
    }

    /** Entries newest first, those made before the "createTimeEnd" cursor (empty for the first page), "pageSize" of them. */
    private static List<JSONObject> page(List<JSONObject> entries, JSONObject body) {
        String before = body.getString("createTimeEnd");
        return entries.stream()
                .filter(e -> empty(before) || e.getString("createTime").compareTo(before) < 0)
                .sorted(Comparator.comparing((JSONObject e) -> e.getString("createTime")).reversed())
                .limit(Math.max(1, body.getIntValue("pageSize")))
                .collect(Collectors.toList());
    }

    /** The page and, beside it, how many entries match the filters in all. */
    private static JSONObject pageWithTotal(List<JSONObject> matching, JSONObject body) {
        JSONObject answer = new JSONObject();
        answer.put("data", page(matching, body));
        answer.put("total", matching.size());
        return answer;
    }

    /** True when the search text is empty or found in one of the values. */
    private static boolean matches(String condition, String... values) {
        return empty(condition) || Arrays.stream(values).anyMatch(v -> v != null && v.contains(condition.trim()));
    }

    /** The user's paid terminal order whose number ends with the four digits the agent typed. */
    private JSONObject terminalOrder(StandInServer.Req req, String lastFour) {
        if (!lastFour.matches("\\d{4}")) {
            throw new StandInServer.Fail("300", "请输入订单号后4位");
        }
        return list(server.userList(req, "orders")).stream()
                .filter(o -> "01".equals(o.getString("orderType")) && !UNPAID.contains(o.getString("orderStatus")) && o.getString("id").endsWith(lastFour))
                .findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "订单号有误，请核对后重新输入"));
    }

    // ----------------------------------------------------------------- SMS codes

    /**
     * Step 1 of an application sends a code to the merchant's phone ("posGeneral", "posFast"),
     * which need not belong to an account: a six-digit code kept under that purpose (a new one
     * replaces the other purpose's), answered with a line the screen shows. Other purposes, among
     * them the delete screens' "mposDelete" and "bPosDelete" to the agent's own phone, are sent as
     * before.
     */
    private Object sendCode(StandInServer.Req req, StandInServer.Handler others) throws Exception {
        String type = req.body.getString("type");
        if (!MERCHANT_PHONE_CODES.contains(type)) {
            return others.handle(req);
        }
        server.loggedIn(req);
        String mobile = req.body.getString("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new StandInServer.Fail("300", "请输入正确手机号");
        }
        MERCHANT_PHONE_CODES.forEach(t -> server.smsCodes.remove(t + ":" + mobile));
        server.smsCodes.put(type + ":" + mobile, String.format("%06d", server.random.nextInt(1000000)));
        return "验证码已发送至商户手机" + masked(mobile);
    }

    /**
     * Step 1 of an application checks the code sent to the merchant's phone: "验证成功" when it is
     * the last "posGeneral" or "posFast" code of that phone (a code works once). Phones without such
     * a code go to the earlier check (the pay password's recovery).
     */
    private Object checkMerchantCode(StandInServer.Req req, StandInServer.Handler others) throws Exception {
        String mobile = req.body.getString("mobile");
        String type = MERCHANT_PHONE_CODES.stream().filter(t -> server.smsCodes.containsKey(t + ":" + mobile)).findFirst().orElse(null);
        if (type == null) {
            return others.handle(req);
        }
        server.loggedIn(req);
        server.checkSms(mobile, type, req.body.getString("verificationCode"));
        return "验证成功";
    }

    // ----------------------------------------------------------------- MPOS merchants

    /** The cash-back rules of an MPOS type ("20", "101"), from the seed's "mposTypes". */
    private JSONObject mposType(String posType) {
        return list(server.seed.getJSONArray("mposTypes")).stream().filter(t -> t.getString("posType").equals(posType)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "机具类型不存在"));
    }

    /** The MPOS trades of a device, oldest first. */
    private List<JSONObject> mposTrades(String deviceNum) {
        return list(server.seed.getJSONArray("merchantTrades")).stream()
                .filter(t -> "mpos".equals(t.getString("posType")) && t.getString("deviceNum").equals(deviceNum))
                .sorted(Comparator.comparing(t -> t.getString("tradeDate") + " " + t.getString("tradeTime")))
                .collect(Collectors.toList());
    }

    /**
     * An MPOS merchant as the lists and CompanyPos1DetailActivity read it (Company): its type's
     * name, and for each cash-back target of the type whether the device's trades reach it, as
     * "returnResult" rows and as firstReturn / secondReturn ("" when the type has no second).
     */
    private JSONObject mposRow(JSONObject merchant) {
        JSONObject row = (JSONObject) merchant.clone();
        JSONObject type = mposType(merchant.getString("posType"));
        BigDecimal traded = mposTrades(merchant.getString("deviceNum")).stream().map(t -> amount(t, "tradeAmount")).reduce(BigDecimal.ZERO, BigDecimal::add);
        JSONArray results = new JSONArray();
        for (JSONObject target : list(type.getJSONArray("targets"))) {
            BigDecimal missing = target.getBigDecimal("amount").subtract(traded);
            JSONObject result = new JSONObject();
            result.put("title", target.getString("title"));
            result.put("content", missing.signum() <= 0 ? "已达标" : "未达标，还差" + money(missing) + "元");
            results.add(result);
        }
        row.put("posTypeName", type.getString("posTypeName"));
        row.put("returnResult", results);
        row.put("firstReturn", results.isEmpty() ? "" : results.getJSONObject(0).getString("content"));
        row.put("secondReturn", results.size() < 2 ? "" : results.getJSONObject(1).getString("content"));
        return row;
    }

    /** The user's MPOS merchants whose name, phone or device number holds the search text. */
    private List<JSONObject> mposRows(StandInServer.Req req, String condition) {
        return list(server.userList(req, "mposMerchants")).stream()
                .filter(m -> matches(condition, m.getString("customerName"), m.getString("customerPhone"), m.getString("deviceNum")))
                .map(this::mposRow)
                .sorted(Comparator.comparing((JSONObject m) -> m.getString("createTime")).reversed())
                .collect(Collectors.toList());
    }

    /** {"data": a page of the user's MPOS merchants matching "condition", newest first before "createTimeEnd"; "total": all that match}. */
    private Object mposPage(StandInServer.Req req) {
        return pageWithTotal(mposRows(req, req.body.getString("condition")), req.body);
    }

    private JSONObject mpos(StandInServer.Req req, String id) {
        return list(server.userList(req, "mposMerchants")).stream().filter(m -> m.getString("id").equals(id)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "商户不存在"));
    }

    /**
     * Registers an MPOS merchant on a terminal: name, phone, device number and the last four digits
     * of the paid terminal order it came in ("orderId"), whose terminal gives the merchant's type.
     * A device already registered is refused. Answers the new merchant as the list shows it.
     */
    private Object addMpos(StandInServer.Req req) {
        String name = required(req.body, "customerName", "请输入客户姓名");
        String phone = phone(req.body, "customerPhone", "请输入客户手机号");
        String device = required(req.body, "deviceNum", "请输入机器序列号");
        JSONObject order = terminalOrder(req, required(req.body, "orderId", "请输入订单号后4位"));
        JSONArray merchants = server.userList(req, "mposMerchants");
        if (list(merchants).stream().anyMatch(m -> m.getString("deviceNum").equals(device))) {
            throw new StandInServer.Fail("300", "该机器已登记商户");
        }
        JSONObject type = list(server.seed.getJSONArray("mposTypes")).stream()
                .filter(t -> t.getString("terminal").equals(order.getString("productType"))).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "该订单的机具不能登记MPOS商户"));
        JSONObject merchant = new JSONObject(true);
        merchant.put("id", "MP" + nextId++);
        merchant.put("createTime", stamp(merchants));
        merchant.put("customerName", name);
        merchant.put("customerPhone", phone);
        merchant.put("deviceNum", device);
        merchant.put("posType", type.getString("posType"));
        merchant.put("orderId", order.getString("id"));
        merchants.add(merchant);
        return mposRow(merchant);
    }

    /** Changes an MPOS merchant's ("id") name and phone; answers it as the list shows it. */
    private Object updateMpos(StandInServer.Req req) {
        JSONObject merchant = mpos(req, req.body.getString("id"));
        String name = required(req.body, "customerName", "请输入客户姓名");
        merchant.put("customerPhone", phone(req.body, "customerPhone", "请输入客户手机号"));
        merchant.put("customerName", name);
        return mposRow(merchant);
    }

    /** Removes an MPOS merchant ("id") with the "mposDelete" code sent to the agent's own phone ("mobile", "verificationCode"). */
    private Object deleteMpos(StandInServer.Req req) {
        String own = server.loggedIn(req).getString("mobile");
        JSONObject merchant = mpos(req, req.body.getString("id"));
        if (!own.equals(req.body.getString("mobile"))) {
            throw new StandInServer.Fail("300", "请使用本账号的手机号");
        }
        server.checkSms(own, "mposDelete", req.body.getString("verificationCode"));
        server.userList(req, "mposMerchants").remove(merchant);
        return "删除成功";
    }

    // ----------------------------------------------------------------- traditional-POS merchants

    /** The daily traditional-POS summaries whose key ("posMerchantCode" or "deviceNum") has the value. */
    private List<JSONObject> bposTrades(String key, String value) {
        return list(server.seed.getJSONArray("merchantTrades")).stream()
                .filter(t -> "bpos".equals(t.getString("posType")) && value != null && value.equals(t.getString(key)))
                .collect(Collectors.toList());
    }

    /** The amount a daily summary totals: its debit and credit amounts. */
    private static BigDecimal summary(JSONObject trade) {
        return sum(trade, DEBIT).add(sum(trade, CREDIT));
    }

    private BigDecimal bposTraded(JSONObject merchant) {
        return bposTrades("posMerchantCode", merchant.getString("businessId")).stream().map(MerchantRoutes::summary).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * A traditional-POS merchant as BigPos reads it: the stored fields, the address of each stored
     * picture (name + "Pic", which the application steps preview), the terminal type, and for an
     * opened or unbound merchant its trade total as the one "returnResult" row.
     */
    private JSONObject shown(JSONObject merchant) {
        JSONObject row = (JSONObject) merchant.clone();
        for (String key : PICTURES) {
            if (!empty(merchant.getString(key))) {
                row.put(key + "Pic", server.url() + "files/" + merchant.getString(key));
            }
        }
        row.put("posTypeName", "传统POS");
        JSONArray results = new JSONArray();
        if (!empty(merchant.getString("businessId"))) {
            JSONObject result = new JSONObject();
            result.put("title", "累计交易金额");
            result.put("content", money(bposTraded(merchant)));
            results.add(result);
        }
        row.put("returnResult", results);
        return row;
    }

    private JSONObject bpos(StandInServer.Req req, String customerId) {
        return list(server.userList(req, "bposMerchants")).stream().filter(m -> m.getString("customerId").equals(customerId)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "商户不存在"));
    }

    /**
     * {"data": a page of the user's traditional-POS merchants, newest first before "createTimeEnd";
     * "total": all that match}, filtered by "status" ("99" or empty for all), the way they were
     * entered ("insertType", empty for all) and "condition" (name, phone, serial or merchant number).
     */
    private Object bposPage(StandInServer.Req req) {
        String status = req.body.getString("status");
        String way = req.body.getString("insertType");
        String condition = req.body.getString("condition");
        List<JSONObject> matching = list(server.userList(req, "bposMerchants")).stream()
                .filter(m -> empty(status) || "99".equals(status) || status.equals(m.getString("status")))
                .filter(m -> empty(way) || way.equals(m.getString("insertType")))
                .filter(m -> matches(condition, m.getString("customerName"), m.getString("phone"), m.getString("machineSerialNumber"), m.getString("businessId")))
                .map(this::shown)
                .collect(Collectors.toList());
        return pageWithTotal(matching, req.body);
    }

    /**
     * The region of an application ("province city district", spaces or "_" between): answers it
     * when the three are a place of the seed's region tree, refuses any other.
     */
    private String region(String region) {
        if (empty(region)) {
            throw new StandInServer.Fail("300", "请选择所在地区");
        }
        String[] names = region.trim().split("[\\s_]+");
        JSONArray level = server.seed.getJSONArray("regions");
        for (String name : names) {
            JSONObject place = level == null ? null : list(level).stream().filter(r -> r.getString("region").equals(name)).findFirst().orElse(null);
            if (place == null) {
                throw new StandInServer.Fail("300", "该地区暂未开通入网");
            }
            level = place.getJSONArray("children");
        }
        if (names.length != 3) {
            throw new StandInServer.Fail("300", "请选择所在地区");
        }
        return String.join(" ", names);
    }

    /** Refuses a typeCode / mccCode pair that is not a category of the MCC catalogue with one of its codes. */
    private void category(JSONObject body) {
        String typeCode = required(body, "typeCode", "请选择商户类型");
        String mccCode = required(body, "mccCode", "请选择MCC");
        JSONObject type = list(server.seed.getJSONArray("merchantCategories")).stream().filter(t -> t.getString("typeCode").equals(typeCode)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "请选择商户类型"));
        if (list(type.getJSONArray("typeList")).stream().noneMatch(m -> m.getString("mmcCode").equals(mccCode))) {
            throw new StandInServer.Fail("300", "请选择MCC");
        }
    }

    /**
     * Copies an application's fields into the merchant after checking each, with the message of the
     * step that asks for it. Both ways need the applicant, the settlement card and the terminal with
     * their pictures; the normal way ("01") also the shop's short name and business licence (and the
     * shop photos when "merchantConfig" has doorPic "0"), the fast way its MCC category.
     */
    private void fill(JSONObject merchant, JSONObject body, String way, JSONObject stored) {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("customerName", required(body, "customerName", "请输入商户姓名"));
        values.put("phone", phone(body, "phone", "请输入商户手机号码"));
        values.put("identityCard", required(body, "identityCard", "请输入商户身份证号"));
        values.put("identityCardzm", picture(body, "identityCardzm", "请上传身份证正面照片", stored));
        values.put("identityCardbm", picture(body, "identityCardbm", "请上传身份证反面照片", stored));
        values.put("scidentityCardzm", picture(body, "scidentityCardzm", "请上传手持身份证照片", stored));
        if ("01".equals(way)) {
            values.put("businessName", required(body, "businessName", "请输入商户名称"));
            values.put("businessLicensePicture", picture(body, "businessLicensePicture", "请上传营业执照", stored));
            boolean photosNeeded = "0".equals(server.seed.getJSONObject("merchantConfig").getString("doorPic"));
            String[][] photos = {{"doorPhoto", "请上传门头照片"}, {"cashDeskPhoto", "请上传收银台照片"}, {"workPhoto", "请上传主营业务照片"}};
            for (String[] photo : photos) {
                values.put(photo[0], photosNeeded || !empty(body.getString(photo[0])) ? picture(body, photo[0], photo[1], stored) : "");
            }
            values.put("weiXin", body.getString("weiXin") == null ? "" : body.getString("weiXin").trim());
            values.put("email", body.getString("email") == null ? "" : body.getString("email").trim());
        } else {
            category(body);
            values.put("typeCode", body.getString("typeCode").trim());
            values.put("mccCode", body.getString("mccCode").trim());
            if (!empty(body.getString("businessLicensePicture"))) {
                values.put("businessLicensePicture", picture(body, "businessLicensePicture", "请上传营业执照", stored));
            }
        }
        values.put("region", region(body.getString("region")));
        values.put("detailAddress", required(body, "detailAddress", "请填写店铺经营地址"));
        values.put("bankCard", required(body, "bankCard", "请输入银行卡号"));
        values.put("bankName", required(body, "bankName", "请输入开户行地址"));
        values.put("bankPicturezm", picture(body, "bankPicturezm", "请上传银行卡正面照片", stored));
        values.put("bankPicturebm", picture(body, "bankPicturebm", "请上传银行卡反面照片", stored));
        values.put("machineSerialNumber", required(body, "machineSerialNumber", "请填写完整的序列号"));
        values.put("machineSerialNumberPicture", picture(body, "machineSerialNumberPicture", "请上传机器编码照片", stored));
        merchant.putAll(values);
    }

    /** Refuses a terminal that another of the user's merchants (not unbound) is still registered on. */
    private void freeTerminal(StandInServer.Req req, String serial, JSONObject self) {
        if (list(server.userList(req, "bposMerchants")).stream()
                .anyMatch(m -> m != self && !"03".equals(m.getString("status")) && serial.equals(m.getString("machineSerialNumber")))) {
            throw new StandInServer.Fail("300", "该机器已登记商户");
        }
    }

    /**
     * A new application the normal ("01", addRyxBigPos) or fast ("02", addRyxBigPosFast) way; it is
     * stored as submitted ("04") and answered as the lists show it.
     */
    private Object addBpos(StandInServer.Req req, String way) {
        JSONArray merchants = server.userList(req, "bposMerchants");
        JSONObject merchant = new JSONObject(true);
        merchant.put("customerId", "BP" + nextId++);
        merchant.put("insertType", way);
        merchant.put("status", "04");
        fill(merchant, req.body, way, null);
        freeTerminal(req, merchant.getString("machineSerialNumber"), null);
        merchant.put("createTime", stamp(merchants));
        merchants.add(merchant);
        return shown(merchant);
    }

    /** The user's application ("customerId") that may still be changed: submitted ("04") or failed ("01"). */
    private JSONObject editable(StandInServer.Req req, String customerId) {
        JSONObject merchant = bpos(req, customerId);
        String status = merchant.getString("status");
        if ("00".equals(status)) {
            throw new StandInServer.Fail("300", "资料审核中，不能修改");
        }
        if (!"04".equals(status) && !"01".equals(status)) {
            throw new StandInServer.Fail("300", "商户已开通，不能修改");
        }
        return merchant;
    }

    /**
     * Changes a submitted or failed application ("customerId") with the same checks as adding it
     * (pictures may stay the ones it has); it is submitted ("04") again, without the old reasons.
     */
    private Object updateBpos(StandInServer.Req req, String way) {
        JSONObject merchant = editable(req, req.body.getString("customerId"));
        JSONObject changed = (JSONObject) merchant.clone();
        fill(changed, req.body, way, merchant);
        freeTerminal(req, changed.getString("machineSerialNumber"), merchant);
        merchant.putAll(changed);
        merchant.put("status", "04");
        merchant.remove("reasons");
        return shown(merchant);
    }

    /**
     * A self-signed application ("03"): the merchant's name, phone, the terminal's serial and the
     * last four digits of the paid terminal order it came in ("orderNum"). Stored as submitted.
     */
    private Object addSelfSigned(StandInServer.Req req) {
        String name = required(req.body, "customerName", "请输入客户姓名");
        String phone = phone(req.body, "phone", "请输入客户手机号");
        String serial = required(req.body, "machineSerialNumber", "请输入机器序列号");
        String orderNum = required(req.body, "orderNum", "请输入订单号后4位");
        terminalOrder(req, orderNum);
        freeTerminal(req, serial, null);
        JSONArray merchants = server.userList(req, "bposMerchants");
        JSONObject merchant = new JSONObject(true);
        merchant.put("customerId", "BP" + nextId++);
        merchant.put("insertType", "03");
        merchant.put("status", "04");
        merchant.put("createTime", stamp(merchants));
        merchant.put("customerName", name);
        merchant.put("phone", phone);
        merchant.put("machineSerialNumber", serial);
        merchant.put("orderNum", orderNum);
        merchants.add(merchant);
        return shown(merchant);
    }

    /** Changes the name and phone of a submitted or failed application ("customerId"), which is submitted again. */
    private Object updateSelfSigned(StandInServer.Req req) {
        JSONObject merchant = editable(req, req.body.getString("customerId"));
        String name = required(req.body, "customerName", "请输入客户姓名");
        merchant.put("phone", phone(req.body, "phone", "请输入客户手机号"));
        merchant.put("customerName", name);
        merchant.put("status", "04");
        merchant.remove("reasons");
        return shown(merchant);
    }

    /**
     * Whether a merchant may go: not while under review ("00") or opened and still bound ("02").
     * An unbound one ("03") has a trade history, so it needs the "bPosDelete" code sent to the
     * agent's own phone; so does any deletion when a code comes with it.
     */
    private void deletable(StandInServer.Req req, JSONObject merchant, String code) {
        String status = merchant.getString("status");
        if ("00".equals(status)) {
            throw new StandInServer.Fail("300", "资料审核中，不能删除");
        }
        if ("02".equals(status)) {
            throw new StandInServer.Fail("300", "商户已开通，请先解绑");
        }
        if ("03".equals(status) && code == null) {
            throw new StandInServer.Fail("300", "已解绑的商户请在商户详情中获取验证码后删除");
        }
        if (code != null) {
            server.checkSms(server.loggedIn(req).getString("mobile"), "bPosDelete", code);
        }
    }

    /** Deletes an application from the lists ("id", the customerId; "SMSCode" when it has one): see deletable. */
    private Object deleteApplication(StandInServer.Req req) {
        String id = req.body.getString("id") != null ? req.body.getString("id") : req.body.getString("customerId");
        JSONObject merchant = bpos(req, id);
        deletable(req, merchant, empty(req.body.getString("SMSCode")) ? null : req.body.getString("SMSCode"));
        server.userList(req, "bposMerchants").remove(merchant);
        return "删除成功";
    }

    /** Deletes a merchant from its detail screen ("customerId"), always with the "bPosDelete" code ("SMSCode"). */
    private Object deleteBpos(StandInServer.Req req) {
        JSONObject merchant = bpos(req, req.body.getString("customerId"));
        String code = req.body.getString("SMSCode");
        deletable(req, merchant, code == null ? "" : code);
        server.userList(req, "bposMerchants").remove(merchant);
        return "删除成功";
    }

    /** The user's opened merchant ("customerId") that may be unbound. */
    private JSONObject opened(StandInServer.Req req) {
        JSONObject merchant = bpos(req, req.body.getString("customerId"));
        if (!"02".equals(merchant.getString("status"))) {
            throw new StandInServer.Fail("300", "商户未开通，不能解绑");
        }
        return merchant;
    }

    /**
     * What unbinding an opened merchant ("customerId") means for its deposit (MerchantUnBindBean):
     * the merchant, its trade total, the deposit's standard and whether the total reaches it.
     */
    private Object unbindInfo(StandInServer.Req req) {
        JSONObject merchant = opened(req);
        BigDecimal traded = bposTraded(merchant);
        BigDecimal standard = amount(merchant, "pledgeStandard");
        JSONObject info = new JSONObject();
        info.put("customerName", merchant.getString("customerName"));
        info.put("phone", merchant.getString("phone"));
        info.put("deviceNum", merchant.getString("machineSerialNumber"));
        info.put("businessId", merchant.getString("businessId"));
        info.put("pledgeStatus", empty(merchant.getString("pledgeStatus")) ? "未缴纳" : merchant.getString("pledgeStatus"));
        info.put("amount", money(standard));
        info.put("transAmtSum", money(traded));
        info.put("standardStatus", traded.compareTo(standard) >= 0 ? "已达标" : "未达标");
        info.put("pledgeReturnEndDate", empty(merchant.getString("pledgeReturnEndDate")) ? "" : merchant.getString("pledgeReturnEndDate"));
        return info;
    }

    /** Sends the unbinding code to the opened merchant's own phone, kept under "merchantUnbind"; answers the line the screen shows. */
    private Object sendUnbindCode(StandInServer.Req req) {
        String phone = opened(req).getString("phone");
        server.smsCodes.put(UNBIND_CODE + ":" + phone, String.format("%06d", server.random.nextInt(1000000)));
        return "验证码已发送至商户手机" + masked(phone);
    }

    /** Unbinds an opened merchant ("customerId") with the code its phone got ("code"); it stays in the lists as "03". */
    private Object unbind(StandInServer.Req req) {
        JSONObject merchant = opened(req);
        server.checkSms(merchant.getString("phone"), UNBIND_CODE, req.body.getString("code"));
        merchant.put("status", "03");
        merchant.put("unBindFlag", "1");
        return "解绑成功";
    }

    // ----------------------------------------------------------------- trades

    /**
     * The trade totals of a terminal ("deviceNum") as TransactionMoneyBean rows: "累计交易金额"
     * first, then an MPOS terminal's sum per kind of trade, or a traditional-POS terminal's debit
     * and credit sums. Empty for a terminal without trades.
     */
    private Object totals(StandInServer.Req req) {
        String device = required(req.body, "deviceNum", "请输入机具号");
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (JSONObject trade : mposTrades(device)) {
            sums.merge("累计交易金额", amount(trade, "tradeAmount"), BigDecimal::add);
            sums.merge(trade.getString("tradeType"), amount(trade, "tradeAmount"), BigDecimal::add);
        }
        for (JSONObject trade : bposTrades("deviceNum", device)) {
            sums.merge("累计交易金额", summary(trade), BigDecimal::add);
            sums.merge("借记卡交易金额", sum(trade, DEBIT), BigDecimal::add);
            sums.merge("贷记卡交易金额", sum(trade, CREDIT), BigDecimal::add);
        }
        JSONArray rows = new JSONArray();
        sums.forEach((name, total) -> {
            JSONObject row = new JSONObject(true);
            row.put("name", name);
            row.put("amount", money(total));
            rows.add(row);
        });
        return rows;
    }

    /**
     * A merchant's trades, newest first: for "posType" "大POS" the daily summaries of the merchant
     * number "posMerchantCode" (CompanyPosTradeDetailBigPOS, with the day's total as "summary"),
     * for any other type the MPOS trades of the device whose number ends with "deviceNumCut"
     * (CompanyPosTradeDetailMpos, with the fee computed from the rate).
     */
    private Object tradeList(StandInServer.Req req) {
        server.loggedIn(req);
        List<JSONObject> rows = new ArrayList<>();
        if ("大POS".equals(req.body.getString("posType"))) {
            for (JSONObject trade : bposTrades("posMerchantCode", required(req.body, "posMerchantCode", "请输入商户编号"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", trade.getString("id"));
                row.put("posMerchantCode", trade.getString("posMerchantCode"));
                row.put("tradeDate", trade.getString("tradeDate"));
                row.put("summary", money(summary(trade)));
                for (String key : concat(DEBIT, CREDIT, FEES)) {
                    row.put(key, money(amount(trade, key)));
                }
                row.put("debitTopPayCount", trade.getIntValue("debitTopPayCount") + "");
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("tradeDate")).reversed());
            return rows;
        }
        String cut = required(req.body, "deviceNumCut", "请输入机具号");
        for (JSONObject trade : list(server.seed.getJSONArray("merchantTrades"))) {
            if (!"mpos".equals(trade.getString("posType")) || !trade.getString("deviceNum").endsWith(cut)) {
                continue;
            }
            String device = trade.getString("deviceNum");
            JSONObject row = (JSONObject) trade.clone();
            row.remove("posType");
            row.put("deviceNumCut", device.substring(Math.max(0, device.length() - 6)));
            row.put("commisionFee", money(amount(trade, "tradeAmount").multiply(amount(trade, "commisionFeeRate"))));
            row.put("createTime", trade.getString("tradeDate") + " " + trade.getString("tradeTime"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("createTime")).reversed());
        return rows;
    }

    @SafeVarargs
    private static List<String> concat(List<String>... lists) {
        return Arrays.stream(lists).flatMap(List::stream).collect(Collectors.toList());
    }

    // ----------------------------------------------------------------- maintenance

    /**
     * The maintenance tabs' merchants (Customer), computed from the user's MPOS merchants and their
     * trades up to the seed's "today": active ones (getHysh) traded in the last 30 days, latest
     * first; the others need a visit (getCmsh), those silent longest (or never activated) first.
     * Activation is the first trade.
     */
    private List<JSONObject> maintained(StandInServer.Req req, boolean active) {
        LocalDate today = today();
        List<JSONObject> customers = new ArrayList<>();
        for (JSONObject merchant : list(server.userList(req, "mposMerchants"))) {
            List<JSONObject> trades = mposTrades(merchant.getString("deviceNum"));
            JSONObject first = trades.isEmpty() ? null : trades.get(0);
            JSONObject last = trades.isEmpty() ? null : trades.get(trades.size() - 1);
            boolean recent = last != null && !LocalDate.parse(last.getString("tradeDate")).isBefore(today.minusDays(30));
            if (recent != active) {
                continue;
            }
            JSONObject customer = new JSONObject(true);
            customer.put("curday", today.toString());
            customer.put("cUSTOM", merchant.getString("customerName"));
            customer.put("cTEL", merchant.getString("customerPhone"));
            customer.put("jYZE", money(trades.stream().map(t -> amount(t, "tradeAmount")).reduce(BigDecimal.ZERO, BigDecimal::add)));
            customer.put("skcs", String.valueOf(trades.size()));
            customer.put("jhrq", first == null ? "" : first.getString("tradeDate"));
            customer.put("jhts", first == null ? "0" : String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(first.getString("tradeDate")), today)));
            customer.put("zjsksj", last == null ? "" : last.getString("tradeDate") + " " + last.getString("tradeTime"));
            customer.put("zjskje", last == null ? "0" : money(amount(last, "tradeAmount")));
            customers.add(customer);
        }
        Comparator<JSONObject> byLastTrade = Comparator.comparing(c -> c.getString("zjsksj"));
        customers.sort(active ? byLastTrade.reversed() : byLastTrade);
        return customers;
    }
}
