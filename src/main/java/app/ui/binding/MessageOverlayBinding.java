/*
 * Binds a ConstraintLayout root and its one text view. bind checks only for the text view by
 * resource id and throws with that id's resource name if it is missing, then builds the binding
 * from the same root cast to ConstraintLayout.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageText;

  /** The row itself, under the name the leaderboard's type tabs use. */
  @NonNull
  public final ConstraintLayout innerLayout;

  public MessageOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    // innerLayout always aliases rootLayout, and bind passes the root for both rootView and
    // rootLayout, so through bind all three fields are one object.
    this.innerLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOverlayBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    TextView messageText = (TextView) rootView.findViewById(R.id.tv_sub_title);
    if (messageText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_sub_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MessageOverlayBinding((ConstraintLayout) rootView, rootLayout, messageText);
  }
}
