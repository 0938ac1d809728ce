// Part of the API server stand-in (see StubServer): one comic and its chapters for the caller —
// details, the encoded chapter list and chapter details (301 while a paid chapter is locked),
// buying, reward-ad unlocks, downloads, and the shelf (follow, unfollow, my comics, "you may like").
package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.Api.map;
import static stub.server.Api.need;
import static stub.server.Api.refuse;

/**
 * register maps endpoint names to handlers that read the form, look up the comic or chapter in the
 * Catalogue, and read or change the caller's User. Handlers using users.required act for a
 * logged-in user, while those using caller also handle a null caller. A chapter's detail shows
 * every page when the chapter is free, readable by the user, or bought on the spot by auto-buy
 * (not a vipComic, enough score). Otherwise it shows the first previewPages pages inside a 301
 * Refusal. Chapter lists and details are Base64-encoded through Api.encode. A chapter is charged
 * only once, and ad unlocks and downloads are counted on the User against their rules.
 */
final class Comics {
    private final Catalogue catalogue;
    private final Users users;

    Comics(Catalogue catalogue, Users users) {
        this.catalogue = catalogue;
        this.users = users;
    }

    void register(Map<String, StubServer.Endpoint> e) {
        e.put("comic/detail", (form, ex) -> comic(catalogue.comic(need(form, "work_id")), users.caller(ex)));
        e.put("v/comic/chapter_list", (form, ex) -> Api.encode(chapterList(catalogue.comic(need(form, "work_id")), users.caller(ex))));
        e.put("v/comic/chapter_detail", (form, ex) -> chapterDetail(form, users.caller(ex)));
        e.put("comic/chapter_buy", (form, ex) -> buy(users.required(ex), chapterOf(form)));
        e.put("watch_ad_unlock_chapter", (form, ex) -> adUnlock(users.required(ex), form));
        e.put("my/download_handle", (form, ex) -> download(users.required(ex), Api.num(form, "type", 1)));
        e.put("comic/follow", (form, ex) -> follow(ex, need(form, "work_id")));
        e.put("comic/unfollow", (form, ex) -> unfollow(users.required(ex), List.of(need(form, "work_id"))));
        e.put("comic/batch_unfollow", (form, ex) -> unfollow(users.required(ex), List.of(need(form, "word_ids").split("\\s*,\\s*"))));
        e.put("comic/my_comic", (form, ex) -> myComics(users.required(ex), form));
        e.put("comic/like", (form, ex) -> mayLike(users.caller(ex)));
    }

    /** Comic as the app reads it, with the caller's follow state; heat grows with followers. */
    Map<String, Object> comic(Catalogue.ComicData comic, User user) {
        int followed = user != null && user.follows.containsKey(comic.id) ? 1 : 0;
        boolean isNew = comic.chapters.stream().anyMatch(c -> c.isNew() == 1);
        return map("id", comic.id, "title", comic.title, "author", comic.author, "describe", comic.describe,
                "categories", comic.categories, "heat", comic.heat + 100 * users.followers(comic.id),
                "vThumb", catalogue.vThumb(comic), "hThumb", catalogue.hThumb(comic), "isNew", isNew ? 1 : 0,
                "isFollow", followed, "isEnd", comic.isEnd, "free", comic.free(), "isLike", followed);
    }

