/*
 * A plain entity whose nine fields map one-to-one, in declaration order, to the columns of
 * DTO_COMIC_HISTORY. DtoComicHistoryDao builds instances through the no-arg constructor and
 * setters when reading, and reads them back through the getters when binding. The id field is the
 * table key.
 */
package com.renrorel.cartoon.mvvm.model.bean.dto;

/**
 * One comic's reading history row: the last chapter and page read, for one user id (an empty uid
 * is history kept before login). Stored by DtoComicHistoryDao, keyed by the comic id.
 */
public class DtoComicHistory {
    /**
     * This is the primary key. It must be set before insert because the ID column is NOT NULL and
     * the DAO takes the key from this field.
     */
    private String id;
    private String name;
    private String cover;
    private String uid;
    private String chapterId;
    private String chapterName;
    /**
     * The three number fields are primitives, so they default to 0 and are never null, which
     * matches their NOT NULL columns.
     */
    private int chapterPosition;
    private int chapterCount;
    private long updateTime;

    /**
     * DtoComicHistoryDao.readEntity uses this constructor and then fills each field with its
     * setter.
     */
    public DtoComicHistory() {
    }

    /**
     * The arguments follow the same order as the table columns.
     */
    public DtoComicHistory(String id, String name, String cover, String uid, String chapterId, String chapterName,
                           int chapterPosition, int chapterCount, long updateTime) {
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.uid = uid;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterPosition = chapterPosition;
        this.chapterCount = chapterCount;
        this.updateTime = updateTime;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getChapterId() { return chapterId; }
    public void setChapterId(String chapterId) { this.chapterId = chapterId; }
    public String getChapterName() { return chapterName; }
    public void setChapterName(String chapterName) { this.chapterName = chapterName; }
    public int getChapterPosition() { return chapterPosition; }
    public void setChapterPosition(int chapterPosition) { this.chapterPosition = chapterPosition; }
    public int getChapterCount() { return chapterCount; }
    public void setChapterCount(int chapterCount) { this.chapterCount = chapterCount; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
}
