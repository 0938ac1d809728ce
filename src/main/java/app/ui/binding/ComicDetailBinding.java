/*
 * Keeps direct references to the widgets of one ConstraintLayout-rooted layout, so code can reach
 * each one through a final field instead of a lookup by id. The constructor receives the root
 * followed by thirty-three child views in a fixed positional order and assigns the ones this class
 * exposes to public final fields. getRoot returns the root, which makes the object usable wherever
 * a ViewBinding is expected. No view is found or checked here, so the caller must already hold
 * every view it passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class ComicDetailBinding implements ViewBinding {
  /**
   * The top of the view tree; getRoot returns this same instance, so it is the view to add to a
   * parent or set as content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView chaptersText;

  @NonNull
  public final ImageView nextImage;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of every view it references together.
   */
  @NonNull
  public final Group groupSection;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView viewsText;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final ImageView prevImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final SpringScrollView scrollView;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView tagText;

  public ComicDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull View overlayView, @NonNull ImageView backImage, @NonNull ImageView nextImage,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull Group groupSection, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull Guideline guideline,
      @NonNull ImageView pauseImage, @NonNull ImageView logoImage, @NonNull ImageView iconImage,
      @NonNull ImageView arrowImage, @NonNull ImageView closeImage, @NonNull ImageView prevImage,
      @NonNull ImageView playImage, @NonNull TextView ratingText,
      @NonNull SpringScrollView scrollView, @NonNull SpringLayout springLayout,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView dateText, @NonNull TextView titleText, @NonNull TextView chaptersText,
      @NonNull TextView viewsText, @NonNull TextView commentsText, @NonNull TextView description,
      @NonNull TextView likesText, @NonNull TextView labelFour, @NonNull TextView authorText,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.ratingText = ratingText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.chaptersText = chaptersText;
    this.nextImage = nextImage;
    this.groupSection = groupSection;
    this.bottomFrame = bottomFrame;
    this.topFrame = topFrame;
    this.headerLayout = headerLayout;
    this.pauseImage = pauseImage;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.viewsText = viewsText;
    this.commentsText = commentsText;
    this.prevImage = prevImage;
    this.playImage = playImage;
    this.description = description;
    this.scrollView = scrollView;
    this.springLayout = springLayout;
    this.likesText = likesText;
    this.authorText = authorText;
    this.tagText = tagText;
  }

  /**
   * Returns the root typed as View to satisfy ViewBinding; use the rootView field when
   * ConstraintLayout methods are needed.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
