/*
 * Holds typed, final references to a video player's root frame, cover image, loading bar,
 * TextureView and controls overlay, with getRoot returning the root frame.
 */
package app.ui.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View controlsOverlay;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * A TextureView draws inside the normal view hierarchy, so it can be moved, scaled or faded like
   * any other view, unlike a SurfaceView.
   */
  @NonNull
  public final TextureView videoView;

  public VideoPlayerBinding(@NonNull FrameLayout container, @NonNull FrameLayout playerFrame,
      @NonNull ImageView coverImage, @NonNull ProgressBar loadingBar,
      @NonNull TextureView videoView, @NonNull View controlsOverlay) {
    this.container = container;
    this.coverImage = coverImage;
    this.controlsOverlay = controlsOverlay;
    this.loadingBar = loadingBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
