// Part of the API server stand-in (see StubServer): system and interaction messages with read
// marks, the unread count (my/info), the help questions and feedback.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Api.map;
import static stub.server.Api.need;
import static stub.server.Api.opt;
import static stub.server.Api.refuse;

final class Messages {
    private final Catalogue catalogue;
    private final Users users;
    private final long started = System.currentTimeMillis();
    /** question id → {useful, useless}. */
    private final Map<Integer, int[]> votes = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    private int nextId = 1;

    Messages(Catalogue catalogue, Users users) {
        this.catalogue = catalogue;
        this.users = users;
    }

    void register(Map<String, StubServer.Endpoint> e) {
        e.put("message/system_list", (form, ex) -> list(users.required(ex), system(users.required(ex)), form));
        e.put("message/interact_list", (form, ex) -> list(users.required(ex), interact(users.required(ex)), form));
        e.put("message/clear", (form, ex) -> clear(users.required(ex), opt(form, "messageId")));
        e.put("my/info", (form, ex) -> map("messageCount", unread(users.required(ex))));
        e.put("question/answer", (form, ex) -> catalogue.array("questionTypes"));
        e.put("question/feedback", (form, ex) -> vote(need(form, "id"), Api.num(form, "type", 0)));
        e.put("about/feedback", (form, ex) -> {
            String content = need(form, "content");
            if (content.length() > 500) throw refuse("反馈最多500字");
            User user = users.caller(ex);
            Map<String, Object> entry = map("id", "f" + nextId++, "userId", user == null ? null : user.id,
                    "content", content, "email", opt(form, "email"), "time", System.currentTimeMillis());
            feedback.add(entry);
            return map("id", entry.get("id"));
        });
    }

    /** Leaves the user a system message (payment done, coupon received...). */
    void note(User user, String title, String content) {
        user.systemMessages.add(map("id", "p" + nextId++, "title", title, "avatar", catalogue.image("avatar/system"),
                "icon", catalogue.image("icon/notice"), "content", content, "time", System.currentTimeMillis()));
    }

    /** The catalogue's notices for everyone and the user's own, newest first. */
    private List<Map<String, Object>> system(User user) {
        List<Map<String, Object>> list = new ArrayList<>(user.systemMessages);
        for (JsonElement element : catalogue.array("systemMessages")) {
            JsonObject m = element.getAsJsonObject();
            String id = m.get("id").getAsString();
            List<String> highlights = new ArrayList<>();
            for (JsonElement h : m.getAsJsonArray("highlights")) highlights.add(h.getAsString());
            list.add(map("id", id, "title", m.get("title").getAsString(), "avatar", catalogue.image("avatar/system"),
                    "icon", catalogue.image("icon/" + id), "content", m.get("content").getAsString(),
                    "highlights", highlights, "time", started - m.get("hoursAgo").getAsLong() * 3_600_000L));
        }
        return list;
    }

    private List<Map<String, Object>> interact(User user) {
        return new ArrayList<>(user.interactMessages);
    }

    /** MessageList{list, unread}: a page of the messages, newest first, each with its isRead. */
    private Object list(User user, List<Map<String, Object>> all, Map<String, String> form) {
        all.sort(Comparator.comparingLong((Map<String, Object> m) -> -(Long) m.get("time")));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> m : Api.page(all, form, 20)) {
            Map<String, Object> copy = new java.util.LinkedHashMap<>(m);
            copy.put("isRead", user.readMessages.contains((String) m.get("id")) ? 1 : 0);
            page.add(copy);
        }
        long unread = all.stream().filter(m -> !user.readMessages.contains((String) m.get("id"))).count();
        return map("list", page, "unread", (int) unread);
    }

    private int unread(User user) {
        int n = 0;
        for (Map<String, Object> m : system(user)) if (!user.readMessages.contains((String) m.get("id"))) n++;
        for (Map<String, Object> m : user.interactMessages) if (!user.readMessages.contains((String) m.get("id"))) n++;
        return n;
    }

    /** Marks one message read, or all of them when no id is given. */
    private Object clear(User user, String messageId) {
        List<Map<String, Object>> all = system(user);
        all.addAll(user.interactMessages);
        boolean found = false;
        for (Map<String, Object> m : all) {
            if (messageId == null || messageId.equals(m.get("id"))) {
                user.readMessages.add((String) m.get("id"));
                found = true;
            }
        }
        if (messageId != null && !found) throw Api.missing("消息 " + messageId);
        return map("unread", unread(user));
    }

    /** type 1: the answer helped, 2: it did not. */
    private Object vote(String idText, int type) {
        int id;
        try {
            id = Integer.parseInt(idText);
        } catch (NumberFormatException ex) {
            throw Api.missing("问题 " + idText);
        }
        boolean known = false;
        for (JsonElement t : catalogue.array("questionTypes")) {
            for (JsonElement q : t.getAsJsonObject().getAsJsonArray("list")) {
                if (q.getAsJsonObject().get("id").getAsInt() == id) known = true;
            }
        }
        if (!known) throw Api.missing("问题 " + id);
        if (type != 1 && type != 2) throw refuse("type 只能是 1 或 2");
        int[] counts = votes.computeIfAbsent(id, k -> new int[2]);
        counts[type - 1]++;
        return map("id", id, "useful", counts[0], "useless", counts[1]);
    }
}
