// Part of the API server stand-in (see StubServer): the catalogue read from catalogue.json (comics,
// chapters, pages, home sections, products...) and the addresses of its images on this server.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Builds ComicData and ChapterData from the "comics" array of the JSON. Each chapter is linked to
 * its comic, numbered by its place in that comic's list, and indexed by id in insertion-ordered
 * maps. comic and chapter answer a 404 Refusal for a null or unknown id. Image addresses are
 * baseUrl, "img/", the path and ".png". sizeOf maps a page path (page/comic/chapter/number counted
 * from 1) back to that page's stored width and height; for other paths it looks up the first
 * segment in imageSizes, and otherwise it gives null.
 */
final class Catalogue {
    final JsonObject json;
    private final Supplier<String> baseUrl;
    final Map<String, ComicData> comics = new LinkedHashMap<>();
    final Map<String, ChapterData> chapters = new LinkedHashMap<>();

    static final class ComicData {
        String id, title, author, describe, updated;
        List<String> categories = new ArrayList<>();
        int heat, isEnd, vipComic, plat;
        List<ChapterData> chapters = new ArrayList<>();

        /** 1 when every chapter is free. */
        int free() {
            return chapters.stream().allMatch(c -> c.price == 0) ? 1 : 0;
        }
    }

    static final class ChapterData {
        String id, title;
        ComicData comic;
        int index, price;
        List<int[]> pages = new ArrayList<>();

        boolean paid() {
            return price > 0;
        }

        /** The newest chapter of a comic still running counts as new. */
        int isNew() {
            return comic.isEnd == 0 && index == comic.chapters.size() - 1 ? 1 : 0;
        }
    }

    Catalogue(JsonObject json, Supplier<String> baseUrl) {
        this.json = json;
        this.baseUrl = baseUrl;
        for (JsonElement element : json.getAsJsonArray("comics")) {
            JsonObject c = element.getAsJsonObject();
            ComicData comic = new ComicData();
            comic.id = c.get("id").getAsString();
            comic.title = c.get("title").getAsString();
            comic.author = c.get("author").getAsString();
            comic.describe = c.get("describe").getAsString();
            comic.updated = c.get("updated").getAsString();
            comic.heat = c.get("heat").getAsInt();
            comic.isEnd = c.get("isEnd").getAsInt();
            comic.vipComic = c.has("vipComic") ? c.get("vipComic").getAsInt() : 0;
            comic.plat = c.get("plat").getAsInt();
            for (JsonElement name : c.getAsJsonArray("categories")) comic.categories.add(name.getAsString());
            for (JsonElement e : c.getAsJsonArray("chapters")) {
                JsonObject ch = e.getAsJsonObject();
                ChapterData chapter = new ChapterData();
                chapter.id = ch.get("id").getAsString();
                chapter.title = ch.get("title").getAsString();
                chapter.price = ch.get("price").getAsInt();
                chapter.comic = comic;
                chapter.index = comic.chapters.size();
                for (JsonElement size : ch.getAsJsonArray("pages")) {
                    JsonArray wh = size.getAsJsonArray();
                    chapter.pages.add(new int[]{wh.get(0).getAsInt(), wh.get(1).getAsInt()});
                }
                comic.chapters.add(chapter);
                chapters.put(chapter.id, chapter);
            }
            comics.put(comic.id, comic);
        }
    }

    int rule(String name) {
        return json.getAsJsonObject("rules").get(name).getAsInt();
    }

    JsonArray rules(String name) {
        return json.getAsJsonObject("rules").getAsJsonArray(name);
    }

    JsonArray array(String name) {
        return json.has(name) ? json.getAsJsonArray(name) : new JsonArray();
    }

    JsonObject object(String name) {
        return json.has(name) ? json.getAsJsonObject(name) : new JsonObject();
    }

    ComicData comic(String id) {
        ComicData comic = id == null ? null : comics.get(id);
        if (comic == null) throw Api.missing("漫画 " + id);
        return comic;
    }

    ChapterData chapter(String id) {
        ChapterData chapter = id == null ? null : chapters.get(id);
        if (chapter == null) throw Api.missing("章节 " + id);
        return chapter;
    }

    // Image addresses, all answered by Images from the path alone.

    String image(String path) {
        return baseUrl.get() + "img/" + path + ".png";
    }

    String vThumb(ComicData comic) {
        return image("cover/" + comic.id);
    }

    String hThumb(ComicData comic) {
        return image("hcover/" + comic.id);
    }

    String chapterThumb(ChapterData chapter) {
        return image("thumb/" + chapter.comic.id + "/" + chapter.id);
    }

    String pageUrl(ChapterData chapter, int n) {
        return image("page/" + chapter.comic.id + "/" + chapter.id + "/" + (n + 1));
    }

    /** The declared size of an image path (without "img/" and ".png"), or null for the default. */
    int[] sizeOf(String path) {
        String[] parts = path.split("/");
        if (parts.length == 4 && parts[0].equals("page")) {
            ChapterData chapter = chapters.get(parts[2]);
            try {
                int n = Integer.parseInt(parts[3]) - 1;
                if (chapter != null && chapter.comic.id.equals(parts[1]) && n >= 0 && n < chapter.pages.size()) {
                    return chapter.pages.get(n);
                }
            } catch (NumberFormatException ignored) {
                // not a page number: default size
            }
            return null;
        }
        JsonObject sizes = json.getAsJsonObject("imageSizes");
        if (sizes.has(parts[0])) {
            JsonArray wh = sizes.getAsJsonArray(parts[0]);
            return new int[]{wh.get(0).getAsInt(), wh.get(1).getAsInt()};
        }
        return null;
    }

    String baseUrl() {
        return baseUrl.get();
    }
}
