/*
 * Shared stateless error listener; because onError returns true, MediaPlayer treats each error as
 * handled and does not go on to its completion callback.
 */
package app.player.listener;

import android.media.MediaPlayer;

public final class ErrorSuppressor implements MediaPlayer.OnErrorListener {
    
    public static final ErrorSuppressor INSTANCE = new ErrorSuppressor();
    
    // Report every error as handled
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
    
}
