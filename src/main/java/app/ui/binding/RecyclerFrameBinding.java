/*
 * Holds typed references to a FrameLayout-rooted layout with an image, a RecyclerView and three
 * texts: two end tips and a navigation title. All views arrive through the constructor in a fixed
 * parameter order. Several parameters share the TextView type, so call sites must pass them in
 * that order or texts land in the wrong fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEndTip;

  @NonNull
  public final TextView tvEndTips;

  @NonNull
  public final TextView tvNavigationTitle;

  public RecyclerFrameBinding(@NonNull FrameLayout rootView, @NonNull View fold,
      @NonNull ImageView imageView, @NonNull TextView label, @NonNull RecyclerView recyclerView,
      @NonNull TextView startTip, @NonNull TextView tv2, @NonNull TextView tvEndTip,
      @NonNull TextView tvEndTips, @NonNull TextView tvNavigationTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.tvEndTip = tvEndTip;
    this.tvEndTips = tvEndTips;
    this.tvNavigationTitle = tvNavigationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
