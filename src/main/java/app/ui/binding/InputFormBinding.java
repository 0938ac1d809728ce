/*
 * Holds the labels, two EditText inputs, a FrameLayout container and a nested binding of a
 * ConstraintLayout-rooted form in final fields, filled by position in the constructor; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView labelThree;

  /**
   * Holds another binding object rather than a view; its widgets are reached through that object's
   * own members.
   */
  @NonNull
  public final FrameTextBinding includedBar;

  /**
   * The three labels come last in the signature while the inputs come first, unlike the field
   * order, so follow this parameter list exactly.
   */
  public InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputOne,
      @NonNull EditText inputTwo, @NonNull FrameLayout container, @NonNull TextView titleText,
      @NonNull FrameTextBinding includedBar, @NonNull TextView noteOne, @NonNull TextView noteTwo,
      @NonNull TextView noteThree, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.inputOne = inputOne;
    this.labelTwo = labelTwo;
    this.inputTwo = inputTwo;
    this.container = container;
    this.labelThree = labelThree;
    this.includedBar = includedBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
