/*
 * Groups a LinearLayout root with a left FrameLayout and an icon ImageView, so a caller can reach
 * them by field. It is built from views already found and passed to the constructor, and getRoot
 * returns the LinearLayout for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final ImageView iconImage;

  public LinearFrameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout spareFrame, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
