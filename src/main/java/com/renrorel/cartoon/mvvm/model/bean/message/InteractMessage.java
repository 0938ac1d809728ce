/*
 * Holds one interaction message: ids for the message, comment and reply, the sender's id, name,
 * avatar and quoted content, the receiver's id and name, and numeric type, level, read flag and
 * time. Every String getter turns null into "", so views can bind these values without null
 * checks. The int and long fields read as 0 until set.
 */
package com.renrorel.cartoon.mvvm.model.bean.message;

/**
 * Its fields are set one by one through setters. No constructor or validation checks ids, type or
 * level.
 */
public final class InteractMessage {
    private String id;
    private String commentId;
    private String replyId;

    private String content;
    private String fromId;
    private String fromAvatar;
    private String fromName;
    private String fromContent;
    private String toId;
    private String toName;

    private int type;
    private int level;
    /**
     * The read state is stored as an int, not a boolean. Its getter is isRead() and its setter is
     * setRead(int), so the names do not mirror the field.
     */
    private int isRead;
    private long time;

    public final String getCommentId() {
        return commentId == null ? "" : commentId;
    }

    public final String getContent() {
        return content == null ? "" : content;
    }

    public final String getFromAvatar() {
        return fromAvatar == null ? "" : fromAvatar;
    }

    public final String getFromContent() {
        return fromContent == null ? "" : fromContent;
    }

    public final String getFromId() {
        return fromId == null ? "" : fromId;
    }

    public final String getFromName() {
        return fromName == null ? "" : fromName;
    }

    /**
     * Like every String getter in this class, it returns "" rather than null when the field is
     * unset.
     */
    public final String getId() {
        return id == null ? "" : id;
    }

    public final int getLevel() {
        return level;
    }

    public final String getReplyId() {
        return replyId == null ? "" : replyId;
    }

    public final long getTime() {
        return time;
    }

    public final String getToId() {
        return toId == null ? "" : toId;
    }

    public final String getToName() {
        return toName == null ? "" : toName;
    }

    public final int getType() {
        return type;
    }

    /**
     * Returns the raw int, so any nonzero value the setter stored comes back unchanged.
     */
    public final int isRead() {
        return isRead;
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public final void setFromContent(String fromContent) {
        this.fromContent = fromContent;
    }

    public final void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public final void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setRead(int isRead) {
        this.isRead = isRead;
    }

    public final void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setToId(String toId) {
        this.toId = toId;
    }

    public final void setToName(String toName) {
        this.toName = toName;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
