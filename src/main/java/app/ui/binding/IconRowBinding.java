/*
 * Binds a ConstraintLayout-rooted row with three images and a text view to final fields, built
 * through the static bind method, which looks each child up by resource id and throws if one is
 * absent.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconTwo;

  public IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leadImage,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.titleText = titleText;
    this.iconTwo = iconTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so when a break leaves the block the error
    // built below names exactly the first missing view; later ids are not checked.
    int id;
    missingId: {
      id = R.id.iv_lead;
      ImageView leadImage = (ImageView) rootView.findViewById(id);
      if (leadImage == null) {
        break missingId;
      }

      id = R.id.iv_corner_labels;
      ImageView iconOne = (ImageView) rootView.findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iv_second_icon;
      ImageView iconTwo = (ImageView) rootView.findViewById(id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new IconRowBinding((ConstraintLayout) rootView, leadImage, iconOne, iconTwo,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
