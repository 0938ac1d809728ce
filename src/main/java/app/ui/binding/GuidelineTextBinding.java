/*
 * Binds a ConstraintLayout card that is laid out against a Guideline, and exposes its subtitle and
 * caption TextViews as fields. bind passes the results of six findViewById calls straight to the
 * constructor. The root view must therefore be a ConstraintLayout, and each view found must match
 * its parameter type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

public final class GuidelineTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  public GuidelineTextBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView detailText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  /** Looks up the views of layout/item_reader_coupon (the buy popup's voucher card). */
  @NonNull
  public static GuidelineTextBinding bind(@NonNull View view) {
    // The generic findViewById takes each target type from the constructor parameter, so a view of
    // another class under one of these ids throws ClassCastException here.
    return new GuidelineTextBinding((ConstraintLayout) view, view.findViewById(R.id.guideline_coupon),
        view.findViewById(R.id.icon_coupon), view.findViewById(R.id.title_text),
        view.findViewById(R.id.subtitle_text), view.findViewById(R.id.detail_coupon),
        view.findViewById(R.id.caption_coupon));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
