/*
 * Binds a ConstraintLayout-rooted row to typed fields. bind casts the root, then looks up three
 * images and a text by id in a fixed order, and throws NullPointerException naming the first id
 * not found. content and rootView end up as the same root object.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView startTexts;

  public ConstraintIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull TextView startTexts) {
    this.rootView = rootView;
    this.content = content;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.startTexts = startTexts;
  }

  @NonNull
  public static ConstraintIconBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of another type fails with ClassCastException before
    // a missing child can be reported.
    ConstraintLayout content = (ConstraintLayout) rootView;
    // id holds the view being looked up, for the error message.
    int id;
    // id is reassigned before each search, so on a break it names the view that was not found;
    // views after it are not searched.
    missingId: {
      id = R.id.iv_pay_checked_wx;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_pay_wx;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.reduce;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView startTexts = rootView.findViewById(id);
      if (startTexts == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so rootView and content are equal by
      // reference.
      return new ConstraintIconBinding((ConstraintLayout) rootView, content, image1, image2,
          image3, startTexts);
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
