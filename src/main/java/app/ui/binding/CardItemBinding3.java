/*
 * Holds typed, final references to a card's root ConstraintLayout, two icons and two text views,
 * stored by the constructor, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters are positional and repeat types, two ImageViews then three TextViews, so swapping
   * leftIcon and rightIcon at a call site would still compile and bind the wrong icon.
   */
  public CardItemBinding3(@NonNull ConstraintLayout container, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView textView2) {
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
