/*
 * Bundles a footer's ConstraintLayout root with its title TextView and a divider View, so callers
 * reach them through fields. There is no inflate or bind method here, so whoever builds it must
 * pass in views already found in the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  public CardFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
