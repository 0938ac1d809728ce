/*
 * Holds the two buttons and two icons of a FrameLayout-rooted layout as public final fields, takes
 * them by position in the constructor and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final ImageView leftIcon;

  /**
   * Takes leftButton before rightButton, the reverse of the field order, so the two Button
   * arguments are easy to swap unnoticed.
   */
  public DialogButtonsBinding(@NonNull FrameLayout rootView, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.leftButton = leftButton;
    this.leftIcon = leftIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
