/*
 * Binds a title bar whose root is itself the bar layout. bind casts the root for rlTitleBar and
 * looks up one TextView, and it throws with the resource name if that view is absent.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlTitleBar;

  @NonNull
  public final TextView tvTitle;

  public TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rlTitleBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlTitleBar = rlTitleBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlTitleBar comes from casting the root rather than from a child lookup, so it and rootView
      // refer to the same object. A non-ConstraintLayout root fails here with ClassCastException
      // before tv_name is searched.
      ConstraintLayout rlTitleBar = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBarBinding((ConstraintLayout) rootView, rlTitleBar, tvTitle);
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
