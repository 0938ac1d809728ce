/*
 * Gives typed access to the text and icon views of a ConstraintLayout-rooted panel: the
 * constructor takes the root and thirteen children in a fixed order and assigns those the class
 * exposes to final fields, and getRoot returns the root. Nothing is looked up or checked here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueThree;

  /**
   * valueOne, valueTwo and valueThree are consecutive TextView arguments, so reordering them at a
   * call site silently swaps which field shows which value.
   */
  public InfoPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull Group group,
      @NonNull Guideline guideline, @NonNull ImageView extraImage,
      @NonNull LinearLayout contentRow, @NonNull TextView subtitleText,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree,
      @NonNull View dividerView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.valueOne = valueOne;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.valueTwo = valueTwo;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueThree = valueThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
