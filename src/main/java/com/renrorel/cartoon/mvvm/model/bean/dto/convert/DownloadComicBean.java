/*
 * Holds one downloadable chapter: its work and chapter ids, title, status, queue priority,
 * position and page contents. ComicWorkIdsConvert turns lists of these into JSON and back. Several
 * getters swap null for a default value, so callers of those getters never see null, while the
 * setters store whatever they are given.
 */
package com.renrorel.cartoon.mvvm.model.bean.dto.convert;

import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails;

import java.util.List;

public final class DownloadComicBean {
    /**
     * Starts at -1, so a bean that was never given a priority can be told apart from one set to 0
     * or higher.
     */
    private int priority = -1;
    private Integer status;
    private String chapter_id;
    private String title;

    private String workId;
    private List<ChapterDetails.Content> content;
    private Integer position;

    /**
     * A null chapter id reads as "0", the same fallback getWorkId uses, not as an empty string.
     */
    public final String getChapter_id() {
        return chapter_id == null ? "0" : chapter_id;
    }

    /**
     * No fallback here: the list stays null until setContent is called, so callers must check for
     * it.
     */
    public final List<ChapterDetails.Content> getContent() {
        return content;
    }

    /**
     * May return null, unlike getStatus, which turns null into 0.
     */
    public final Integer getPosition() {
        return position;
    }

    public final int getPriority() {
        return priority;
    }

    /**
     * Turns a null status into 0, so callers can unbox the result without a null check.
     */
    public final Integer getStatus() {
        return status == null ? 0 : status;
    }

    public final String getTitle() {
        return title == null ? "" : title;
    }

    public final String getWorkId() {
        return workId == null ? "0" : workId;
    }

    public final void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public final void setContent(List<ChapterDetails.Content> content) {
        this.content = content;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * Page entry holding size, position, type and url. Being a non-static inner class, each
     * instance is tied to an enclosing DownloadComicBean, and its int fields read as 0 until set.
     */
    public final class Content {
        private int count;
        private int height;
        private String id;
        private int position;
        private String title;
        private int type;
        private String url;
        private int width;

        public final int getCount() {
            return count;
        }

        public final int getHeight() {
            return height;
        }

        /**
         * The id, title and url getters turn null into "", so a missing value reads as empty.
         */
        public final String getId() {
            return id == null ? "" : id;
        }

        public final int getPosition() {
            return position;
        }

        public final String getTitle() {
            return title == null ? "" : title;
        }

        public final int getType() {
            return type;
        }

        public final String getUrl() {
            return url == null ? "" : url;
        }

        public final int getWidth() {
            return width;
        }

        public final void setCount(int count) {
            this.count = count;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setPosition(int position) {
            this.position = position;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final void setWidth(int width) {
            this.width = width;
        }
    }
}
