/*
 * Part of the stand-in server: each user's messages (seed "userData" → "messages", of the seed's
 * "messageTypes"), read newest first a page at a time, and the requests to send a message to the
 * team, which are kept for review.
 */
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.stream.Collectors;

class MessageRoutes {

    private final StandInServer server;

    MessageRoutes(StandInServer server) {
        this.server = server;
        server.route("/user/message/getMessageType", this::types);
        server.route("/user/message/listByPage.m", this::page);
        server.route("/user/message/getDetail.m", this::detail);
        server.route("/user/message/deleteById.m", req -> server.userList(req, "messages").remove(message(req)));
        server.route("/user/message/clear.m", req -> {
            server.userList(req, "messages").clear();
            return null;
        });
        server.route("/user/message/getUnreadCount.m", req -> {
            JSONObject count = new JSONObject();
            count.put("count", String.valueOf(server.userList(req, "messages").stream().filter(m -> "0".equals(((JSONObject) m).getString("status"))).count()));
            return count;
        });
        server.route("/admin/api/sendTeamMsg.m", this::sendTeamMessage);
    }

    /** The message types, and "teamFlg" "1" when the user has partners below them. */
    private Object types(StandInServer.Req req) {
        String id = server.loggedIn(req).getString("id");
        JSONObject result = new JSONObject();
        result.put("list", server.seed.getJSONArray("messageTypes"));
        result.put("teamFlg", server.seed.getJSONArray("team").stream().anyMatch(m -> id.equals(((JSONObject) m).getString("parentId"))) ? "1" : "0");
        return result;
    }

    /** "pageSize" messages of a "type", newest first, made before the "cursor" time ("0" for the newest). */
    private Object page(StandInServer.Req req) {
        long cursor = Long.parseLong(req.body.getString("cursor"));
        int type = req.body.getIntValue("type");
        return server.userList(req, "messages").stream()
                .map(o -> (JSONObject) o)
                .filter(m -> m.getIntValue("type") == type && (cursor == 0 || m.getLongValue("createTime") < cursor))
                .sorted(Comparator.comparing((JSONObject m) -> m.getLongValue("createTime")).reversed())
                .limit(req.body.getIntValue("pageSize"))
                .collect(Collectors.toList());
    }

    /** A message, which reading marks read. */
    private Object detail(StandInServer.Req req) {
        JSONObject message = message(req);
        message.put("status", "1");
        return message;
    }

    private JSONObject message(StandInServer.Req req) {
        return server.userList(req, "messages").stream()
                .map(o -> (JSONObject) o)
                .filter(m -> m.getString("id").equals(req.body.getString("id")))
                .findFirst()
                .orElseThrow(() -> new StandInServer.Fail("300", "消息不存在"));
    }

    private Object sendTeamMessage(StandInServer.Req req) {
        String title = req.body.getString("title");
        String content = req.body.getString("content");
        if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
            throw new StandInServer.Fail("300", "请输入标题和正文");
        }
        JSONObject request = new JSONObject();
        request.put("title", title);
        request.put("content", content);
        request.put("status", "0");
        server.userList(req, "teamMessageRequests").add(request);
        return "申请已提交，请等待审核";
    }
}
