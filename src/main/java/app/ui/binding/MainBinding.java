/*
 * Collects the views of a main screen built on a RelativeLayout root into public final fields,
 * among them two Banners, two CardViews, a SpringScrollView, a SpaceRecyclerView, a RecyclerView
 * and a SpringLayout. The constructor only assigns. It does no lookup and no runtime null check,
 * since @NonNull is only an annotation, and getRoot returns the RelativeLayout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class MainBinding
implements ViewBinding {
    @NonNull
    public final Banner bottomBanner;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final LinearLayout gridLayout;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SpringScrollView scrollView;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final SpaceRecyclerView spaceRecyclerView;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final Banner topBanner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView infoText;

    /**
     * Twenty-one arguments feed nineteen fields; iconMiddle and labelText are not stored. Many
     * arguments share a type: four LinearLayouts, four ImageViews, four TextViews, two Banners and
     * two CardViews. Argument order alone therefore decides, for example, whether a given Banner
     * ends up as topBanner or bottomBanner.
     */
    public MainBinding(@NonNull RelativeLayout rootLayout, @NonNull Banner topBanner, @NonNull Banner bottomBanner, @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull ImageView iconOne, @NonNull ImageView iconMiddle, @NonNull ImageView iconTwo, @NonNull LinearLayout listLayout, @NonNull LinearLayout gridLayout, @NonNull LinearLayout tabLayout, @NonNull LinearLayout bottomLayout, @NonNull SpringScrollView scrollView, @NonNull SpaceRecyclerView spaceRecyclerView, @NonNull RecyclerView recyclerList, @NonNull SpringLayout springLayout, @NonNull TextView labelText, @NonNull TextView titleText, @NonNull TextView infoText, @NonNull TextView moreText, @NonNull ImageView closeImage) {
        this.rootLayout = rootLayout;
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.listLayout = listLayout;
        this.gridLayout = gridLayout;
        this.tabLayout = tabLayout;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.spaceRecyclerView = spaceRecyclerView;
        this.recyclerList = recyclerList;
        this.springLayout = springLayout;
        this.titleText = titleText;
        this.infoText = infoText;
        this.moreText = moreText;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The returned View is the rootLayout field itself; callers that need RelativeLayout
        // methods can use rootLayout without a cast.
        return this.rootLayout;
    }
}
