/*
 * Ties the TextureView surface lifecycle to MPVV. The first available texture is kept on the view
 * and, if a url is already set, prepare() is called. When a texture becomes available later, the
 * kept texture is put back on the view instead of being replaced.
 */
package app.player.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.renrorel.cartoon.mvvm.view.widget.player.MPVV;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {
    
    public final MPVV videoView;
    
    public SurfaceListener(MPVV videoView) {
        this.videoView = videoView;
    }
    
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int p1, int p2) {
        SurfaceTexture surfaceTexture;
        surfaceTexture = videoView.surfaceTexture;
        if (surfaceTexture == null) {
            videoView.surfaceTexture = surface;
            if (videoView.url != null) {
                videoView.prepare();
            }
        } else {
            // Reattach the retained surface texture
            TextureView textureView = videoView.textureView;
            if (textureView != null) {
                textureView.setSurfaceTexture(surfaceTexture);
            }
        }
    }
    
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture, which keeps it usable for
        // the reattach in onSurfaceTextureAvailable.
        return false;
    }
    
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }
    
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
    
}
