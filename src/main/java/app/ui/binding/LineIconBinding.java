/*
 * Binds a ConstraintLayout row holding a flip image, an icon and two texts. bind looks up four
 * children by id in order, throws NullPointerException naming the first absent one, and casts the
 * root for rootView. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

public final class LineIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView flip;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView startText;

  public LineIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flip,
      @NonNull ImageView icon, @NonNull TextView line, @NonNull TextView startText) {
    this.rootView = rootView;
    this.flip = flip;
    this.icon = icon;
    this.startText = startText;
  }

  @NonNull
  public static LineIconBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // A break leaves id at the failed lookup, so the error names that view and not a later one.
    missingId: {
      id = 2131231107;
      ImageView flip = rootView.findViewById(id);
      if (flip == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The line view is required: bind throws if it is absent, as it does for the other three.
      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView startText = rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass. A root of another type therefore
      // surfaces as ClassCastException, never as a missing-view error.
      return new LineIconBinding((ConstraintLayout) rootView, flip, icon, line, startText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
