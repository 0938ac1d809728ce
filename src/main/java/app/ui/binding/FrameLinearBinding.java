/*
 * Holds typed references to a FrameLayout-rooted layout with an image, a LinearLayout and a tip
 * text. The caller finds the views and passes them to the constructor, and getRoot returns the
 * frame for adding to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLinearBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView startTip;

  public FrameLinearBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linear, @NonNull TextView startTip) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linear = linear;
    this.startTip = startTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
