package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.banner.BannerBackdropView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class BannerBackdropBinding implements ViewBinding {
    /**
     * Returned by getRoot. Each field is final and fixed at construction.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BannerBackdropView backdropBanner;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public BannerBackdropBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull BannerBackdropView backdropBanner, @NonNull RecyclerView itemList,
            @NonNull SpringLayout springLayout) {
        // Views are stored exactly as passed. There is no lookup here, so nothing checks that they
        // belong to one inflated layout.
        this.rootLayout = rootLayout;
        this.backdropBanner = backdropBanner;
        this.itemList = itemList;
        this.springLayout = springLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
