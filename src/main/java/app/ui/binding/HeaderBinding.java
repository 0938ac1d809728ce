/*
 * Binds the views of a ConstraintLayout-rooted header layout to final fields. The static bind
 * method finds each required child by resource id under the given root and passes them to the
 * constructor, or throws naming the first id it could not find; getRoot then returns that same
 * root.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull TextView titleText,
      @NonNull TextView subTitleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.subTitleText = subTitleText;
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
    // before any lookup; rootLayout and rootView end up as the same object.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the
    // view that was missing, and lookups stop at the first gap. For example, if tv_name is absent,
    // id equals R.id.tv_name and the message names that resource.
    missingId: {
      id = R.id.iv_service;
      ImageView leftImage = (ImageView) rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView rightImage = (ImageView) rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView subTitleText = (TextView) rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      return new HeaderBinding((ConstraintLayout) rootView, rootLayout, leftImage, rightImage,
          titleText, subTitleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
