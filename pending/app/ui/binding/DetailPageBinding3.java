/*
 * Holds typed, final references to the views of a detail screen, so callers can reach each view
 * through a field instead of looking it up by id. The constructor receives every view already
 * found and stores the ones it exposes. getRoot hands back the outer FrameLayout. Nothing here
 * inflates or searches, so whoever builds the instance must pass views taken from one inflated
 * hierarchy; the binding only mirrors what it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.DragFloatActionView;
import com.renrorel.cartoon.mvvm.view.widget.TextSwitchView;
import com.shulin.tools.widget.RoundImageView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class DetailPageBinding3 implements ViewBinding {
  /**
   * Outer frame, the same object getRoot returns, so this is the view to attach to a window or
   * parent.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View bottomDivider;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so it is
   * the single handle for showing or hiding that set of views together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView favoriteIcon;

  /**
   * Declared with its concrete widget type, as are tabSwitch, springLayout, floatAction and
   * scrollView, so callers can use widget-specific methods without a cast.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextSwitchView tabSwitch;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView viewCountText;

  /**
   * One of four RecyclerView fields, each assigned from its own constructor parameter; which list
   * a caller fills depends only on which argument went where.
   */
  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateTimeText;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final DragFloatActionView floatAction;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final SpringScrollView scrollView;

  @NonNull
  public final TextView summaryText;

  public DetailPageBinding3(@NonNull FrameLayout container, @NonNull View anchorView,
      @NonNull ImageView logoImage, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull Group contentGroup,
      @NonNull DragFloatActionView floatAction, @NonNull FrameLayout headerFrame,
      @NonNull FrameLayout footerFrame, @NonNull ImageView badgeIcon,
      @NonNull ImageView backButton, @NonNull ImageView closeIcon, @NonNull ImageView vipIcon,
      @NonNull ImageView coverImage, @NonNull ImageView downloadIcon,
      @NonNull ImageView favoriteIcon, @NonNull ImageView menuIcon,
      @NonNull ImageView shareButton, @NonNull TextView introText, @NonNull TextView labelText,
      @NonNull TextView summaryText, @NonNull SpringScrollView scrollView,
      @NonNull RecyclerView chapterList, @NonNull RoundImageView avatarImage,
      @NonNull RecyclerView commentList, @NonNull RecyclerView recommendList,
      @NonNull SpringLayout springLayout, @NonNull TextView moreText,
      @NonNull TextSwitchView tabSwitch, @NonNull View lineView, @NonNull TextView authorText,
      @NonNull TextView countText, @NonNull TextView commentCountText,
      @NonNull TextView genreText, @NonNull TextView likeCountText, @NonNull TextView priceText,
      @NonNull TextView ratingText, @NonNull TextView shareCountText,
      @NonNull TextView statusText, @NonNull TextView tagText, @NonNull TextView titleText,
      @NonNull TextView updateTimeText, @NonNull TextView viewCountText,
      @NonNull RecyclerView relatedList, @NonNull View bottomDivider,
      @NonNull TextView emptyText) {
    // Every field is final and set once here, so the binding cannot be pointed at other views
    // later; showing a different hierarchy needs a new instance.
    this.container = container;
    this.divider = divider;
    this.contentGroup = contentGroup;
    this.floatAction = floatAction;
    this.headerFrame = headerFrame;
    this.footerFrame = footerFrame;
    this.backButton = backButton;
    this.closeIcon = closeIcon;
    this.coverImage = coverImage;
    this.downloadIcon = downloadIcon;
    this.favoriteIcon = favoriteIcon;
    this.menuIcon = menuIcon;
    this.shareButton = shareButton;
    this.summaryText = summaryText;
    this.scrollView = scrollView;
    this.chapterList = chapterList;
    this.avatarImage = avatarImage;
    this.commentList = commentList;
    this.recommendList = recommendList;
    this.springLayout = springLayout;
    this.tabSwitch = tabSwitch;
    this.authorText = authorText;
    this.commentCountText = commentCountText;
    this.genreText = genreText;
    this.likeCountText = likeCountText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.shareCountText = shareCountText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.updateTimeText = updateTimeText;
    this.viewCountText = viewCountText;
    this.relatedList = relatedList;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
