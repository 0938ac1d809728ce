/*
 * Relays MediaPlayer's completion event to the MPVV's OnPlayListener, which is looked up at
 * callback time so a listener attached or cleared after construction is respected; a null listener
 * means nothing happens.
 */
package app.player.listener;

import android.media.MediaPlayer;

import com.renrorel.cartoon.mvvm.view.widget.player.MPVV;

public final class CompletionNotifier implements MediaPlayer.OnCompletionListener {
    
    public final MPVV videoView;
    
    public CompletionNotifier(MPVV videoView) {
        this.videoView = videoView;
    }
    
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MPVV.OnPlayListener onPlayListener;
        
        onPlayListener = videoView.onPlayListener;
        if (onPlayListener != null) {
            onPlayListener.onCompletion();
        }
    }
    
}
