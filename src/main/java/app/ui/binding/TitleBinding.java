/*
 * Binds a ConstraintLayout whose only required child is the TextView with id title. bind checks
 * that one view and throws naming it when it is absent. Otherwise it returns a binding in which
 * contentLayout and rootView are the same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

public final class TitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  public TitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // With a single lookup there is no labeled block, but the null check and message follow the
    // longer bind methods; a missing title gives a message ending in id/title.
    int id = R.id.title;
    TextView titleText = (TextView) rootView.findViewById(id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TitleBinding((ConstraintLayout) rootView, contentLayout, titleText);
  }
}
