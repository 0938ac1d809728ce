/*
 * Self-rescheduling poll: each message reads the MPVV's current position and hands it to its
 * OnProgressListener while the player is playing, then queues the next message on the view's
 * handler field.
 */
package app.player.listener;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.renrorel.cartoon.mvvm.view.widget.player.MPVV;

public final class ProgressHandler extends Handler {
    
    public final MPVV videoView;
    
    public ProgressHandler(MPVV videoView) {
        this.videoView = videoView;
    }
    
    // Reports the playback position and polls again every 200 ms
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MediaPlayer mediaPlayer;
        mediaPlayer = videoView.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer = videoView.mediaPlayer;
                int current_position = mediaPlayer.getCurrentPosition();
                MPVV.OnProgressListener progressListener;
                progressListener = videoView.onProgressListener;
                if (progressListener != null) {
                    progressListener.onProgress(current_position);
                }
            }
            // The repost sits outside the isPlaying check, so polling continues through pauses; it
            // stops only once mediaPlayer is null, and after that a new message is needed to start
            // it again.
            Handler handler = videoView.handler;
            handler.sendEmptyMessageDelayed(0, 200L);
        }
    }
    
    
}
