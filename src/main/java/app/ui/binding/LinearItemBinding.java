/*
 * Binds one share row: inflate builds item_share, optionally attaches it to the parent, then bind
 * looks up the icon and title by id and wraps them. The root LinearLayout serves as both
 * rootLayout and contentLayout, so those two fields refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

public final class LinearItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  public LinearItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_service;
      ImageView iconImage = rootView.findViewById(R.id.iv_service);
      if (iconImage == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child found by id, so it cannot be missing and
      // sets no id to report.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView titleText = rootView.findViewById(R.id.title);
      if (titleText == null) {
        break missingId;
      }

      return new LinearItemBinding((LinearLayout) rootView, iconImage, contentLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates one share channel row (item_share) and binds it. */
  @NonNull
  public static LinearItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the XML layout params resolve against parent while
    // leaving the actual add to attachToParent.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException; with false, inflate accepts a null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
