/*
 * Holds one system message: id, title, avatar, icon, content text, highlight strings, a read flag
 * and a time. Each String getter turns null into "", so views can bind these values directly.
 */
package com.renrorel.cartoon.mvvm.model.bean.message;

import java.util.List;

public final class SystemMessage {
    private String id;
    private String title;
    private String avatar;
    private String icon;
    private String content;
    private List<String> highlights;

    private int isRead;
    private long time;

    public final String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public final String getContent() {
        return content == null ? "" : content;
    }

    /**
     * Unlike the String getters, this has no fallback and returns null until setHighlights is
     * called.
     */
    public final List<String> getHighlights() {
        return highlights;
    }

    public final String getIcon() {
        return icon == null ? "" : icon;
    }

    public final String getId() {
        return id == null ? "" : id;
    }

    public final long getTime() {
        return time;
    }

    public final String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * The read state is an int, read through isRead() and written through setRead(int).
     */
    public final int isRead() {
        return isRead;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setHighlights(List<String> highlights) {
        this.highlights = highlights;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setRead(int isRead) {
        this.isRead = isRead;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
