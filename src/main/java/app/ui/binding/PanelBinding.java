/*
 * Inflates a panel layout and wraps its ConstraintLayout root in a binding that exposes
 * primaryText and secondaryText. inflate looks up each child by id and hands the results to the
 * constructor in its parameter order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

public final class PanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public PanelBinding(@NonNull ConstraintLayout container, @NonNull ImageView iconImage,
      @NonNull ImageView iconImage2, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView titleText,
      @NonNull TextView textView5) {
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /** Inflates dialog_joint_member: the notice after a paid joint membership, with its two buttons. */
  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller places getRoot() itself; the top
    // element must be a ConstraintLayout for the cast to succeed.
    View root = inflater.inflate(R.layout.dialog_joint_member, null, false);
    // findViewById is generic, so each result takes the type of the parameter it fills; a layout
    // widget of the wrong type fails here with ClassCastException.
    return new PanelBinding((ConstraintLayout) root, root.findViewById(R.id.panel_icon),
        root.findViewById(R.id.panel_icon2), root.findViewById(R.id.panel_primary),
        root.findViewById(R.id.panel_secondary), root.findViewById(R.id.panel_title),
        root.findViewById(R.id.panel_text));
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
