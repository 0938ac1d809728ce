// Part of the API server stand-in (see StubServer): browsing — home banners and recommend groups
// per plat, categories and their filtered pages, free comics, search, rankings, ads and popups.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Api.map;
import static stub.server.Api.need;

final class Home {
    private final Catalogue catalogue;
    private final Users users;
    private final Comics comics;

    Home(Catalogue catalogue, Users users, Comics comics) {
        this.catalogue = catalogue;
        this.users = users;
        this.comics = comics;
    }

    void register(Map<String, StubServer.Endpoint> e) {
        e.put("home/banner", (form, ex) -> banners(plat(need(form, "plat")), users.caller(ex)));
        e.put("home/recommend", (form, ex) -> recommend(plat(need(form, "plat"))));
        e.put("home/recommend_list", (form, ex) -> recommendList(need(form, "id"), form));
        e.put("comic/category", (form, ex) -> catalogue.array("categories"));
        e.put("comic/category_detail", (form, ex) -> map("list", comics.comics(Api.page(filter(form), form, 30), users.caller(ex))));
        e.put("free/book", (form, ex) -> map("list", comics.comics(Api.page(byHeat(c -> c.free() == 1), form, 30), users.caller(ex))));
        e.put("search", (form, ex) -> map("list", comics.comics(Api.page(search(need(form, "value")), form, 20), users.caller(ex))));
        e.put("search_recommend", (form, ex) -> searchRecommend(Api.opt(form, "plat")));
        e.put("home/ranking_type", (form, ex) -> rankingTypes());
        e.put("home/ranking_list", (form, ex) -> ranking(need(form, "typeId")));
        e.put("ad", (form, ex) -> ads(need(form, "id"), users.caller(ex)));
        e.put("popup/index", (form, ex) -> {
            User user = users.caller(ex);
            boolean due = catalogue.json.has("popup") && (user == null || !LocalDate.now().equals(user.popupShown));
            return map("status", due ? 1 : 0);
        });
        e.put("popup/get_content", (form, ex) -> popup(users.caller(ex)));
    }

    private JsonObject plat(String plat) {
        JsonObject home = catalogue.object("home");
        if (!home.has(plat)) throw Api.missing("频道 " + plat);
        return home.getAsJsonObject(plat);
    }

    /** BannerInfo of a comic: details page (dumpType 1) unless told otherwise. */
    private Map<String, Object> banner(Catalogue.ComicData comic, String thumb, int position) {
        return map("id", comic.id, "title", comic.title, "thumb", thumb, "desc", comic.describe,
                "categories", comic.categories, "is_new", comic.chapters.get(comic.chapters.size() - 1).isNew(),
                "isShowVipIc", comic.vipComic == 1, "position", position, "dumpType", 1, "bookId", comic.id);
    }

