package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Panel rooted in a ConstraintLayout, exposing two text views.
 */
public final class PanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * primaryText is the fourth argument and secondaryText the fifth. Both are TextView, so swapping
   * them compiles silently.
   */
  public PanelBinding(@NonNull ConstraintLayout container, @NonNull ImageView iconImage,
      @NonNull ImageView iconImage2, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView titleText,
      @NonNull TextView textView5) {
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
