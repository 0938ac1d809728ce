/*
 * Holds a lead FrameLayout and ImageView from a LinearLayout-rooted layout in final fields,
 * assigned by position in the constructor, with getRoot returning the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageStripBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView leadImage;

  @NonNull
  public final FrameLayout leadFrame;

  /**
   * leadFrame and secondFrame are both FrameLayout; only their position tells them apart.
   */
  public ImageStripBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout leadFrame,
      @NonNull FrameLayout secondFrame, @NonNull ImageView leadImage) {
    this.rootView = rootView;
    this.leadImage = leadImage;
    this.leadFrame = leadFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
