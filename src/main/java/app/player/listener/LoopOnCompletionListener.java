/*
 * Loops playback: on completion the player captured at construction is rewound to 0 ms and started
 * again, and the callback's own argument is ignored.
 */
package app.player.listener;

import android.media.MediaPlayer;

public final class LoopOnCompletionListener implements MediaPlayer.OnCompletionListener {
    
    public final MediaPlayer player;
    
    public LoopOnCompletionListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }
    
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        player.seekTo(0);
        player.start();
    }
}
