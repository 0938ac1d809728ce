package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.banner.BannerSubscript;
import com.shulin.tools.widget.banner.IndicatorView;

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class BannerIndicatorBinding implements ViewBinding {
    /**
     * Returned by getRoot as a plain View.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final BannerSubscript subscriptBanner;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final IndicatorView indicatorView;

    /** The same views under the names the Home banner row uses (banner, fl, indicator). */
    @NonNull
    public final BannerSubscript banner;

    @NonNull
    public final ConstraintLayout fl;

    @NonNull
    public final IndicatorView indicator;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public BannerIndicatorBinding(@NonNull FrameLayout rootLayout,
            @NonNull BannerSubscript subscriptBanner, @NonNull ConstraintLayout contentLayout,
            @NonNull IndicatorView indicatorView, @NonNull View view) {
        // root and contentLayout have unrelated types, FrameLayout and ConstraintLayout, so
        // swapping them is a compile error rather than a silent mix-up.
        this.rootLayout = rootLayout;
        this.subscriptBanner = subscriptBanner;
        this.contentLayout = contentLayout;
        this.indicatorView = indicatorView;
        this.banner = subscriptBanner;
        this.fl = contentLayout;
        this.indicator = indicatorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
