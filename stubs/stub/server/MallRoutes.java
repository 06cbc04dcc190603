/*
 * Part of the stand-in server: the mall and the orders. Terminal packages (seed "terminals") and
 * materials (seed "materials", with their prices and stock) are ordered to one of the user's
 * addresses; each order's amount is computed here from the prices and quantities. The cart, the
 * ways to pay (a bank card behind the pay password or the codes it asks, Alipay, WeChat Pay, a bank transfer with its
 * receipt), each user's orders, their parcels and the trade totals of a terminal or a merchant.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

class MallRoutes {

    private final StandInServer server;
    private int nextOrder = 2001;
    /** The bank-card payments under way: gateway number to order id. */
    private final Map<String, String> payments = new HashMap<>();
    /** The card of each of those payments. */
    private final Map<String, JSONObject> paymentCards = new HashMap<>();

    MallRoutes(StandInServer server) {
        this.server = server;
        server.route("/admin/api/pList.m", req -> terminals());
        server.route("/admin/api/pListDetail.m", req -> terminal(req.body.getString("code")).getJSONArray("packages"));
        server.route("/admin/api/newOrder.m", this::newTerminalOrder);
        server.route("/admin/api/merchandiseList.m", this::materials);
        server.route("/admin/api/getMerchandiseDetail.m", req -> materialDetail(material(req.body.getString("id"))));
        server.action("getWlList", req -> new StandInServer.Page(goods(), Integer.parseInt(req.query.get("page")), 20));
        server.route("/admin/api/joinShoppingCart.m", this::joinCart);
        server.route("/admin/api/getShoppingCart.m", this::cart);
        server.route("/admin/api/plusQuantity.m", req -> changeQuantity(req, 1));
        server.route("/admin/api/subtractQuantity.m", req -> changeQuantity(req, -1));
        server.route("/admin/api/removeMerchandise.m", req -> server.userList(req, "cart").remove(cartLine(req, req.body.getString("priceId"))));
        server.route("/admin/api/wlNewOrder.m", this::newMaterialOrder);
        server.route("/admin/api/getPayType.m", req -> server.seed.getJSONArray("payTypes"));
        server.route("/admin/api/aliPay.m", req -> {
            JSONObject order = pendingOrder(req, req.body.getString("orderId"));
            // The order string carries only the trade number, amount and subject and has no
            // signature, unlike Alipay's app payment, whose order string also carries the app id,
            // method and other fields and is signed with the merchant's key.
            return "out_trade_no=" + order.getString("id") + "&total_amount=" + order.getString("productTotalMoney") + "&subject=" + order.getString("productName");
        });
        server.route("/admin/api/wechatPay.m", this::wechatPay);
        server.route("/admin/api/orderGeneration.m", this::startCardPayment);
        server.route("/admin/api/paymentConfirm.m", this::confirmCardPayment);
        server.route("/admin/api/getTransferPayInfo.m", this::transferInfo);
        server.route("/admin/api/finishTransferPay.m", this::finishTransfer);
        server.route("/admin/api/orderList.m", this::orders);
        server.route("/admin/api/getOrderDetail.m", this::terminalOrderDetail);
        server.route("/admin/api/getMerchandiseOrder.m", this::materialOrderDetail);
        server.route("/admin/api/delOrder.m", this::deleteOrder);
        server.route("/admin/api/queryOrderWuliu.m", this::parcel);
        server.route("/admin/api/getMposSumJe.m", req -> tradeTotals("mpos", "deviceNo", req.body.getString("condition")));
        server.route("/admin/api/getBposSumJe.m", req -> tradeTotals("bpos", "merchantNo", req.body.getString("condition")));
    }

    private static List<JSONObject> list(JSONArray array) {
        return array.stream().map(o -> (JSONObject) o).collect(Collectors.toList());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Each terminal with the lowest and highest price of its packages. */
    private JSONArray terminals() {
        JSONArray shown = new JSONArray();
        for (JSONObject terminal : list(server.seed.getJSONArray("terminals"))) {
            JSONObject row = (JSONObject) terminal.clone();
            List<BigDecimal> prices = list(terminal.getJSONArray("packages")).stream().map(p -> p.getBigDecimal("productPrice")).sorted().collect(Collectors.toList());
            row.remove("packages");
            row.put("minPrice", money(prices.get(0)));
            row.put("maxPrice", money(prices.get(prices.size() - 1)));
            shown.add(row);
        }
        return shown;
    }

    private JSONObject terminal(String code) {
        return list(server.seed.getJSONArray("terminals")).stream().filter(t -> t.getString("code").equals(code)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "终端不存在"));
    }

    private JSONObject address(StandInServer.Req req, String id) {
        return list(server.userList(req, "addresses")).stream().filter(a -> a.getString("id").equals(id)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "请选择收货地址"));
    }

    private JSONObject newOrder(StandInServer.Req req, String type, String name, int nums, BigDecimal total, JSONObject address) {
        JSONObject order = new JSONObject();
        order.put("id", "O" + nextOrder++);
        order.put("orderType", type);
        order.put("productName", name);
        order.put("productPic", "");
        order.put("productNums", nums);
        order.put("productTotalMoney", money(total));
        order.put("orderStatus", "01");
        order.put("orderStatusTemp", "待支付");
        order.put("createTime", now());
        order.put("consignee", address.getString("consignee"));
        order.put("consigneePhone", address.getString("phone"));
        order.put("consigneeAddress", address.getString("region") + address.getString("detailedAddress"));
        server.userList(req, "orders").add(order);
        return order;
    }

    /** A terminal package ("productId") times "productNums", to an address of the user. */
    private Object newTerminalOrder(StandInServer.Req req) {
        String id = req.body.getString("productId");
        JSONObject terminal = list(server.seed.getJSONArray("terminals")).stream()
                .filter(t -> list(t.getJSONArray("packages")).stream().anyMatch(p -> p.getString("id").equals(id))).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "商品不存在"));
        JSONObject pack = list(terminal.getJSONArray("packages")).stream().filter(p -> p.getString("id").equals(id)).findFirst().get();
        if (!"1".equals(pack.getString("canBuy"))) {
            throw new StandInServer.Fail("300", pack.getString("dispatchTips"));
        }
        int nums = req.body.getIntValue("productNums");
        if (nums < 1) {
            throw new StandInServer.Fail("300", "请选择购买数量");
        }
        JSONObject order = newOrder(req, "01", pack.getString("productName"), nums, pack.getBigDecimal("productPrice").multiply(BigDecimal.valueOf(nums)), address(req, req.body.getString("addressId")));
        order.put("productType", terminal.getString("code"));
        order.put("productId", id);
        return order.getString("id");
    }

    private JSONObject material(String id) {
        return list(server.seed.getJSONArray("materials")).stream().filter(m -> m.getString("id").equals(id)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "商品不存在"));
    }

    /** A material's price line and the material, by the line's id. */
    private JSONObject[] price(String priceId) {
        for (JSONObject material : list(server.seed.getJSONArray("materials"))) {
            for (JSONObject price : list(material.getJSONArray("prices"))) {
                if (price.getString("priceId").equals(priceId)) {
                    return new JSONObject[]{price, material};
                }
            }
        }
        throw new StandInServer.Fail("300", "商品规格不存在");
    }

    /** The materials whose name holds "searchText", "pageSize" at a time after the one named "oldId". */
    private Object materials(StandInServer.Req req) {
        List<JSONObject> all = list(server.seed.getJSONArray("materials"));
        String search = req.body.getString("searchText");
        String after = req.body.getString("oldId");
        int from = 0;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getString("id").equals(after)) {
                from = i + 1;
            }
        }
        return all.subList(from, all.size()).stream()
                .filter(m -> search == null || m.getString("name").contains(search))
                .limit(Math.max(1, req.body.getIntValue("pageSize")))
                .map(m -> {
                    JSONObject row = new JSONObject();
                    for (String key : new String[]{"id", "name", "path", "expressFee", "createTime"}) {
                        row.put(key, m.getString(key));
                    }
                    row.put("price", money(list(m.getJSONArray("prices")).stream().map(p -> p.getBigDecimal("price")).min(Comparator.naturalOrder()).get()));
                    return row;
                })
                .collect(Collectors.toList());
    }

    private JSONObject materialDetail(JSONObject material) {
        JSONObject detail = new JSONObject();
        detail.put("id", material.getString("id"));
        detail.put("name", material.getString("name"));
        detail.put("expressFee", material.getString("expressFee"));
        detail.put("detailCode", material.getString("detailCode"));
        JSONArray pictures = new JSONArray();
        JSONObject picture = new JSONObject();
        picture.put("path", material.getString("path"));
        picture.put("merchandiseId", material.getString("id"));
        picture.put("sort", "1");
        pictures.add(picture);
        detail.put("mPicList", pictures);
        JSONArray prices = new JSONArray();
        for (JSONObject price : list(material.getJSONArray("prices"))) {
            JSONObject line = (JSONObject) price.clone();
            line.put("merchandiseId", material.getString("id"));
            prices.add(line);
        }
        detail.put("mPriceList", prices);
        detail.put("mPropList", material.getJSONArray("props"));
        List<BigDecimal> amounts = list(prices).stream().map(p -> p.getBigDecimal("price")).sorted().collect(Collectors.toList());
        detail.put("priceRegion", money(amounts.get(0)) + "-" + money(amounts.get(amounts.size() - 1)));
        return detail;
    }

    /** The materials in the old list's form, a price line each. */
    private List<JSONObject> goods() {
        return list(server.seed.getJSONArray("materials")).stream().flatMap(m -> list(m.getJSONArray("prices")).stream().map(p -> {
            JSONObject g = new JSONObject();
            g.put("pkid", p.getString("priceId"));
            g.put("mlmc", m.getString("name"));
            g.put("ggsm", p.getString("propDetail"));
            g.put("dwmc", "件");
            g.put("jg", money(p.getBigDecimal("price")));
            g.put("wlsm", m.getString("detailCode"));
            g.put("imgurl", m.getString("path"));
            g.put("state", p.getIntValue("inventoryNum") > 0 ? "1" : "0");
            g.put("detailimage", m.getString("path"));
            return g;
        })).collect(Collectors.toList());
    }

    private JSONObject cartLine(StandInServer.Req req, String priceId) {
        return list(server.userList(req, "cart")).stream().filter(l -> l.getString("priceId").equals(priceId)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "购物车中没有该商品"));
    }

    private static void checkStock(JSONObject price, int quantity) {
        if (quantity > price.getIntValue("inventoryNum")) {
            throw new StandInServer.Fail("300", "库存不足");
        }
    }

    private Object joinCart(StandInServer.Req req) {
        String priceId = req.body.getString("priceId");
        JSONObject price = price(priceId)[0];
        int quantity = req.body.getIntValue("quantity");
        JSONObject line = list(server.userList(req, "cart")).stream().filter(l -> l.getString("priceId").equals(priceId)).findFirst().orElse(null);
        if (line == null) {
            line = new JSONObject();
            line.put("priceId", priceId);
            line.put("quantity", 0);
            server.userList(req, "cart").add(line);
        }
        checkStock(price, line.getIntValue("quantity") + quantity);
        line.put("quantity", line.getIntValue("quantity") + quantity);
        return "加入购物车成功";
    }

    private Object cart(StandInServer.Req req) {
        return list(server.userList(req, "cart")).stream().map(line -> {
            JSONObject[] found = price(line.getString("priceId"));
            JSONObject card = new JSONObject();
            card.put("id", found[1].getString("id"));
            card.put("path", found[1].getString("path"));
            card.put("name", found[1].getString("name"));
            card.put("priceId", line.getString("priceId"));
            card.put("propDetail", found[0].getString("propDetail"));
            card.put("inventoryNum", found[0].getIntValue("inventoryNum"));
            card.put("price", found[0].getString("price"));
            card.put("expressFee", found[1].getString("expressFee"));
            boolean inStock = found[0].getIntValue("inventoryNum") >= line.getIntValue("quantity");
            card.put("canBuy", inStock ? "1" : "0");
            card.put("disabledMsg", inStock ? "" : "库存不足");
            card.put("quantity", line.getIntValue("quantity"));
            return card;
        }).collect(Collectors.toList());
    }

    private Object changeQuantity(StandInServer.Req req, int by) {
        JSONObject line = cartLine(req, req.body.getString("priceId"));
        int quantity = line.getIntValue("quantity") + by;
        if (quantity < 1) {
            throw new StandInServer.Fail("300", "不能再减少了");
        }
        checkStock(price(line.getString("priceId"))[0], quantity);
        line.put("quantity", quantity);
        return null;
    }

    /** Materials ("merchandiseList": priceId and quantity each); the postage is the highest of theirs. */
    private Object newMaterialOrder(StandInServer.Req req) {
        JSONArray lines = req.body.getJSONArray("merchandiseList");
        if (lines == null || lines.isEmpty()) {
            throw new StandInServer.Fail("300", "请选择商品");
        }
        JSONObject address = address(req, req.body.getString("addressId"));
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal postage = BigDecimal.ZERO;
        JSONArray items = new JSONArray();
        int count = 0;
        for (JSONObject line : list(lines)) {
            JSONObject[] found = price(line.getString("priceId"));
            int quantity = line.getIntValue("quantity");
            if (quantity < 1) {
                throw new StandInServer.Fail("300", "请选择购买数量");
            }
            checkStock(found[0], quantity);
            goods = goods.add(found[0].getBigDecimal("price").multiply(BigDecimal.valueOf(quantity)));
            postage = postage.max(found[1].getBigDecimal("expressFee"));
            JSONObject item = new JSONObject();
            item.put("name", found[1].getString("name"));
            item.put("path", found[1].getString("path"));
            item.put("price", found[0].getString("price"));
            item.put("propDetail", found[0].getString("propDetail"));
            item.put("quantity", quantity);
            items.add(item);
            count += quantity;
        }
        JSONObject order = newOrder(req, "03", items.getJSONObject(0).getString("name"), count, goods.add(postage), address);
        order.put("expressFee", money(postage));
        order.put("items", items);
        if ("1".equals(req.body.getString("isFromCart"))) {
            server.userList(req, "cart").removeIf(l -> list(lines).stream().anyMatch(x -> x.getString("priceId").equals(((JSONObject) l).getString("priceId"))));
        }
        return order.getString("id");
    }

    private JSONObject order(StandInServer.Req req, String id) {
        return list(server.userList(req, "orders")).stream().filter(o -> o.getString("id").equals(id)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "订单不存在"));
    }

    private JSONObject pendingOrder(StandInServer.Req req, String id) {
        JSONObject order = order(req, id);
        if (!"01".equals(order.getString("orderStatus"))) {
            throw new StandInServer.Fail("300", "订单不是待支付状态");
        }
        return order;
    }

    private static void paid(JSONObject order, String status, String statusText, String way) {
        order.put("orderStatus", status);
        order.put("orderStatusTemp", statusText);
        order.put("payWay", way);
        order.put("payConfirmTime", now());
    }

    private Object wechatPay(StandInServer.Req req) {
        pendingOrder(req, req.body.getString("orderId"));
        JSONObject params = new JSONObject();
        params.put("appid", "wx-stand-in");
        params.put("partnerid", "1900000000");
        // The prepay id, nonce and sign are random here, unlike WeChat Pay, where the prepay id is
        // issued by WeChat's order API and the sign is computed over these fields with the
        // merchant's key.
        params.put("prepayid", UUID.randomUUID().toString().replace("-", ""));
        params.put("packageNew", "Sign=WXPay");
        params.put("noncestr", UUID.randomUUID().toString().substring(0, 8));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("sign", UUID.randomUUID().toString().replace("-", ""));
        return params;
    }

    /**
     * A bank-card payment of a pending order ("systemNo") with one of the user's cards, for the order's amount. A credit
     * card ("CC") asks its security code and expiry date; a card marked "smsPay" asks the "cardPay" code sent to the user.
     */
    private Object startCardPayment(StandInServer.Req req) {
        JSONObject order = pendingOrder(req, req.body.getString("systemNo"));
        String cardNo = req.body.getString("cardNo");
        JSONObject card = list(server.userList(req, "cards")).stream().filter(c -> c.getString("cardNo").equals(cardNo)).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "请使用已绑定的银行卡"));
        if (req.body.getBigDecimal("orderAmt") == null || req.body.getBigDecimal("orderAmt").compareTo(order.getBigDecimal("productTotalMoney")) != 0) {
            throw new StandInServer.Fail("300", "支付金额与订单不符");
        }
        String gateway = "G" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        payments.put(gateway, order.getString("id"));
        paymentCards.put(gateway, card);
        if (card.getBooleanValue("smsPay")) {
            server.smsCodes.put("cardPay:" + server.loggedIn(req).getString("mobile"), String.format("%06d", server.random.nextInt(1000000)));
        }
        JSONObject result = new JSONObject();
        result.put("systemNo", gateway);
        result.put("ifNeedSms", card.getBooleanValue("smsPay") ? "1" : "0");
        result.put("cvn", "CC".equals(card.getString("cardType")) ? "Y" : "N");
        result.put("cardNo", cardNo);
        result.put("cardName", req.body.getString("cardName"));
        return result;
    }

    /** Pays the order, once the card's security code and expiry date and its SMS code, or else the pay password, have been checked. */
    private Object confirmCardPayment(StandInServer.Req req) {
        String orderId = payments.get(req.body.getString("systemNo"));
        if (orderId == null) {
            throw new StandInServer.Fail("300", "支付流水不存在");
        }
        JSONObject card = paymentCards.get(req.body.getString("systemNo"));
        boolean cvn = "CC".equals(card.getString("cardType"));
        if (cvn && !(card.getString("cvn2").equals(req.body.getString("cvn")) && card.getString("expireDate").equals(req.body.getString("expireDate")))) {
            throw new StandInServer.Fail("300", "安全码或有效期错误");
        }
        if (card.getBooleanValue("smsPay")) {
            server.checkSms(server.loggedIn(req).getString("mobile"), "cardPay", req.body.getString("smsCode"));
        } else if (!cvn && !Boolean.TRUE.equals(server.loggedIn(req).remove("payPasswdUnlocked"))) {
            throw new StandInServer.Fail("300", "请先验证支付密码");
        }
        payments.remove(req.body.getString("systemNo"));
        paymentCards.remove(req.body.getString("systemNo"));
        paid(pendingOrder(req, orderId), "04", "待发货", "银行卡");
        return "支付成功";
    }

    private Object transferInfo(StandInServer.Req req) {
        JSONObject order = pendingOrder(req, req.body.getString("orderId"));
        JSONObject info = (JSONObject) server.seed.getJSONObject("transferAccount").clone();
        info.put("originAmt", order.getString("productTotalMoney"));
        info.put("discountAmt", "0.00");
        info.put("actualAmt", order.getString("productTotalMoney"));
        return info;
    }

    /** A transfer's receipt (an uploaded picture) for a pending order, which then waits to be confirmed. */
    private Object finishTransfer(StandInServer.Req req) {
        JSONObject order = pendingOrder(req, req.body.getString("orderId"));
        String voucher = req.body.getString("voucher");
        if (voucher == null || !server.files.containsKey("/files/" + voucher)) {
            throw new StandInServer.Fail("300", "请上传转账凭证");
        }
        paid(order, "02", "待确认收款", "转账");
        order.put("voucher", voucher);
        return null;
    }

    /** The user's orders, newest first, "limit" of those made before "createTimeEnd" (empty for all). */
    private Object orders(StandInServer.Req req) {
        String before = req.body.getString("createTimeEnd");
        return list(server.userList(req, "orders")).stream()
                .filter(o -> before == null || before.isEmpty() || o.getString("createTime").compareTo(before) < 0)
                .sorted(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed())
                .limit(req.body.getIntValue("limit"))
                .map(o -> {
                    JSONObject row = (JSONObject) o.clone();
                    JSONArray pictures = new JSONArray();
                    for (JSONObject item : list(o.containsKey("items") ? o.getJSONArray("items") : new JSONArray())) {
                        pictures.add(item.getString("path"));
                    }
                    row.put("mPicList", pictures);
                    row.remove("items");
                    row.remove("track");
                    row.remove("terminals");
                    return row;
                })
                .collect(Collectors.toList());
    }

    private Object terminalOrderDetail(StandInServer.Req req) {
        JSONObject order = (JSONObject) order(req, req.body.getString("id")).clone();
        order.put("terminalInfoList", order.containsKey("terminals") ? order.remove("terminals") : new JSONArray());
        return order;
    }

    private Object materialOrderDetail(StandInServer.Req req) {
        JSONObject order = (JSONObject) order(req, req.body.getString("id")).clone();
        order.put("merchandiseInfoList", order.remove("items"));
        order.put("productTotalMoney", money(order.getBigDecimal("productTotalMoney").subtract(order.getBigDecimal("expressFee"))));
        return order;
    }

    /** Only a failed or closed order ("03", "10") may be deleted. */
    private Object deleteOrder(StandInServer.Req req) {
        JSONObject order = order(req, req.body.getString("id"));
        if (!"03".equals(order.getString("orderStatus")) && !"10".equals(order.getString("orderStatus"))) {
            throw new StandInServer.Fail("300", "该订单不能删除");
        }
        server.userList(req, "orders").remove(order);
        return "删除成功";
    }

    private Object parcel(StandInServer.Req req) {
        String number = req.body.getString("kddh");
        JSONObject order = list(server.userList(req, "orders")).stream().filter(o -> number != null && number.equals(o.getString("courierNumber"))).findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "暂无物流信息"));
        JSONObject parcel = new JSONObject();
        parcel.put("express", order.getString("courierCompany"));
        parcel.put("kddh", number);
        parcel.put("list", order.getJSONArray("track"));
        return parcel;
    }

    /** The trades of one terminal or merchant, summed by kind of payment. */
    private Object tradeTotals(String posType, String key, String number) {
        Map<String, BigDecimal> sums = new HashMap<>();
        for (JSONObject trade : list(server.seed.getJSONArray("trades"))) {
            if (posType.equals(trade.getString("posType")) && trade.getString(key).equals(number)) {
                sums.merge(trade.getString("kind"), trade.getBigDecimal("amount"), BigDecimal::add);
            }
        }
        JSONObject totals = new JSONObject();
        sums.forEach((kind, sum) -> totals.put(kind, money(sum)));
        return totals;
    }
}
