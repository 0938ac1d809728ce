/*
 * Resizes the MPVV's TextureView when the video size changes. It compares the video's aspect ratio
 * with the view's own measured size and applies centred layout params directly, without posting.
 * scaleType 102 makes the video cover the view, while 101 and any other value fit it inside.
 */
package app.player.listener;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.renrorel.cartoon.mvvm.view.widget.player.MPVV;

public final class VideoSizeLayoutListener implements MediaPlayer.OnVideoSizeChangedListener {
    
    public final MPVV videoView;
    
    
    public VideoSizeLayoutListener(MPVV videoView) {
        this.videoView = videoView;
    }
    
    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // videoHeight receives the reported width and videoWidth the height, and every formula
        // below uses them in that swapped sense.
        videoView.videoHeight = width;
        videoView.videoWidth = height;
        int width_layout = videoView.getWidth();
        int height_layout = videoView.getHeight();
        int width_target;
        int height_target;
        // Before layout, getWidth and getHeight are 0, so aspectRatio is NaN, the comparison is
        // false and the narrower-video branch yields a 0x0 target. For example, a 1920x1080 video
        // in a 1080x1920 view is wider (1.78 > 0.56): 101 gives 1080x607 and 102 gives 3413x1920.
        if (videoView.videoHeight * 1.0f / videoView.videoWidth > (videoView.aspectRatio = width_layout * 1.0f / height_layout)) {
            if (videoView.scaleType == 101) {
                float scale = width_layout * 1.0f / videoView.videoHeight;
                width_target = width_layout;
                height_target = (int) (videoView.videoWidth * scale);
            } else if (videoView.scaleType == 102) {
                float scale = height_layout * 1.0f / videoView.videoWidth;
                width_target = (int) (videoView.videoHeight * scale);
                height_target = (int) (videoView.videoWidth * scale);
            } else {
                float scale = width_layout * 1.0f / videoView.videoHeight;
                width_target = width_layout;
                height_target = (int) (videoView.videoWidth * scale);
            }
        } else if (videoView.scaleType == 101) {
            float scale = height_layout * 1.0f / videoView.videoWidth;
            width_target = (int) (videoView.videoHeight * scale);
            height_target = height_layout;
        } else if (videoView.scaleType == 102) {
            float scale = width_layout * 1.0f / videoView.videoHeight;
            width_target = (int) (videoView.videoHeight * scale);
            height_target = (int) (videoView.videoWidth * scale);
        } else {
            width_target = (int) (videoView.videoHeight * (height_layout * 1.0f / videoView.videoWidth));
            height_target = height_layout;
        }
        // Without a texture view the computed size is dropped, but aspectRatio and the stored
        // dimensions have already been updated.
        TextureView textureView = videoView.textureView;
        if (textureView != null) {
            FrameLayout.LayoutParams layoutParams;
            layoutParams = new FrameLayout.LayoutParams(width_target, height_target, Gravity.CENTER);
            textureView.setLayoutParams(layoutParams);
        }
    }
    
}
