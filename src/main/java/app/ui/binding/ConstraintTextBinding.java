/*
 * Holds two text views of a ConstraintLayout row, each reachable under two names: tv aliases
 * startText1 and tvBt aliases startText2, set in the constructor from the same arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView startText1;

  @NonNull
  public final TextView startText2;

  /** The same views under the names the feed's bottom row uses. */
  @NonNull
  public final TextView tv;

  /**
   * tvBt and startText2 are one object, so text set through either name shows on the same view.
   */
  @NonNull
  public final TextView tvBt;

  public ConstraintTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView startText1, @NonNull TextView startText2) {
    this.rootView = rootView;
    this.startText1 = startText1;
    this.startText2 = startText2;
    this.tv = startText1;
    this.tvBt = startText2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
