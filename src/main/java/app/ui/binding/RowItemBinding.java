/*
 * Binds an already-inflated row view. bind finds an icon and a label inside it and throws with the
 * resource name of the first one missing; otherwise it wraps them with the root in a binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

public final class RowItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  public RowItemBinding(@NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView labelText) {
    this.container = container;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  /**
   * The root itself serves as contentLayout, so container and contentLayout end up as the same
   * object. rootView must be a ConstraintLayout, or the cast throws ClassCastException before any
   * lookup runs.
   */
  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // iv_icon is checked before tv_label, so if both are missing only iv_icon is reported.
      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      return new RowItemBinding((ConstraintLayout) rootView, contentLayout, iconImage, labelText);
    }
    // Reached only through a break, with id holding the resource id of the lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
