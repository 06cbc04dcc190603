/*
 * Part of the stand-in server: the activity zone, the cash-back query and the loop-send campaign.
 * The activities and campaigns are the seed's; each user's cash-backs and loop-send devices are in
 * the seed's userData. A redemption marks the oldest unredeemed devices as redeemed and stores the
 * order, also as one of the user's orders (orderList). Pictures are served as plain coloured PNGs.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

class CampaignRoutes {

    private final StandInServer server;

    CampaignRoutes(StandInServer server) {
        this.server = server;
        server.route("/admin/api/getHdzq1.m", req -> withPictures(server.seed.getJSONArray("activities"), "smallGraph", "bigPicture"));
        server.route("/admin/api/getHdzq.m", req -> {
            JSONArray shown = withPictures(server.seed.getJSONArray("activities"), "smallGraph", "bigPicture");
            shown.forEach(a -> ((JSONObject) a).put("pkid", ((JSONObject) a).getString("id")));
            return shown;
        });
        server.route("/admin/api/getGroupImg.m", req -> withPictures(server.seed.getJSONArray("banners"), "pic"));
        server.route("/admin/api/getDbList.m", this::cashBacks);
        server.route("/admin/api/getDbDetail.m", this::cashBackDevices);
        server.route("/admin/api/getPosLoopNum.m", this::loopCounts);
        server.route("/admin/api/submitPosLoop.m", this::redeem);
        server.route("/admin/api/getPosLoopDetail.m", this::loopDevices);
        for (Object a : server.seed.getJSONArray("activities")) {
            picture(((JSONObject) a).getString("smallGraph"));
            picture(((JSONObject) a).getString("bigPicture"));
        }
        for (Object b : server.seed.getJSONArray("banners")) {
            picture(((JSONObject) b).getString("pic"));
        }
        for (Object c : server.seed.getJSONObject("loopCampaigns").values()) {
            picture(((JSONObject) c).getString("imgUrl"));
        }
    }

    /** Serves a picture path as a PNG in a colour of its own. */
    private void picture(String path) {
        server.route("/" + path, req -> {
            BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(Color.HSBtoRGB((path.hashCode() & 0xFF) / 255f, 0.35f, 0.95f));
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        });
    }

    /** The items with their picture paths made into this server's addresses. */
    private JSONArray withPictures(JSONArray items, String... keys) {
        JSONArray shown = new JSONArray();
        for (Object o : items) {
            JSONObject item = (JSONObject) ((JSONObject) o).clone();
            for (String key : keys) {
                item.put(key, server.url() + item.getString(key));
            }
            shown.add(item);
        }
        return shown;
    }

    /**
     * The user's cash-backs, summed by kind and generation date, newest paid first; a page holds
     * "num" summaries paid before "inAccountTime" (empty for the first page).
     */
    private Object cashBacks(StandInServer.Req req) {
        Map<String, JSONObject> summaries = new LinkedHashMap<>();
        for (Object o : server.userList(req, "cashBackDevices")) {
            JSONObject device = (JSONObject) o;
            JSONObject summary = summaries.computeIfAbsent(device.getString("type") + "|" + device.getString("generateDate"), k -> {
                JSONObject s = new JSONObject();
                s.put("type", device.getString("type"));
                s.put("typeName", device.getString("typeName"));
                s.put("generateDate", device.getString("generateDate"));
                s.put("num", 0);
                s.put("cashBackAmount", BigDecimal.ZERO);
                s.put("inAccountTime", "");
                return s;
            });
            summary.put("num", summary.getIntValue("num") + 1);
            summary.put("cashBackAmount", summary.getBigDecimal("cashBackAmount").add(device.getBigDecimal("cashBackAmount")));
            if (device.getString("inAccountTime").compareTo(summary.getString("inAccountTime")) > 0) {
                summary.put("inAccountTime", device.getString("inAccountTime"));
            }
        }
        String before = req.body.getString("inAccountTime");
        return summaries.values().stream()
                .filter(s -> before == null || before.isEmpty() || s.getString("inAccountTime").compareTo(before) < 0)
                .sorted(Comparator.comparing((JSONObject s) -> s.getString("inAccountTime")).reversed())
                .limit(req.body.getIntValue("num"))
                .peek(s -> {
                    s.put("num", s.getString("num"));
                    s.put("cashBackAmount", s.getBigDecimal("cashBackAmount").setScale(2).toPlainString());
                })
                .collect(Collectors.toList());
    }

    /** The devices of one cash-back summary: its kind ("type") and generation date ("summaryTime"). */
    private Object cashBackDevices(StandInServer.Req req) {
        return server.userList(req, "cashBackDevices").stream()
                .map(o -> (JSONObject) o)
                .filter(d -> d.getString("type").equals(req.body.getString("type"))
                        && d.getString("generateDate").equals(req.body.getString("summaryTime")))
                .collect(Collectors.toList());
    }

    private List<JSONObject> devicesOfType(StandInServer.Req req, String posType) {
        return server.userList(req, "loopDevices").stream()
                .map(o -> (JSONObject) o)
                .filter(d -> d.getString("posType").equals(posType))
                .sorted(Comparator.comparing(d -> d.getString("id")))
                .collect(Collectors.toList());
    }

    private static long count(List<JSONObject> devices, String state) {
        return devices.stream().filter(d -> state.equals(d.getString("hasExchange"))).count();
    }

    /** A device type's campaign with the user's counts: unredeemed "01", redeemed "02", expired "03". */
    private Object loopCounts(StandInServer.Req req) {
        String type = req.body.getString("deviceType");
        JSONObject campaign = server.seed.getJSONObject("loopCampaigns").getJSONObject(type);
        if (campaign == null) {
            throw new StandInServer.Fail("300", "该机具暂无循环送活动");
        }
        List<JSONObject> devices = devicesOfType(req, type);
        JSONObject counts = new JSONObject();
        counts.put("title", campaign.getString("title"));
        counts.put("imgUrl", server.url() + campaign.getString("imgUrl"));
        counts.put("remainNum", count(devices, "01"));
        counts.put("exchangeNum", count(devices, "02"));
        counts.put("expireNum", count(devices, "03"));
        return counts;
    }

    /** Redeems "posLoopNum" unredeemed devices of "posType" for delivery to one of the user's addresses. */
    private Object redeem(StandInServer.Req req) {
        String addressId = req.body.getString("addressId");
        if (server.userList(req, "addresses").stream().noneMatch(a -> ((JSONObject) a).getString("id").equals(addressId))) {
            throw new StandInServer.Fail("300", "收货地址不存在");
        }
        int wanted = req.body.getIntValue("posLoopNum");
        List<JSONObject> open = devicesOfType(req, req.body.getString("posType")).stream()
                .filter(d -> "01".equals(d.getString("hasExchange")))
                .collect(Collectors.toList());
        if (wanted <= 0 || wanted > open.size()) {
            throw new StandInServer.Fail("300", "可兑换机具不足");
        }
        JSONArray deviceNums = new JSONArray();
        for (JSONObject device : open.subList(0, wanted)) {
            device.put("hasExchange", "02");
            deviceNums.add(device.getString("deviceNum"));
        }
        JSONObject order = new JSONObject();
        order.put("posType", req.body.getString("posType"));
        order.put("addressId", addressId);
        order.put("deviceNums", deviceNums);
        order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.userList(req, "loopOrders").add(order);
        JSONObject address = (JSONObject) server.userList(req, "addresses").stream().filter(a -> ((JSONObject) a).getString("id").equals(addressId)).findFirst().get();
        JSONObject listed = new JSONObject();
        listed.put("id", String.format("L%03d", server.userList(req, "loopOrders").size()));
        listed.put("orderType", "01");
        listed.put("productType", req.body.getString("posType"));
        // The order list shows the count after the name for this product id ("…5台").
        listed.put("productId", "-96");
        listed.put("productName", server.seed.getJSONObject("loopCampaigns").getJSONObject(req.body.getString("posType")).getString("title"));
        listed.put("productPic", "");
        listed.put("productNums", wanted);
        listed.put("productTotalMoney", "0.00");
        listed.put("orderStatus", "04");
        listed.put("orderStatusTemp", "待发货");
        listed.put("createTime", order.getString("createTime"));
        listed.put("consignee", address.getString("consignee"));
        listed.put("consigneePhone", address.getString("phone"));
        listed.put("consigneeAddress", address.getString("region") + address.getString("detailedAddress"));
        server.userList(req, "orders").add(listed);
        return null;
    }

    /** A page of a device type's loop-send devices, "pageSize" of them after the one whose id is "id". */
    private Object loopDevices(StandInServer.Req req) {
        String after = req.body.getString("id");
        return devicesOfType(req, req.body.getString("posType")).stream()
                .filter(d -> after == null || after.isEmpty() || d.getString("id").compareTo(after) > 0)
                .limit(req.body.getIntValue("pageSize"))
                .collect(Collectors.toList());
    }
}
