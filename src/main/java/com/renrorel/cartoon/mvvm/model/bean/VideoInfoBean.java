package com.renrorel.cartoon.mvvm.model.bean;

/** A video of a list row: its address and the position (ms) it was paused at. */
public final class VideoInfoBean {
    private int progress;
    private String videoUrl;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
