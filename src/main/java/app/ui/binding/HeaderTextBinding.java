/*
 * Wraps a FrameLayout root and exposes two of its text views, firstText and secondText, with
 * getRoot returning the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Same shape as FooterTextBinding, but the leading arguments run debugText, innerImage, logText;
   * only the root and the fifth and sixth arguments are stored.
   */
  public HeaderTextBinding(@NonNull FrameLayout rootLayout, @NonNull TextView debugText,
      @NonNull ImageView innerImage, @NonNull TextView logText,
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
