/*
 * Holds a FrameLayout item with an icon, a ProgressBar and a label TextView as final fields, so a
 * caller can update progress and text without repeated lookups. It is built from views passed to
 * the constructor, and getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView labelText;

  public ProgressItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull ProgressBar progressBar, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
