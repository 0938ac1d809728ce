/*
 * Passes MediaPlayer's prepared event on to the MPVV's OnPlayListener, read at callback time so
 * later assignments take effect; when no listener is set the event is dropped.
 */
package app.player.listener;

import android.media.MediaPlayer;

import com.renrorel.cartoon.mvvm.view.widget.player.MPVV;

public final class PreparedNotifier implements MediaPlayer.OnPreparedListener {
    
    public final MPVV videoView;
    
    public PreparedNotifier(MPVV videoView) {
        this.videoView = videoView;
    }
    
    @Override
    public final void onPrepared(MediaPlayer mp) {
        MPVV.OnPlayListener onPlayListener;
        onPlayListener = videoView.onPlayListener;
        if (onPlayListener != null) {
            onPlayListener.onPrepared();
        }
    }
}
