package com.renrorel.cartoon.mvvm.model.bean.dto;

import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean;

import java.util.List;

/**
 * One comic in the download queue, keyed by its work id, with the chapters queued for it (stored
 * as JSON through ComicWorkIdsConvert). A lower priority downloads first.
 */
public class ComicDownloadQueueBean {
    private String workId;
    private String thumb;
    private String comicTitle;
    private int priority;
    /** A new row starts with an empty list, which the details page adds its first chapter to. */
    private List<DownloadComicBean> downloadComics = new java.util.ArrayList<>();

    public ComicDownloadQueueBean() {
    }

    public ComicDownloadQueueBean(String workId, String thumb, String comicTitle, int priority,
                                  List<DownloadComicBean> downloadComics) {
        this.workId = workId;
        this.thumb = thumb;
        this.comicTitle = comicTitle;
        this.priority = priority;
        this.downloadComics = downloadComics;
    }

    public String getWorkId() { return workId; }
    public void setWorkId(String workId) { this.workId = workId; }
    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public String getComicTitle() { return comicTitle; }
    public void setComicTitle(String comicTitle) { this.comicTitle = comicTitle; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public List<DownloadComicBean> getDownloadComics() { return downloadComics; }
    public void setDownloadComics(List<DownloadComicBean> downloadComics) { this.downloadComics = downloadComics; }
}