    List<Map<String, Object>> comics(List<Catalogue.ComicData> list, User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalogue.ComicData comic : list) out.add(comic(comic, user));
        return out;
    }

    private List<Map<String, Object>> chapterList(Catalogue.ComicData comic, User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalogue.ChapterData chapter : comic.chapters) {
            boolean bought = user != null && (user.bought.contains(chapter.id) || user.unlocked.contains(chapter.id));
            boolean read = user != null && user.read.containsKey(chapter.id);
            list.add(map("id", chapter.id, "work_id", comic.id, "chapter_id", chapter.id, "title", chapter.title,
                    "thumb", catalogue.chapterThumb(chapter), "status", chapter.paid() ? 1 : 0,
                    "is_buy", bought ? 1 : 0, "is_new", chapter.isNew(), "is_read", read ? 1 : 0, "price", chapter.price));
        }
        return list;
    }

    private Catalogue.ChapterData chapterOf(Map<String, String> form) {
        Catalogue.ComicData comic = catalogue.comic(need(form, "work_id"));
        Catalogue.ChapterData chapter = catalogue.chapter(need(form, "chapter_id"));
        if (chapter.comic != comic) throw Api.missing("章节 " + chapter.id + " (漫画 " + comic.id + ")");
        return chapter;
    }

    private Object chapterDetail(Map<String, String> form, User user) {
        Catalogue.ChapterData chapter = chapterOf(form);
        boolean open = !chapter.paid() || (user != null && user.canRead(chapter));
        if (!open && user != null && user.autoBuy == 1 && chapter.comic.vipComic == 0 && user.score >= chapter.price) {
            buy(user, chapter);
            open = true;
        }
        int shown = open ? chapter.pages.size() : Math.min(chapter.pages.size(), catalogue.rule("previewPages"));
        List<Map<String, Object>> content = new ArrayList<>();
        for (int n = 0; n < shown; n++) {
            int[] size = chapter.pages.get(n);
            content.add(map("url", catalogue.pageUrl(chapter, n), "width", size[0], "height", size[1]));
        }
        Map<String, Object> details = map("chapter_id", chapter.id, "title", chapter.title,
                "work_id", chapter.comic.id, "work_title", chapter.comic.title,
                "work_thumb", catalogue.vThumb(chapter.comic), "vipComic", chapter.comic.vipComic, "content", content);
        if (!open) {
            throw new Api.Refusal(Api.LOCKED, user == null ? "请先登录后解锁本话" : "本话需要解锁", Api.encode(details));
        }
        if (user != null && Api.num(form, "hide", 0) != 1) user.read.put(chapter.id, System.currentTimeMillis());
        return Api.encode(details);
    }

    private Object buy(User user, Catalogue.ChapterData chapter) {
        int charged = 0;
        if (chapter.paid() && !user.bought.contains(chapter.id)) {
            if (chapter.comic.vipComic == 1) throw refuse("会员专享漫画，开通会员即可阅读");
            if (user.score < chapter.price) throw refuse("金币不足，请充值");
            user.score -= chapter.price;
            user.bought.add(chapter.id);
            charged = chapter.price;
        }
        return map("chapter_id", chapter.id, "price", charged, "score", user.score);
    }

    /** type 1: the unlocks left today; type 0: use one on the chapter, answering the count before this use. */
    private Object adUnlock(User user, Map<String, String> form) {
        int left = catalogue.rule("adUnlocksPerDay") - user.adUnlocksUsed;
        if (Api.num(form, "type", 1) != 0) return left;
        Catalogue.ChapterData chapter = catalogue.chapter(need(form, "chapter_id"));
        if (user.canRead(chapter)) throw refuse("本话已解锁");
        if (left <= 0) throw refuse("今日看视频解锁次数已用完");
        user.adUnlocksUsed++;
        user.unlocked.add(chapter.id);
        return left;
    }

    /**
     * type 1 asks; type 0 takes one download. download_num is today's downloads so far; notice 0: free by
     * count, 1: paid with coins, 2: not enough coins (nothing taken).
     */
    private Object download(User user, int type) {
        int free = catalogue.rule("freeDownloadsPerDay");
        int price = catalogue.rule("downloadPrice");
        int notice = user.downloadsUsed < free ? 0 : user.score >= price ? 1 : 2;
        if (type == 0 && notice != 2) {
            if (notice == 1) user.score -= price;
            user.downloadsUsed++;
        }
        return map("download_num", user.downloadsUsed, "notice", notice);
    }

    private Object follow(HttpExchange ex, String comicId) {
        User user = users.required(ex);
        catalogue.comic(comicId);
        user.follows.putIfAbsent(comicId, System.currentTimeMillis());
        return comicId;
    }

    private Object unfollow(User user, List<String> comicIds) {
        List<String> removed = new ArrayList<>();
        for (String id : comicIds) if (user.follows.remove(id) != null) removed.add(id);
        return String.join(",", removed);
    }

    private Object myComics(User user, Map<String, String> form) {
        List<Map.Entry<String, Long>> entries = new ArrayList<>(user.follows.entrySet());
        entries.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<Catalogue.ComicData> list = new ArrayList<>();
        for (Map.Entry<String, Long> entry : entries) list.add(catalogue.comic(entry.getKey()));
        return map("list", comics(Api.page(list, form, 20), user));
    }

    /** Comics sharing the most categories with what the caller follows and reads, then by heat; followed ones left out. */
    private Object mayLike(User user) {
        Set<String> liked = new HashSet<>();
        if (user != null) {
            for (String id : user.follows.keySet()) liked.addAll(catalogue.comic(id).categories);
            for (String chapterId : user.read.keySet()) liked.addAll(catalogue.chapter(chapterId).comic.categories);
        }
        List<Catalogue.ComicData> list = new ArrayList<>();
        for (Catalogue.ComicData comic : catalogue.comics.values()) {
            if (user == null || !user.follows.containsKey(comic.id)) list.add(comic);
        }
        Comparator<Catalogue.ComicData> byShared = Comparator.comparingInt(c -> -(int) c.categories.stream().filter(liked::contains).count());
        list.sort(byShared.thenComparingInt(c -> -c.heat));
        return comics(list.subList(0, Math.min(list.size(), catalogue.rule("mayLikeCount"))), user);
    }
}
