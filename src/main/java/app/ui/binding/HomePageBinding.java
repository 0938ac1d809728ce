/*
 * Gathers the home page's views into one object so screen code can reach the toolbar, search
 * input, frames, lists, rows and labels through fields instead of repeated id lookups. The
 * constructor takes every view in a fixed order and copies most of them into final fields, and
 * getRoot returns the ConstraintLayout that was passed first. Nothing here looks views up or
 * checks them, so whoever builds an instance must supply the right view for each argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.MarqueeButton;
import com.renrorel.cartoon.mvvm.view.widget.StretchTextView;
import com.shulin.tools.widget.RatioImageView;
import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;
import com.shulin.tools.widget.tag.TagView;

public final class HomePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Kept as MarqueeButton rather than a plain view type, so its own methods are reachable without
   * a cast; the same holds for ratioImage, mainScroll, springLayout, tagView and stretchText.
   */
  @NonNull
  public final MarqueeButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout middlePanel;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final ConstraintLayout sidepanel;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout promoFrame;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final RatioImageView ratioImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * rowOne through rowNine are numbered by their position among the LinearLayout arguments, with
   * innerCard and infoPanel passed between rowOne and rowTwo.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final CardView innerCard;

  @NonNull
  public final ConstraintLayout infoPanel;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  /**
   * There is no rowSeven: the seventh LinearLayout argument, contentWrapper, gets no field, so
   * rowEight and rowNine keep their positional numbers.
   */
  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final LinearLayout rowNine;

  /**
   * The page's SpringScrollView; springLayout below is a separate SpringLayout, so each is handled
   * through its own field.
   */
  @NonNull
  public final SpringScrollView mainScroll;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerText;

  /**
   * Typed as RelativeLayout, so only RelativeLayout methods are available through this field.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Three independent RecyclerViews; each shows nothing until it has its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final StretchTextView stretchText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  /**
   * The three dividers are typed only as View, so any view object passed in is accepted.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Fifty-eight views are required in this fixed order and fifty are kept; disabledOverlay,
   * banner, bannerCard, selectedImage, lockImage, contentWrapper, containerNine and currencyText
   * are taken but no field gives access to them. Many neighbouring arguments share a type, so
   * swapping two ImageViews or LinearLayouts still compiles and quietly binds the wrong view.
   */
  public HomePageBinding(@NonNull ConstraintLayout rootLayout, @NonNull View disabledOverlay,
      @NonNull Banner banner, @NonNull MarqueeButton actionButton, @NonNull TextView titleText,
      @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout middlePanel,
      @NonNull CardView topCard, @NonNull CardView bannerCard, @NonNull EditText searchInput,
      @NonNull FrameLayout bannerFrame, @NonNull ConstraintLayout sidepanel,
      @NonNull FrameLayout adFrame, @NonNull FrameLayout promoFrame,
      @NonNull ImageView logoImage, @NonNull ImageView selectedImage,
      @NonNull ImageView menuImage, @NonNull ImageView searchImage,
      @NonNull RatioImageView ratioImage, @NonNull ImageView shareImage,
      @NonNull ImageView closeImage, @NonNull ImageView lockImage,
      @NonNull ImageView arrowImage, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout rowOne,
      @NonNull CardView innerCard, @NonNull ConstraintLayout infoPanel,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
      @NonNull LinearLayout rowSix, @NonNull LinearLayout contentWrapper,
      @NonNull LinearLayout rowEight, @NonNull LinearLayout rowNine,
      @NonNull LinearLayout containerNine, @NonNull SpringScrollView mainScroll,
      @NonNull ImageView footerImage, @NonNull TextView footerText,
      @NonNull RelativeLayout toolbar, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList,
      @NonNull SpringLayout springLayout, @NonNull TagView tagView,
      @NonNull TextView currencyText, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull StretchTextView stretchText,
      @NonNull TextView captionText, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull TextView countText,
      @NonNull TextView statusText, @NonNull View topDivider, @NonNull View middleDivider,
      @NonNull View bottomDivider) {
    // Each field holds the reference passed in, not a copy, so changes made through a field act on
    // the live view.
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.topPanel = topPanel;
    this.middlePanel = middlePanel;
    this.topCard = topCard;
    this.searchInput = searchInput;
    this.bannerFrame = bannerFrame;
    this.sidepanel = sidepanel;
    this.adFrame = adFrame;
    this.promoFrame = promoFrame;
    this.logoImage = logoImage;
    this.menuImage = menuImage;
    this.searchImage = searchImage;
    this.ratioImage = ratioImage;
    this.shareImage = shareImage;
    this.closeImage = closeImage;
    this.arrowImage = arrowImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.rowOne = rowOne;
    this.innerCard = innerCard;
    this.infoPanel = infoPanel;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.mainScroll = mainScroll;
    this.footerImage = footerImage;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.springLayout = springLayout;
    this.tagView = tagView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.stretchText = stretchText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.countText = countText;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Returns the ConstraintLayout passed first; ViewBinding users treat this as the view to display
   * or attach.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
