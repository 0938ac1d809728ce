/*
 * Holds a search EditText, three LinearLayout rows, a content FrameLayout, two icons and caption
 * texts of a ConstraintLayout-rooted panel in final fields. The constructor receives the outer
 * root, an inner ConstraintLayout and the children by position, and getRoot returns the outer
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView subtitleText;

  /**
   * rowOne, rowTwo and rowThree are consecutive LinearLayout arguments and iconStart and iconEnd
   * are consecutive ImageView ones, so swapping them compiles but binds the wrong view.
   */
  public SearchPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull EditText searchInput,
      @NonNull FrameLayout contentFrame, @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull TextView titleText, @NonNull TextView captionText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.rowOne = rowOne;
    this.captionText = captionText;
    this.contentFrame = contentFrame;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.searchInput = searchInput;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the first constructor argument, not the second ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
