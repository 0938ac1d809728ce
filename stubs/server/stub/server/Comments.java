// Part of the API server stand-in (see StubServer): comments on comics and replies to them, with
// likes; a reply or like on someone's comment leaves them an interaction message.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.Api.map;
import static stub.server.Api.need;
import static stub.server.Api.opt;
import static stub.server.Api.refuse;

/**
 * Keeps comments and replies in memory as Post objects. Seeded comments are built from the
 * catalogue's seedComments at construction, each dated that many hours before now. One counter
 * numbers comments ("c"), replies ("r") and interaction messages ("i"), so no two share an id.
 * Shown names come from the author's account when users.byId finds it, and otherwise from the
 * stored name. Likes are a set of user ids, so one user counts once. A reply leaves an interaction
 * message for its addressee, and a first like leaves one for the post's author, unless that person
 * is the one acting.
 */
final class Comments {
    private final Catalogue catalogue;
    private final Users users;
    private final Comics comics;
    private final List<Post> comments = new ArrayList<>();
    private final List<Post> replies = new ArrayList<>();
    private int nextId = 1;

    /** A comment (commentId null) or a reply. Seeded comments have no author account (fromId null). */
    private static final class Post {
        String id, commentId, bookId, chapterId, fromId, fromName, toId, toName, content;
        int level, seedLikes;
        long time;
        final Set<String> likes = new HashSet<>();
    }

    Comments(Catalogue catalogue, Users users, Comics comics) {
        this.catalogue = catalogue;
        this.users = users;
        this.comics = comics;
        long now = System.currentTimeMillis();
        for (JsonElement element : catalogue.array("seedComments")) {
            JsonObject s = element.getAsJsonObject();
            Post post = new Post();
            post.id = "c" + nextId++;
            post.bookId = catalogue.comic(s.get("bookId").getAsString()).id;
            post.chapterId = s.has("chapterId") ? catalogue.chapter(s.get("chapterId").getAsString()).id : null;
            post.fromName = s.get("userName").getAsString();
            post.level = s.get("level").getAsInt();
            post.content = s.get("content").getAsString();
            post.seedLikes = s.get("likes").getAsInt();
            post.time = now - s.get("hoursAgo").getAsLong() * 3_600_000L;
            comments.add(post);
        }
    }

    void register(Map<String, StubServer.Endpoint> e) {
        e.put("comment/comment_list", (form, ex) -> list(form, users.caller(ex)));
        e.put("comment/post_comment", (form, ex) -> postComment(users.required(ex), form));
        e.put("comment/comment_detail", (form, ex) -> {
            User user = users.caller(ex);
            Post comment = find(comments, need(form, "commentId"));
            return map("comment", comment(comment, user), "book", comics.comic(catalogue.comic(comment.bookId), user));
        });
        e.put("comment/post_reply", (form, ex) -> postReply(users.required(ex), form));
        e.put("comment/replies_list", (form, ex) -> replyList(form, users.caller(ex)));
        e.put("comment/star_comment", (form, ex) -> star(users.required(ex), find(comments, need(form, "commentId")), form));
        e.put("comment/star_reply", (form, ex) -> star(users.required(ex), find(replies, need(form, "replyId")), form));
    }

    private static Post find(List<Post> posts, String id) {
        for (Post post : posts) if (post.id.equals(id)) return post;
        throw Api.missing(id.startsWith("r") ? "回复 " + id : "评论 " + id);
    }

    private String name(String userId, String stored) {
        User user = userId == null ? null : users.byId(userId);
        return user == null ? stored : user.username;
    }

    private int level(User user) {
        return user.isVip() ? 2 : 1;
    }

    private String avatar(Post post) {
        return catalogue.image("avatar/" + (post.fromId != null ? post.fromId : "s" + post.id));
    }

    private List<Post> repliesOf(Post comment) {
        return replies.stream().filter(r -> r.commentId.equals(comment.id)).toList();
    }

    private Map<String, Object> comment(Post c, User viewer) {
        String chapterTitle = c.chapterId == null ? null : catalogue.chapter(c.chapterId).title;
        return map("id", c.id, "bookId", c.bookId, "userId", c.fromId, "userAvatar", avatar(c),
                "userName", name(c.fromId, c.fromName), "level", c.level, "commentTime", c.time,
                "chapterId", c.chapterId, "chapterTitle", chapterTitle, "content", c.content,
                "likeCount", c.seedLikes + c.likes.size(), "isLike", viewer != null && c.likes.contains(viewer.id) ? 1 : 0,
                "count", repliesOf(c).size());
    }

    private Map<String, Object> reply(Post r, User viewer) {
        return map("id", r.id, "commentId", r.commentId, "fromId", r.fromId, "fromAvatar", avatar(r),
                "fromName", name(r.fromId, r.fromName), "level", r.level, "replyTime", r.time,
                "isLike", viewer != null && r.likes.contains(viewer.id) ? 1 : 0, "likeCount", r.likes.size(),
                "toId", r.toId, "toName", name(r.toId, r.toName), "content", r.content);
    }

