/*
 * Wraps a ConstraintLayout panel and exposes its content FrameLayout plus a nested
 * FrameTextBinding for an included child layout. Through that nested binding, the included icon,
 * title and subtitle are reached as includedItem.iconImage and so on. Instances are built by
 * passing views that were already found to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComposedPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameTextBinding includedItem;

  public ComposedPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerSecond, @NonNull View centerMarker, @NonNull View dividerFifth,
      @NonNull View footerDivider, @NonNull FrameLayout contentFrame,
      @NonNull FrameTextBinding includedItem, @NonNull ImageView iconImage,
      @NonNull ImageView actionButton, @NonNull ImageView badgeIcon,
      @NonNull TextView titleText, @NonNull TextView locationText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    // Holding the nested binding rather than its separate views keeps the included layout's own
    // root and fields together as one object.
    this.includedItem = includedItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
