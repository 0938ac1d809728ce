/*
 * Prepared listener that runs a caller-supplied action once MediaPlayer is ready to play. Of the
 * constructor's five arguments only the two functions are kept, and onPrepared calls only
 * firstAction, skipping it when null.
 */
package app.player.listener;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.renrorel.cartoon.mvvm.model.bean.VideoInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreparedCallback implements MediaPlayer.OnPreparedListener {
    
    public final Function0<Unit> firstAction;
    public final Function0<Unit> secondAction;
    
    public PreparedCallback(Surface surface, VideoInfoBean videoInfoBean, Function0<Unit> onFirstFrameAvailable, TextureView textureView, Function0<Unit> action) {
        this.firstAction = onFirstFrameAvailable;
        this.secondAction = action;
    }
    
    @Override
    public final void onPrepared(MediaPlayer it) {
        if (firstAction != null) {
            firstAction.invoke();
        }
    }
}
