/*
 * Groups the views of a banner layout rooted in a FrameLayout: images, an IndicatorView, two
 * RecyclerViews, a ViewPager2 and a run of TextViews. It offers only a constructor, so the caller
 * must locate every child itself and pass it in. The @NonNull annotations on the arguments are
 * checked by lint and the compiler's tooling, not at run time.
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
import androidx.viewpager2.widget.ViewPager2;

import com.shulin.tools.widget.banner.IndicatorView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class HomeBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView videoTopMask;

    @NonNull
    public final IndicatorView videoRightRail;

    @NonNull
    public final ImageView videoPlayButton;

    @NonNull
    public final ImageView videoSideName;

    @NonNull
    public final RecyclerView videoSideScore;

    @NonNull
    public final ViewPager2 videoSideSuggestion;

    @NonNull
    public final RecyclerView videoSideLike;

    @NonNull
    public final TextView videoSideShare;

    @NonNull
    public final TextView videoSideFavorite;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    /**
     * The constructor takes twenty arguments in a fixed order. The nine parameters from
     * videoSideShare through countText are all TextView, so passing two of them in swapped order
     * still compiles and binds each field to the other view with no error.
     */
    public HomeBannerBinding(@NonNull FrameLayout root, @NonNull Group videoCover, @NonNull ImageView videoTopMask,
            @NonNull ConstraintLayout videoTopContent, @NonNull SpringLayout videoBackButton,
            @NonNull IndicatorView videoRightRail, @NonNull ImageView videoPlayButton, @NonNull ImageView videoSideName,
            @NonNull RecyclerView videoSideScore, @NonNull ViewPager2 videoSideSuggestion,
            @NonNull RecyclerView videoSideLike, @NonNull TextView videoSideShare, @NonNull TextView videoSideFavorite,
            @NonNull TextView videoSideComment, @NonNull TextView subtitleText, @NonNull TextView detailText,
            @NonNull TextView tagText, @NonNull TextView actionText, @NonNull TextView titleText,
            @NonNull TextView countText) {
        this.root = root;
        this.videoTopMask = videoTopMask;
        this.videoRightRail = videoRightRail;
        this.videoPlayButton = videoPlayButton;
        this.videoSideName = videoSideName;
        this.videoSideScore = videoSideScore;
        this.videoSideSuggestion = videoSideSuggestion;
        this.videoSideLike = videoSideLike;
        this.videoSideShare = videoSideShare;
        this.videoSideFavorite = videoSideFavorite;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.tagText = tagText;
        this.actionText = actionText;
        this.titleText = titleText;
        this.countText = countText;
    }

    /**
     * Satisfies ViewBinding by returning the FrameLayout passed as the first constructor argument,
     * widened to View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
