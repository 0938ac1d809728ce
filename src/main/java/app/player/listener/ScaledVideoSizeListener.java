/*
 * Resizes the TextureView to match a new video size. It records the size in PlayerState, derives
 * the parent area from AppGlobals, then picks target dimensions from the aspect comparison and
 * PlayerState.scaleMode. It finishes by posting a LayoutParamsApplier to the view. The constructor
 * keeps the texture view and the two function arguments, but not the surface or the VideoInfoBean.
 */
package app.player.listener;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.Surface;
import android.view.TextureView;

import com.renrorel.cartoon.mvvm.model.bean.VideoInfoBean;

import app.state.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ScaledVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    
    public final Function0<Unit> firstAction;
    public final TextureView textureView;
    public final Function0<Unit> secondAction;
    
    public ScaledVideoSizeListener(Surface surface, VideoInfoBean videoInfoBean, Function0<Unit> onFirstFrameAvailable, TextureView textureView, Function0<Unit> action) {
        this.firstAction = onFirstFrameAvailable;
        this.textureView = textureView;
        this.secondAction = action;
    }
    
    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        PlayerState.videoWidth = width;
        PlayerState.videoHeight = height;
        TextureView textureView = this.textureView;
        Ref.IntRef targetWidth = new Ref.IntRef();
        targetWidth.element = AppGlobals.chapterPosition;
        Ref.IntRef targetHeight = new Ref.IntRef();
        // Parent width comes from AppGlobals.chapterPosition, and parent height is
        // AppGlobals.pageNumber minus 50 dp in pixels (unit 1 is dip); for example, 2070 minus 150
        // px at density 3 gives 1920.
        targetHeight.element = AppGlobals.pageNumber - (int) TypedValue.applyDimension(1, 50.0F, Resources.getSystem().getDisplayMetrics());
        int parentWidth = targetWidth.element;
        int parentHeight = targetHeight.element;
        // Compares the video and parent aspect ratios and stores the parent ratio in
        // PlayerState.videoRatio as a side effect. Float division means a zero dimension yields
        // Infinity or NaN rather than throwing. A 1920x1080 video in a 1080x1920 parent takes this
        // wider-video branch, since 1.78 > 0.56.
        if (PlayerState.videoWidth * 1.0F / (float) PlayerState.videoHeight > (PlayerState.videoRatio = (float) parentWidth * 1.0F / (float) parentHeight)) {
            if (PlayerState.scaleMode != 101) {
                // Mode 102 matches the parent height and lets the width overflow, so 1920 *
                // (1920/1080) gives 3413x1920; other modes keep the parent width and shrink the
                // height to 1080 * 1080/1920 = 607.
                if (PlayerState.scaleMode == 102) {
                    targetWidth.element = (int) ((float) PlayerState.videoWidth * ((float) parentHeight * 1.0F / (float) PlayerState.videoHeight));
                    targetHeight.element = (int) ((float) PlayerState.videoHeight * ((float) parentHeight * 1.0F / (float) PlayerState.videoHeight));
                } else {
                    targetHeight.element = (int) ((float) PlayerState.videoHeight * ((float) parentWidth * 1.0F / (float) PlayerState.videoWidth));
                }
            } else {
                targetHeight.element = (int) ((float) PlayerState.videoHeight * ((float) parentWidth * 1.0F / (float) PlayerState.videoWidth));
            }
        } else if (PlayerState.scaleMode != 101) {
            if (PlayerState.scaleMode == 102) {
                targetWidth.element = (int) ((float) PlayerState.videoWidth * ((float) parentWidth * 1.0F / (float) PlayerState.videoWidth));
                targetHeight.element = (int) ((float) PlayerState.videoHeight * ((float) parentWidth * 1.0F / (float) PlayerState.videoWidth));
            } else {
                targetWidth.element = (int) ((float) PlayerState.videoWidth * ((float) parentHeight * 1.0F / (float) PlayerState.videoHeight));
            }
        } else {
            targetWidth.element = (int) ((float) PlayerState.videoWidth * ((float) parentHeight * 1.0F / (float) PlayerState.videoHeight));
        }
        // Posting moves setLayoutParams onto the view's UI thread.
        Runnable layoutAction = new LayoutParamsApplier(textureView, targetWidth, targetHeight);
        textureView.post(layoutAction);
    }
    
}
