package com.renrorel.cartoon.mvvm.model.bean;

import android.media.MediaPlayer;

/** A pooled video player (PlayerState.playerBeans) and whether a row uses it now. */
public final class PlayerBean {
    private MediaPlayer mediaPlayer;
    private boolean user;

    public PlayerBean(MediaPlayer mediaPlayer, boolean user) {
        this.mediaPlayer = mediaPlayer;
        this.user = user;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean getUser() {
        return user;
    }

    public void setUser(boolean user) {
        this.user = user;
    }
}
