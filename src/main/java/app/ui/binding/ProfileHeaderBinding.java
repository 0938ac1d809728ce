/*
 * Holds references to a profile header whose root is a FrameLayout: a follow text, four
 * ConstraintLayout Groups, a PercentView and seven more texts. Fields are final and assigned only
 * in the constructor, and getRoot returns the root. A ConstraintLayout Group applies its
 * visibility to the views it references, so these fields let whole sets of views be shown or
 * hidden together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.PercentView;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView followText;

  /**
   * The four Group fields share one type and differ only by name, so code toggling a section must
   * use the field bound to that section's group in the layout.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupFour;

  @NonNull
  public final PercentView percentView;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView worksText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView tipText;

  /**
   * Arguments are stored in the order received. Texts such as likesText, nameText and worksText
   * are interchangeable by type, so the call site alone fixes which view each field holds.
   */
  public ProfileHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView followText,
      @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull Group groupThree,
      @NonNull Group groupFour, @NonNull PercentView percentView,
      @NonNull SpringScrollView scrollView, @NonNull TextView likesText,
      @NonNull TextView nameText, @NonNull TextView worksText, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull TextView infoText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.followText = followText;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.percentView = percentView;
    this.likesText = likesText;
    this.nameText = nameText;
    this.worksText = worksText;
    this.countText = countText;
    this.dateText = dateText;
    this.infoText = infoText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
