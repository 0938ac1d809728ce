/*
 * Binds a ConstraintLayout-rooted item layout to typed fields. bind looks up each required child
 * by id, throws naming the first one that is absent, and passes the found views to the
 * constructor. The root itself fills both rootView and readPoint, so those two fields are one
 * object. getRoot returns that root for the caller to attach.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ConstraintLayout readPoint;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  public CardConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ConstraintLayout readPoint, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.readPoint = readPoint;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @NonNull
  public static CardConstraintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // set to the first missing view; the steps after the block turn that id into a name for the
    // error.
    missingId: {
      id = R.id.cv_catalog;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv_chapter_next;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      // The cast comes after the first four lookups, so a missing view among those is reported
      // first. A root that is not a ConstraintLayout throws ClassCastException only once those
      // views are found.
      ConstraintLayout readPoint = (ConstraintLayout) rootView;

      id = R.id.tv_catalog_name;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new CardConstraintBinding(readPoint, cv, image1, image2, image3,
          readPoint, textView, textView2);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
