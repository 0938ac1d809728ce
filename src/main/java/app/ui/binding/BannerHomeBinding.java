/*
 * Holds direct references to the views of a home banner screen so callers reach them as typed
 * fields instead of searching the view tree. The caller creates the views and passes them to the
 * constructor, which keeps them in final fields. getRoot hands back the outer FrameLayout so the
 * whole tree can be attached or set as content. Nothing in this class inflates or looks up views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.banner.IndicatorView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class BannerHomeBinding implements ViewBinding {
    
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final Banner banner;
    
    @NonNull
    public final ConstraintLayout content;
    
    @NonNull
    public final ImageView image;
    
    @NonNull
    public final IndicatorView indicator;
    
    @NonNull
    public final RecyclerView list;
    
    @NonNull
    public final SpringLayout scroller;
    
    @NonNull
    public final SpringScrollView scrollView;
    
    public BannerHomeBinding(@NonNull FrameLayout rootView, @NonNull View headerView,
            @NonNull Banner vipBanner, @NonNull ConstraintLayout content,
            @NonNull ImageView imageView, @NonNull IndicatorView indicatorView,
            @NonNull RecyclerView recyclerView, @NonNull SpringLayout scroller,
            @NonNull SpringScrollView scrollView) {
        this.rootView = rootView;
        this.banner = vipBanner;
        this.content = content;
        this.image = imageView;
        this.indicator = indicatorView;
        this.list = recyclerView;
        this.scroller = scroller;
        this.scrollView = scrollView;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        // Returns the FrameLayout passed as rootView, typed as View to meet the ViewBinding
        // contract.
        return rootView;
    }
}