    /** type 2 or 3: most liked first; otherwise newest first. Each with its first two replies. */
    private Object list(Map<String, String> form, User viewer) {
        String bookId = catalogue.comic(need(form, "bookId")).id;
        List<Post> list = new ArrayList<>(comments.stream().filter(c -> c.bookId.equals(bookId)).toList());
        Comparator<Post> newest = Comparator.comparingLong((Post c) -> -c.time);
        int type = Api.num(form, "type", 1);
        list.sort(type == 2 || type == 3 ? Comparator.comparingInt((Post c) -> -(c.seedLikes + c.likes.size())).thenComparing(newest) : newest);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post c : Api.page(list, form, 20)) {
            List<Map<String, Object>> first = new ArrayList<>();
            for (Post r : repliesOf(c)) if (first.size() < 2) first.add(reply(r, viewer));
            out.add(map("comment", comment(c, viewer), "replies", first));
        }
        return out;
    }

    private static String content(Map<String, String> form) {
        String content = need(form, "content");
        if (content.length() > 500) throw refuse("评论最多500字");
        return content;
    }

    private Object postComment(User user, Map<String, String> form) {
        Post post = new Post();
        post.bookId = catalogue.comic(need(form, "bookId")).id;
        String chapterId = opt(form, "chapterId");
        if (chapterId != null) {
            Catalogue.ChapterData chapter = catalogue.chapter(chapterId);
            if (!chapter.comic.id.equals(post.bookId)) throw Api.missing("章节 " + chapterId);
            post.chapterId = chapterId;
        }
        post.content = content(form);
        post.id = "c" + nextId++;
        post.fromId = user.id;
        post.fromName = user.username;
        post.level = level(user);
        post.time = System.currentTimeMillis();
        comments.add(post);
        return comment(post, user);
    }

    /** A reply to the comment, or to one of its replies (replyId); toId defaults to that post's author. */
    private Object postReply(User user, Map<String, String> form) {
        Post comment = find(comments, need(form, "commentId"));
        String replyId = opt(form, "replyId");
        Post target = replyId == null ? comment : find(replies, replyId);
        if (target != comment && !comment.id.equals(target.commentId)) throw Api.missing("回复 " + replyId);
        Post reply = new Post();
        reply.content = content(form);
        reply.id = "r" + nextId++;
        reply.commentId = comment.id;
        reply.fromId = user.id;
        reply.fromName = user.username;
        reply.level = level(user);
        reply.time = System.currentTimeMillis();
        String toId = opt(form, "toId");
        User to = users.byId(toId != null ? toId : target.fromId);
        reply.toId = to != null ? to.id : target.fromId;
        reply.toName = to != null ? to.username : target.fromName;
        replies.add(reply);
        if (to != null && to != user) {
            to.interactMessages.add(message(5, user, to, reply, comment, target.content));
        }
        return reply(reply, user);
    }

    /** InteractMessage: type 5 a reply (content is the reply), 2 a like of a comment, 3 of a reply; fromContent is the text it answers or likes. */
    private Map<String, Object> message(int type, User from, User to, Post post, Post comment, String fromContent) {
        return map("id", "i" + nextId++, "commentId", comment.id, "replyId", post.commentId == null ? null : post.id,
                "content", type == 5 ? post.content : "赞了你的" + (post.commentId == null ? "评论" : "回复"),
                "fromId", from.id, "fromAvatar", catalogue.image("avatar/" + from.id), "fromName", from.username,
                "fromContent", fromContent, "toId", to.id, "toName", to.username, "type", type, "level", level(from),
                "time", System.currentTimeMillis());
    }

    /** Likes (isLike true) or unlikes; the first like from someone else tells the author. */
    private Object star(User user, Post post, Map<String, String> form) {
        boolean like = Api.truthy(need(form, "isLike"));
        if (like && post.likes.add(user.id)) {
            User author = post.fromId == null ? null : users.byId(post.fromId);
            if (author != null && author != user) {
                Post comment = post.commentId == null ? post : find(comments, post.commentId);
                author.interactMessages.add(message(post.commentId == null ? 2 : 3, user, author, post, comment, post.content));
            }
        } else if (!like) {
            post.likes.remove(user.id);
        }
        return map("likeCount", post.seedLikes + post.likes.size(), "isLike", post.likes.contains(user.id) ? 1 : 0);
    }

    /** Replies oldest first, starting from the anchor reply when one is given; total counts them all. */
    private Object replyList(Map<String, String> form, User viewer) {
        Post comment = find(comments, need(form, "commentId"));
        List<Post> all = repliesOf(comment);
        List<Post> list = new ArrayList<>(all);
        String anchor = opt(form, "anchor");
        if (anchor != null) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).id.equals(anchor)) {
                    list = new ArrayList<>(all.subList(i, all.size()));
                    break;
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post r : Api.page(list, form, 20)) out.add(reply(r, viewer));
        return map("list", out, "total", all.size());
    }
}