    private List<Map<String, Object>> banners(JsonObject plat, User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : plat.getAsJsonArray("banners")) {
            JsonObject b = element.getAsJsonObject();
            int dumpType = b.has("dumpType") ? b.get("dumpType").getAsInt() : 1;
            Map<String, Object> banner;
            if (b.has("comicId")) {
                Catalogue.ComicData comic = catalogue.comic(b.get("comicId").getAsString());
                banner = banner(comic, catalogue.hThumb(comic), list.size() + 1);
                if (dumpType == 2) banner.put("chapterId", resumeChapter(comic, user));
            } else {
                String id = b.get("id").getAsString();
                banner = map("id", id, "title", b.get("title").getAsString(), "thumb", catalogue.image("banner/" + id),
                        "position", list.size() + 1);
                if (b.has("h5")) banner.put("h5Url", catalogue.baseUrl() + b.get("h5").getAsString());
            }
            banner.put("dumpType", dumpType);
            list.add(banner);
        }
        return list;
    }

    /** The chapter a reader banner opens: the caller's last read one in that comic, else the first. */
    private String resumeChapter(Catalogue.ComicData comic, User user) {
        String chapterId = comic.chapters.get(0).id;
        if (user != null) {
            for (String read : user.read.keySet()) if (catalogue.chapter(read).comic == comic) chapterId = read;
        }
        return chapterId;
    }

    private List<Map<String, Object>> group(JsonObject group, int from, int limit) {
        List<Map<String, Object>> list = new ArrayList<>();
        var ids = group.getAsJsonArray("comicIds");
        for (int i = from; i < ids.size() && list.size() < limit; i++) {
            Catalogue.ComicData comic = catalogue.comic(ids.get(i).getAsString());
            list.add(banner(comic, catalogue.vThumb(comic), i + 1));
        }
        return list;
    }

    private List<Map<String, Object>> recommend(JsonObject plat) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : plat.getAsJsonArray("recommend")) {
            JsonObject g = element.getAsJsonObject();
            String id = g.get("id").getAsString();
            list.add(map("id", id, "title", g.get("title").getAsString(), "titleImg", catalogue.image("title/" + id),
                    "titleType", g.get("titleType").getAsInt(), "styleType", g.get("styleType").getAsInt(),
                    "icon", catalogue.image("icon/" + id),
                    "list", group(g, 0, catalogue.rule("recommendShown"))));
        }
        return list;
    }

    private List<Map<String, Object>> recommendList(String id, Map<String, String> form) {
        for (Map.Entry<String, JsonElement> plat : catalogue.object("home").entrySet()) {
            for (JsonElement element : plat.getValue().getAsJsonObject().getAsJsonArray("recommend")) {
                JsonObject g = element.getAsJsonObject();
                if (g.get("id").getAsString().equals(id)) {
                    int page = Math.max(1, Api.num(form, "page", 1));
                    int limit = Math.max(1, Api.num(form, "limit", 20));
                    return group(g, (page - 1) * limit, limit);
                }
            }
        }
        throw Api.missing("推荐位 " + id);
    }

    private int heat(Catalogue.ComicData comic) {
        return comic.heat + 100 * users.followers(comic.id);
    }

    private List<Catalogue.ComicData> byHeat(java.util.function.Predicate<Catalogue.ComicData> keep) {
        List<Catalogue.ComicData> list = new ArrayList<>(catalogue.comics.values().stream().filter(keep).toList());
        list.sort(Comparator.comparingInt(c -> -heat(c)));
        return list;
    }

    /**
     * id: category (0 all); free (the page's sort tags): 0 all, 2 free, 3 paid; status: 0 all,
     * 1 running, 2 finished; hot: 1 newest, else hottest.
     */
    private List<Catalogue.ComicData> filter(Map<String, String> form) {
        int categoryId = Api.num(form, "id", 0);
        String category = null;
        if (categoryId != 0) {
            for (JsonElement c : catalogue.array("categories")) {
                if (c.getAsJsonObject().get("id").getAsInt() == categoryId) category = c.getAsJsonObject().get("name").getAsString();
            }
            if (category == null) throw Api.missing("分类 " + categoryId);
        }
        String name = category;
        int free = Api.num(form, "free", 0);
        int status = Api.num(form, "status", 0);
        List<Catalogue.ComicData> list = byHeat(c -> (name == null || c.categories.contains(name))
                && (free == 0 || (free == 2) == (c.free() == 1))
                && (status == 0 || (status == 2) == (c.isEnd == 1)));
        if (Api.num(form, "hot", 2) == 1) list.sort(Comparator.comparing((Catalogue.ComicData c) -> c.updated).reversed());
        return list;
    }

    private List<Catalogue.ComicData> search(String value) {
        String needle = value.toLowerCase(Locale.ROOT);
        return byHeat(c -> c.title.toLowerCase(Locale.ROOT).contains(needle) || c.author.toLowerCase(Locale.ROOT).contains(needle));
    }

    /** The hottest comics of the plat (all plats when it names none). */
    private List<Map<String, Object>> searchRecommend(String platText) {
        int plat = platText != null && platText.matches("\\d+") ? Integer.parseInt(platText) : 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalogue.ComicData comic : byHeat(c -> plat == 0 || c.plat == plat || !catalogue.object("home").has(platText))) {
            if (list.size() == catalogue.rule("searchRecommendCount")) break;
            list.add(banner(comic, catalogue.vThumb(comic), list.size() + 1));
        }
        return list;
    }

    private List<Map<String, Object>> rankingTypes() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : catalogue.array("rankings")) {
            JsonObject r = element.getAsJsonObject();
            list.add(map("id", r.get("id").getAsString(), "title", r.get("title").getAsString(), "isCheck", list.isEmpty()));
        }
        return list;
    }

    /** sort heat: hottest; follows: most followed; new: latest update; finished: finished ones, hottest first. */
    private List<Map<String, Object>> ranking(String typeId) {
        String sort = null;
        for (JsonElement element : catalogue.array("rankings")) {
            JsonObject r = element.getAsJsonObject();
            if (r.get("id").getAsString().equals(typeId)) sort = r.get("sort").getAsString();
        }
        if (sort == null) throw Api.missing("榜单 " + typeId);
        List<Catalogue.ComicData> list = byHeat(c -> true);
        switch (sort) {
            case "follows" -> list.sort(Comparator.comparingInt((Catalogue.ComicData c) -> -users.followers(c.id)).thenComparingInt(c -> -heat(c)));
            case "new" -> list.sort(Comparator.comparing((Catalogue.ComicData c) -> c.updated).reversed());
            case "finished" -> list.removeIf(c -> c.isEnd != 1);
            default -> { }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalogue.ComicData comic : list) out.add(banner(comic, catalogue.vThumb(comic), out.size() + 1));
        return out;
    }

    /** The ads of a position; a logged-in account is not offered guest-only ones (loginType 2). */
    private List<Map<String, Object>> ads(String id, User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        JsonObject ads = catalogue.object("ads");
        if (!ads.has(id)) throw Api.missing("广告 " + id);
        for (JsonElement element : ads.getAsJsonArray(id)) {
            JsonObject a = element.getAsJsonObject();
            int loginType = a.get("loginType").getAsInt();
            if (loginType == 2 && user != null && !user.tourist) continue;
            String adId = a.get("adId").getAsString();
            Map<String, Object> ad = map("adId", adId, "icon", catalogue.image("ad/" + adId), "dumpType", a.get("dumpType").getAsInt(),
                    "loginType", loginType);
            if (a.has("bookId")) {
                Catalogue.ComicData comic = catalogue.comic(a.get("bookId").getAsString());
                ad.put("bookId", comic.id);
                ad.put("name", comic.title);
                if (a.get("dumpType").getAsInt() == 2) ad.put("chapterId", resumeChapter(comic, user));
            }
            if (a.has("name")) ad.put("name", a.get("name").getAsString());
            if (a.has("h5")) ad.put("h5", catalogue.baseUrl() + a.get("h5").getAsString());
            list.add(ad);
        }
        if (list.isEmpty()) throw Api.missing("广告 " + id);
        return list;
    }

    private Object popup(User user) {
        if (!catalogue.json.has("popup")) throw Api.missing("弹窗");
        JsonObject p = catalogue.object("popup");
        Catalogue.ComicData comic = catalogue.comic(p.get("bookId").getAsString());
        if (user != null) user.popupShown = LocalDate.now();
        return map("title", p.get("title").getAsString(), "content", p.get("content").getAsString(),
                "thumb", catalogue.hThumb(comic), "bookId", comic.id, "dumpType", 1);
    }
}
