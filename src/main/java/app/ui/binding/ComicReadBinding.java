/*
 * Gives typed, final access to the widgets of a FrameLayout-rooted layout that combines a
 * ComicReadRecyclerView, two SeekBar controls, several LinearLayout panels and assorted images and
 * text. The constructor takes the root plus twenty-four child views by position and assigns those
 * this class exposes to public fields, and getRoot returns the root for the ViewBinding contract.
 * The object does no lookups of its own, so every view must already exist when it is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.ComicReadRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class ComicReadBinding implements ViewBinding {
  /**
   * Outermost view of the tree and the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final ImageView backImage;

  /**
   * brightnessBar and progressBar are both SeekBar, so a mix-up between them compiles; the
   * constructor takes progressBar first and brightnessBar second.
   */
  @NonNull
  public final SeekBar brightnessBar;

  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ComicReadRecyclerView pageList;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Parameter order differs from field declaration order, so match call sites to this signature,
   * not to the field list. Nothing is checked for null here.
   */
  public ComicReadBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomPanel,
      @NonNull LinearLayout controlPanel, @NonNull LinearLayout topPanel,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull ConstraintLayout overlayLayout, @NonNull ComicReadRecyclerView pageList,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView backImage,
      @NonNull ImageView coverImage, @NonNull ImageView nextImage, @NonNull ImageView menuImage,
      @NonNull ImageView shareImage, @NonNull FrameLayout contentFrame,
      @NonNull SeekBar progressBar, @NonNull SeekBar brightnessBar,
      @NonNull SpringLayout springLayout, @NonNull FrameLayout footerFrame,
      @NonNull ImageView footerImage, @NonNull TextView titleText, @NonNull TextView pageText,
      @NonNull View extraView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.springLayout = springLayout;
    this.backImage = backImage;
    this.brightnessBar = brightnessBar;
    this.controlPanel = controlPanel;
    this.footerFrame = footerFrame;
    this.footerImage = footerImage;
    this.overlayLayout = overlayLayout;
    this.pageList = pageList;
    this.pageText = pageText;
    this.progressBar = progressBar;
    this.topPanel = topPanel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.coverImage = coverImage;
    this.nextImage = nextImage;
    this.menuImage = menuImage;
    this.shareImage = shareImage;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  /**
   * Returns the FrameLayout root as a View; code that needs FrameLayout methods should read
   * rootView directly.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
