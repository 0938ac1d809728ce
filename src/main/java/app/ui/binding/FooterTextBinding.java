/*
 * Wraps a FrameLayout root and exposes just two of its text views as firstText and secondText,
 * with getRoot returning the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FooterTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Seven views are required in this order, yet only the root and the fifth and sixth arguments
   * are kept as fields.
   */
  public FooterTextBinding(@NonNull FrameLayout rootLayout, @NonNull TextView logText,
      @NonNull ImageView backgroundImage, @NonNull TextView debugText,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull View contentWrapper) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
