/*
 * Part of the stand-in server: each user's delivery addresses, and the region, bank and branch
 * lists that the pickers show. The regions are one tree in the seed (province, city, district),
 * which both the address picker and the bank-branch picker read.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.stream.Collectors;

class AddressRoutes {

    private final StandInServer server;
    private int nextId = 100;

    AddressRoutes(StandInServer server) {
        this.server = server;
        server.route("/admin/api/getAddrList.m", this::addresses);
        server.route("/admin/api/addAddr.m", this::add);
        server.route("/admin/api/updateAddr.m", this::update);
        server.route("/admin/api/delAddr.m", req -> server.userList(req, "addresses").remove(address(req)));
        server.route("/admin/api/setDefAddr.m", this::setDefault);
        server.route("/admin/api/getProvincialAreas.m", req -> server.seed.getJSONArray("regions"));
        server.route("/admin/api/getBank.m", req -> server.seed.getJSONArray("banks"));
        server.route("/user/user/bank/listBank.m", this::branches);
        server.route("/user//user/bank/listProvince.m", req -> provinces());
    }

    /** The default address first, then the newest; "pageSize" of those made before "createTimeEnd" (empty for all). */
    private Object addresses(StandInServer.Req req) {
        String before = req.body.getString("createTimeEnd");
        return server.userList(req, "addresses").stream()
                .map(o -> (JSONObject) o)
                .filter(a -> before == null || before.isEmpty() || a.getString("createTime").compareTo(before) < 0)
                .sorted(Comparator.comparing((JSONObject a) -> "01".equals(a.getString("flg")))
                        .thenComparing(a -> a.getString("createTime")).reversed())
                .limit(req.body.getIntValue("pageSize"))
                .collect(Collectors.toList());
    }

    /** Copies the address fields of the request, each of which must be given. */
    private static void fill(JSONObject address, JSONObject body) {
        for (String key : new String[]{"consignee", "phone", "region", "detailedAddress"}) {
            String value = body.getString(key);
            if (value == null || value.trim().isEmpty()) {
                throw new StandInServer.Fail("300", "请填写完整的收货信息");
            }
            address.put(key, value);
        }
    }

    /** A new address; the user's first becomes the default. */
    private Object add(StandInServer.Req req) {
        JSONArray addresses = server.userList(req, "addresses");
        JSONObject address = new JSONObject();
        fill(address, req.body);
        address.put("id", "A" + nextId++);
        address.put("flg", addresses.isEmpty() ? "01" : "02");
        address.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        addresses.add(address);
        return null;
    }

    private Object update(StandInServer.Req req) {
        fill(address(req), req.body);
        return null;
    }

    private Object setDefault(StandInServer.Req req) {
        JSONObject chosen = address(req);
        for (Object o : server.userList(req, "addresses")) {
            ((JSONObject) o).put("flg", o == chosen ? "01" : "02");
        }
        return null;
    }

    /** The user's address named by the request's "id". */
    private JSONObject address(StandInServer.Req req) {
        return server.userList(req, "addresses").stream()
                .map(o -> (JSONObject) o)
                .filter(a -> a.getString("id").equals(req.body.getString("id")))
                .findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "地址不存在"));
    }

    /** The provinces of the region tree with their cities, as the bank pickers read them. */
    private JSONArray provinces() {
        JSONArray provinces = new JSONArray();
        for (Object p : server.seed.getJSONArray("regions")) {
            JSONObject region = (JSONObject) p;
            JSONObject province = new JSONObject();
            province.put("id", region.getIntValue("id"));
            province.put("province", region.getString("region"));
            JSONArray cities = new JSONArray();
            for (Object c : region.getJSONArray("children")) {
                JSONObject city = new JSONObject();
                city.put("id", ((JSONObject) c).getIntValue("id"));
                city.put("city", ((JSONObject) c).getString("region"));
                city.put("code", ((JSONObject) c).getString("id"));
                city.put("provinceId", region.getIntValue("id"));
                cities.add(city);
            }
            province.put("children", cities);
            provinces.add(province);
        }
        return provinces;
    }

    /** The branches of a bank ("bankName") in a city ("cityId"). */
    private Object branches(StandInServer.Req req) {
        String bank = req.body.getString("bankName");
        int cityId = req.body.getIntValue("cityId");
        return server.seed.getJSONArray("branches").stream()
                .map(o -> (JSONObject) o)
                .filter(b -> b.getIntValue("cityId") == cityId && bank != null && b.getString("bank").equals(bank))
                .collect(Collectors.toList());
    }
}
