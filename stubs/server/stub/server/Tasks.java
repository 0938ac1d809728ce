// Part of the API server stand-in (see StubServer): daily tasks and their coin rewards, sign-in
// with its streak, and the welfare video list.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Api.map;
import static stub.server.Api.need;
import static stub.server.Api.refuse;

final class Tasks {
    private final Catalogue catalogue;
    private final Users users;

    Tasks(Catalogue catalogue, Users users) {
        this.catalogue = catalogue;
        this.users = users;
    }

    void register(Map<String, StubServer.Endpoint> e) {
        e.put("task/list", (form, ex) -> list(users.required(ex)));
        e.put("task/finishTask", (form, ex) -> finish(users.required(ex), need(form, "taskId")));
        e.put("task/addGold", (form, ex) -> addGold(users.required(ex), need(form, "taskId"), Api.truthy(Api.opt(form, "welfare"))));
        e.put("my/sign_detail", (form, ex) -> signIn(users.required(ex), 0));
        e.put("my/sign", (form, ex) -> sign(users.required(ex), Api.truthy(Api.opt(form, "welfare"))));
        e.put("welfare/video/list", (form, ex) -> videos(form));
    }

    private JsonObject task(String id) {
        for (JsonElement element : catalogue.array("tasks")) {
            if (element.getAsJsonObject().get("task_id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw Api.missing("任务 " + id);
    }

    /** {completed, claimed} today. */
    private static int[] progress(User user, String taskId) {
        return user.tasks.computeIfAbsent(taskId, k -> new int[2]);
    }

    /** complete_status 0: to do, 1: done and reward waiting, 2: all rewards of today taken. */
    private Object list(User user) {
        JsonArray msgs = catalogue.array("taskMsgs");
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement element : catalogue.array("tasks")) {
            JsonObject t = element.getAsJsonObject();
            String id = t.get("task_id").getAsString();
            int max = t.get("max_num").getAsInt();
            int[] p = progress(user, id);
            int status = p[1] >= max ? 2 : p[0] > p[1] ? 1 : 0;
            items.add(map("task_id", id, "title", t.get("title").getAsString(), "desc", t.get("desc").getAsString(),
                    "highlight", t.get("highlight").getAsString(), "icon", catalogue.image("icon/task" + id),
                    "msg", msgs.get(status).getAsString(), "max_num", max, "complete_num", p[0], "complete_status", status));
        }
        return map("list", items);
    }

    private Object finish(User user, String taskId) {
        JsonObject task = task(taskId);
        int[] p = progress(user, taskId);
        if (p[0] >= task.get("max_num").getAsInt()) throw refuse("今日任务已完成");
        p[0]++;
        return map("taskId", taskId);
    }

    /** Takes one reward of the task (doubled with welfare 1); "direct" tasks need no finishTask first. */
    private Object addGold(User user, String taskId, boolean doubled) {
        JsonObject task = task(taskId);
        int[] p = progress(user, taskId);
        boolean direct = task.has("direct") && task.get("direct").getAsBoolean();
        if (p[1] >= task.get("max_num").getAsInt()) throw refuse("今日奖励已领完");
        if (!direct && p[0] <= p[1]) throw refuse("任务未完成");
        p[1]++;
        p[0] = Math.max(p[0], p[1]);
        int gold = task.get("gold").getAsInt() * (doubled ? 2 : 1);
        user.score += gold;
        return gold;
    }

    /** The streak as it stands today: broken when yesterday was missed. */
    private static int streak(User user) {
        LocalDate today = LocalDate.now();
        if (user.lastSign == null || user.lastSign.isBefore(today.minusDays(1))) return 0;
        return user.signDays;
    }

    private int reward(int day) {
        JsonArray rewards = catalogue.rules("signRewards");
        return rewards.get((day - 1) % rewards.size()).getAsInt();
    }

    /** SignIn: days in a row, todaySign, gold (this sign-in's coins, or what signing now would give), the week's list. */
    private Map<String, Object> signIn(User user, int gained) {
        int days = streak(user);
        int signed = user.todaySign();
        JsonArray rewards = catalogue.rules("signRewards");
        List<Map<String, Object>> week = new ArrayList<>();
        int doneInCycle = days == 0 ? 0 : (days - 1) % rewards.size() + 1;
        for (int day = 1; day <= rewards.size(); day++) {
            week.add(map("day", day, "gold", rewards.get(day - 1).getAsInt(), "isSign", day <= doneInCycle ? 1 : 0));
        }
        int gold = gained > 0 ? gained : signed == 1 ? reward(days) : reward(days + 1);
        return map("days", days, "todaySign", signed, "gold", gold, "score", user.score, "list", week);
    }

    private Object sign(User user, boolean doubled) {
        if (user.todaySign() == 1) throw refuse("今天已经签到过了");
        user.signDays = streak(user) + 1;
        user.lastSign = LocalDate.now();
        int gold = reward(user.signDays) * (doubled ? 2 : 1);
        user.score += gold;
        return signIn(user, gold);
    }

    /** The data is a JSON string: a page of the welfare videos, each worth the coins of the video task. */
    private Object videos(Map<String, String> form) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonElement element : catalogue.array("welfareVideos")) {
            JsonObject v = element.getAsJsonObject();
            String id = v.get("id").getAsString();
            all.add(map("id", id, "title", v.get("title").getAsString(), "thumb", catalogue.image("video/" + id),
                    "duration", v.get("duration").getAsInt(), "gold", task(v.get("taskId").getAsString()).get("gold").getAsInt()));
        }
        return Api.GSON.toJson(Api.page(all, form, 10));
    }
}
