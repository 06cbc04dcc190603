/*
 * Part of the stand-in server: the account's own records. Real-name verification with its
 * uploaded pictures, the settlement card, the bound bank cards (found by the card number's first
 * digits), the login and pay passwords, the phone number, the app version and deleting the account.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

class AccountRoutes {

    private final StandInServer server;
    private int nextCardId = 100;

    AccountRoutes(StandInServer server) {
        this.server = server;
        server.route("/file", this::upload);
        server.route("/user/user/saveProfile.m", this::saveProfile);
        server.route("/admin/api/getSelfInfo.m", this::selfInfo);
        server.route("/user/logout.m", req -> {
            server.loggedIn(req);
            server.sessions.remove(req.token);
            return null;
        });
        server.route("/user/user/updateAvatar.m", this::updateAvatar);
        server.route("/admin/api/getArg.m", req -> server.url() + "pages/invite.html?inviter=" + server.loggedIn(req).getString("mobile"));
        server.route("/admin/api/submitAQ.m", this::submitFeedback);
        server.route("/admin/api/modBankCard.m", this::changeSettlementCard);
        server.route("/admin/api/queryCardsByUserId.m", req -> server.userList(req, "cards"));
        server.route("/admin/api/queryCardBank.m", req -> cardBank(req.body.getString("cardNo")));
        server.route("/admin/api/authenticationCard.m", this::bindCard);
        server.route("/admin/api/untiedUserCard.m", this::unbindCard);
        server.route("/admin/api/querySupportCards.m", req -> supportCards());
        server.route("/user/app/versionMgr/versionCheck", req -> version());
        // The update package at the version's download address: a small file naming the new version.
        server.route("/" + server.seed.getJSONObject("appVersion").getString("downUrl"), req -> server.seed.getJSONObject("appVersion").getString("newVersion").getBytes(StandardCharsets.UTF_8));
        server.route("/user/user/updatePassword.m", this::updatePassword);
        server.route("/user/user/updateMobile.m", this::updateMobile);
        server.route("/admin/api/queryPayPasswd.m", req -> server.loggedIn(req).containsKey("payPasswdHash") ? "1" : "0");
        server.route("/admin/api/setPayPasswd.m", this::setPayPasswd);
        server.route("/admin/api/vertifyPayPasswd.m", this::verifyPayPasswd);
        server.route("/admin/api/updatePayPasswd.m", this::updatePayPasswd);
        server.route("/admin/api/smsVerifyCode.m", this::verifySmsForPayPasswd);
        server.route("/admin/api/deleteAccount.m", this::deleteAccount);
    }

    /** Keeps the multipart body's file part and answers with its stored name and address. */
    private Object upload(StandInServer.Req req) {
        String boundary = "--" + req.contentType.replaceAll(".*boundary=", "");
        String body = new String(req.raw, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n", body.indexOf(boundary)) + 4;
        int end = body.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < start) {
            throw new StandInServer.Fail("300", "上传失败");
        }
        String name = "u" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        server.files.put("/files/" + name, Arrays.copyOfRange(req.raw, start, end));
        JSONObject result = new JSONObject();
        result.put("name", name);
        result.put("url", server.url() + "files/" + name);
        return result;
    }

    /** The account with the counts of its direct partners and of everyone below it. */
    private Object selfInfo(StandInServer.Req req) {
        JSONObject user = StandInServer.publicUser(server.loggedIn(req));
        JSONArray team = server.seed.getJSONArray("team");
        java.util.List<String> below = new java.util.ArrayList<>(java.util.Collections.singletonList(user.getString("id")));
        for (int i = 0; i < below.size(); i++) {
            String parent = below.get(i);
            team.stream().map(o -> (JSONObject) o).filter(m -> parent.equals(m.getString("parentId"))).forEach(m -> below.add(m.getString("userId")));
        }
        user.put("childCnt", String.valueOf(team.stream().filter(m -> user.getString("id").equals(((JSONObject) m).getString("parentId"))).count()));
        user.put("allyCnt", String.valueOf(below.size() - 1));
        return user;
    }

    /** The new avatar: the stored name of an uploaded picture. */
    private Object updateAvatar(StandInServer.Req req) {
        JSONObject user = server.loggedIn(req);
        String name = req.query.get("avatar");
        if (name == null || !server.files.containsKey("/files/" + name)) {
            throw new StandInServer.Fail("300", "请先上传头像");
        }
        user.put("avatar", server.url() + "files/" + name);
        return StandInServer.publicUser(user);
    }

    /** A problem statement, with the stored names of its uploaded pictures. */
    private Object submitFeedback(StandInServer.Req req) {
        String text = req.body.getString("problemStatement");
        if (text == null || text.trim().isEmpty()) {
            throw new StandInServer.Fail("300", "请描述您的问题或建议");
        }
        JSONArray pictures = req.body.getJSONArray("picturePaths");
        for (Object name : pictures == null ? new JSONArray() : pictures) {
            if (!server.files.containsKey("/files/" + name)) {
                throw new StandInServer.Fail("300", "图片未上传");
            }
        }
        JSONObject feedback = new JSONObject();
        feedback.put("problemStatement", text);
        feedback.put("picturePaths", pictures);
        server.userList(req, "feedback").add(feedback);
        return "提交成功";
    }

    /** A complete profile whose four pictures were uploaded verifies the account at once. */
    private Object saveProfile(StandInServer.Req req) {
        JSONObject user = server.loggedIn(req);
        for (String key : new String[]{"fullName", "idCard", "bankCard", "bankDetailId"}) {
            if (req.body.getString(key) == null || req.body.getString(key).isEmpty()) {
                throw new StandInServer.Fail("300", "请完善认证信息");
            }
        }
        for (String key : new String[]{"idPic1", "idPic2", "bankPic1", "bankPic2"}) {
            if (!server.files.containsKey("/files/" + req.body.getString(key))) {
                throw new StandInServer.Fail("300", "请上传证件照片");
            }
        }
        user.put("fullName", req.body.getString("fullName"));
        user.put("idCard", req.body.getString("idCard"));
        user.put("bankCard", req.body.getString("bankCard"));
        user.put("bankName", branch(req.body.getString("bankDetailId")).getString("bankName"));
        user.put("status", 3);
        return "提交成功";
    }

    private Object changeSettlementCard(StandInServer.Req req) {
        JSONObject user = server.loggedIn(req);
        if (user.getIntValue("status") != 3) {
            throw new StandInServer.Fail("300", "通过实名认证才能更换结算卡");
        }
        String card = req.body.getString("bankCard");
        if (card == null || !card.matches("\\d{12,19}")) {
            throw new StandInServer.Fail("300", "请输入正确的银行卡号");
        }
        user.put("bankCard", card);
        user.put("bankName", branch(req.body.getString("subId")).getString("bankName"));
        return null;
    }

    private JSONObject branch(String id) {
        return server.seed.getJSONArray("branches").stream()
                .map(o -> (JSONObject) o)
                .filter(b -> b.getString("bankId").equals(id))
                .findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "支行不存在"));
    }

    /** The bank that issued a card number, by its first six digits. */
    private JSONObject cardBank(String cardNo) {
        for (Object o : server.seed.getJSONArray("banks")) {
            JSONObject bank = (JSONObject) o;
            if (cardNo != null && cardNo.length() >= 12 && bank.getJSONArray("bins").contains(cardNo.substring(0, 6))) {
                JSONObject card = new JSONObject();
                card.put("bank", bank.getString("code"));
                card.put("cName", bank.getString("bankName"));
                card.put("cardType", "DC");
                card.put("cCardType", "储蓄卡");
                card.put("logo", "");
                return card;
            }
        }
        throw new StandInServer.Fail("300", "暂不支持该银行卡");
    }

    /** Binds a card of the account holder at a branch ("subId") of its bank. */
    private Object bindCard(StandInServer.Req req) {
        JSONArray cards = server.userList(req, "cards");
        String cardNo = req.body.getString("bankCard");
        JSONObject bank = cardBank(cardNo);
        if (!branch(req.body.getString("subId")).getString("bank").equals(bank.getString("cName"))) {
            throw new StandInServer.Fail("300", "开户支行与银行卡不符");
        }
        if (cards.stream().anyMatch(c -> cardNo.equals(((JSONObject) c).getString("cardNo")))) {
            throw new StandInServer.Fail("300", "该银行卡已绑定");
        }
        JSONObject card = new JSONObject();
        card.put("id", String.valueOf(nextCardId++));
        card.put("cardNo", cardNo);
        card.put("cardName", bank.getString("cName"));
        card.put("cardShortName", bank.getString("bank"));
        card.put("cardType", "DC");
        card.put("bgColor", "0x1565C0");
        card.put("logo", "");
        card.put("userId", server.loggedIn(req).getString("id"));
        cards.add(card);
        return "绑卡成功";
    }

    private Object unbindCard(StandInServer.Req req) {
        String id = req.body.getString("id");
        if (!server.userList(req, "cards").removeIf(c -> ((JSONObject) c).getString("id").equals(id))) {
            throw new StandInServer.Fail("300", "银行卡不存在");
        }
        return "解绑成功";
    }

    private JSONArray supportCards() {
        JSONArray cards = new JSONArray();
        for (Object o : server.seed.getJSONArray("banks")) {
            JSONObject bank = (JSONObject) o;
            JSONObject card = new JSONObject();
            card.put("id", bank.getString("bankId"));
            card.put("bankName", bank.getString("bankName"));
            card.put("bank", bank.getString("code"));
            card.put("cardTypes", "储蓄卡");
            cards.add(card);
        }
        return cards;
    }

    private JSONObject version() {
        JSONObject version = (JSONObject) server.seed.getJSONObject("appVersion").clone();
        version.put("downUrl", server.url() + version.getString("downUrl"));
        return version;
    }

    private Object updatePassword(StandInServer.Req req) throws Exception {
        JSONObject user = server.loggedIn(req);
        String old = req.body.getString("oldPassword");
        String password = req.body.getString("newPassword");
        if (old == null || !StandInServer.hash(old).equals(user.getString("passwordHash"))) {
            throw new StandInServer.Fail("300", "原密码错误");
        }
        if (password == null || password.length() < 6) {
            throw new StandInServer.Fail("300", "请最少设置六位数密码");
        }
        user.put("passwordHash", StandInServer.hash(password));
        return null;
    }

    /** Moves the account, its sessions and its lists to a new number that got the "updateMobile" code. */
    private Object updateMobile(StandInServer.Req req) {
        JSONObject user = server.loggedIn(req);
        String old = user.getString("mobile");
        String mobile = req.query.get("mobile");
        if (mobile == null || server.users.containsKey(mobile)) {
            throw new StandInServer.Fail("300", "该手机号已注册");
        }
        server.checkSms(mobile, "updateMobile", req.query.get("smsCode"));
        server.users.remove(old);
        user.put("mobile", mobile);
        server.users.put(mobile, user);
        server.sessions.replaceAll((token, m) -> m.equals(old) ? mobile : m);
        JSONObject data = server.seed.getJSONObject("userData");
        if (data.containsKey(old)) {
            data.put(mobile, data.remove(old));
        }
        return null;
    }

    private Object setPayPasswd(StandInServer.Req req) throws Exception {
        JSONObject user = server.loggedIn(req);
        if (user.containsKey("payPasswdHash")) {
            throw new StandInServer.Fail("300", "支付密码已设置");
        }
        user.put("payPasswdHash", StandInServer.hash(payPasswd(req)));
        return "1";
    }

    /** "1" when the pay password is right, which lets the next update through; "0" otherwise. */
    private Object verifyPayPasswd(StandInServer.Req req) throws Exception {
        JSONObject user = server.loggedIn(req);
        boolean right = StandInServer.hash(payPasswd(req)).equals(user.getString("payPasswdHash"));
        user.put("payPasswdUnlocked", right);
        return right ? "1" : "0";
    }

    /** A recovery: the "forgetPsw" code sent to the account's phone lets the next update through. */
    private Object verifySmsForPayPasswd(StandInServer.Req req) {
        JSONObject user = server.loggedIn(req);
        if (!user.getString("mobile").equals(req.body.getString("mobile"))) {
            throw new StandInServer.Fail("300", "请使用本账号的手机号");
        }
        server.checkSms(user.getString("mobile"), "forgetPsw", req.body.getString("verificationCode"));
        user.put("payPasswdUnlocked", true);
        return null;
    }

    /** A new pay password, once the old one or an SMS code has been checked; that check works once. */
    private Object updatePayPasswd(StandInServer.Req req) throws Exception {
        JSONObject user = server.loggedIn(req);
        if (!Boolean.TRUE.equals(user.remove("payPasswdUnlocked"))) {
            throw new StandInServer.Fail("300", "请先验证原支付密码");
        }
        user.put("payPasswdHash", StandInServer.hash(payPasswd(req)));
        return "1";
    }

    private static String payPasswd(StandInServer.Req req) {
        String encoded = req.body.getString("payPasswd");
        if (encoded == null || !encoded.matches("[0-9a-f]{32}")) {
            throw new StandInServer.Fail("300", "支付密码格式错误");
        }
        return encoded;
    }

    /** Removes the account and ends its sessions. */
    private Object deleteAccount(StandInServer.Req req) {
        String mobile = server.loggedIn(req).getString("mobile");
        server.users.remove(mobile);
        server.sessions.values().removeIf(mobile::equals);
        return null;
    }
}
