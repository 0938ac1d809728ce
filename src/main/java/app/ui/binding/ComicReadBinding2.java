/*
 * Gives code driving a reader screen typed, final references to its views: the page list, panels
 * on each side, two seek bars, icons, text fields and the surrounding frames. The constructor
 * receives each view already looked up and stores the ones it exposes; getRoot returns the outer
 * FrameLayout. Because nothing is looked up here, every field points into whatever hierarchy the
 * caller took the arguments from, and keeping them all from one inflated tree is the caller's job.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.ComicReadRecyclerView;
import com.renrorel.cartoon.mvvm.view.widget.CouponFloatView;
import com.renrorel.cartoon.mvvm.view.widget.DragFloatActionView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class ComicReadBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout bannerFrame;

  /**
   * Typed as the custom reader RecyclerView subclass rather than plain RecyclerView, so callers
   * reach the subclass's methods without casting.
   */
  @NonNull
  public final ComicReadRecyclerView pageList;

  @NonNull
  public final ImageView backIcon;

  /**
   * Kept as its concrete view type, like floatAction, so callers need no cast to use its own
   * methods.
   */
  @NonNull
  public final CouponFloatView couponView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout readerLayout;

  @NonNull
  public final ImageView dividerIcon;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final ImageView catalogIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout seekFrame;

  /**
   * brightnessSeek and progressSeek are both SeekBars taken from separate arguments; swapping them
   * at construction compiles and would attach brightness handling to the progress bar.
   */
  @NonNull
  public final SeekBar brightnessSeek;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final ImageView prevIcon;

  @NonNull
  public final DragFloatActionView floatAction;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final SeekBar progressSeek;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView pageNumberText;

  /**
   * The only RelativeLayout here; child layout params under it must be RelativeLayout.LayoutParams
   * if a caller adjusts them in code.
   */
  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final FrameLayout toolbarFrame;

  @NonNull
  public final View bottomDivider;

  /**
   * Many arguments share a type, with several LinearLayouts, FrameLayouts, ImageViews and
   * TextViews, so argument order, not type, decides which view each field gets. When adding a
   * view, check every call site against this exact order.
   */
  public ComicReadBinding2(@NonNull FrameLayout container, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull LinearLayout bottomPanel,
      @NonNull LinearLayout topPanel, @NonNull LinearLayout centerPanel,
      @NonNull ConstraintLayout readerLayout, @NonNull ComicReadRecyclerView pageList,
      @NonNull DragFloatActionView floatAction, @NonNull EditText searchInput,
      @NonNull FrameLayout bannerFrame, @NonNull CouponFloatView couponView,
      @NonNull ImageView moreIcon, @NonNull ImageView modeIcon, @NonNull ImageView prevIcon,
      @NonNull ImageView nextIcon, @NonNull ImageView settingsIcon,
      @NonNull ImageView brightnessIcon, @NonNull ImageView shareIcon,
      @NonNull ImageView backIcon, @NonNull ImageView catalogIcon,
      @NonNull CardView infoCard, @NonNull FrameLayout toolbarFrame,
      @NonNull FrameLayout seekFrame, @NonNull RelativeLayout menuLayout,
      @NonNull SeekBar progressSeek, @NonNull SeekBar brightnessSeek,
      @NonNull SpringLayout springLayout, @NonNull LinearLayout toolPanel,
      @NonNull FrameLayout footerFrame, @NonNull ImageView dividerIcon,
      @NonNull TextView pageNumberText, @NonNull TextView chapterText,
      @NonNull TextView titleText, @NonNull TextView hintText,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    // Assigned once into final fields, so this binding stays tied to these exact view objects for
    // its whole lifetime.
    this.container = container;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.topPanel = topPanel;
    this.centerPanel = centerPanel;
    this.readerLayout = readerLayout;
    this.pageList = pageList;
    this.floatAction = floatAction;
    this.searchInput = searchInput;
    this.bannerFrame = bannerFrame;
    this.couponView = couponView;
    this.prevIcon = prevIcon;
    this.nextIcon = nextIcon;
    this.settingsIcon = settingsIcon;
    this.brightnessIcon = brightnessIcon;
    this.shareIcon = shareIcon;
    this.backIcon = backIcon;
    this.catalogIcon = catalogIcon;
    this.infoCard = infoCard;
    this.toolbarFrame = toolbarFrame;
    this.seekFrame = seekFrame;
    this.menuLayout = menuLayout;
    this.progressSeek = progressSeek;
    this.brightnessSeek = brightnessSeek;
    this.springLayout = springLayout;
    this.footerFrame = footerFrame;
    this.dividerIcon = dividerIcon;
    this.pageNumberText = pageNumberText;
    this.chapterText = chapterText;
    this.titleText = titleText;
    this.hintText = hintText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Returns container, the outermost frame, which is what to pass to setContentView or add to a
   * parent; inner panels move with it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
