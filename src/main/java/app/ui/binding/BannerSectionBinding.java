/*
 * Exposes the views of a banner section row built on a LinearLayout: one Banner, its
 * BannerBackdropView and four TextViews. The constructor stores each view twice, once under a
 * descriptive name and once under a short alias. Code written against either set of names
 * therefore works on the same objects. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.banner.BannerBackdropView;

public final class BannerSectionBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final Banner banner;
    
    @NonNull
    public final BannerBackdropView backdrop;
    
    @NonNull
    public final TextView title;
    
    @NonNull
    public final TextView subtitle;
    
    @NonNull
    public final TextView price;
    
    @NonNull
    public final TextView action;

    /** The same views under the names the card-stack row uses. */
    @NonNull
    public final Banner b;

    @NonNull
    public final BannerBackdropView bbv;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;
    
    /**
     * Each alias takes the same parameter as its descriptive twin, for example banner and b both
     * from view, and backdrop and bbv both from backdrop. Because every field is final, a pair can
     * never come to point at different views.
     */
    public BannerSectionBinding(@NonNull LinearLayout rootView, @NonNull Banner view,
            @NonNull BannerBackdropView backdrop, @NonNull TextView subtitle,
            @NonNull TextView price, @NonNull TextView label,
            @NonNull TextView action) {
        this.rootView = rootView;
        this.banner = view;
        this.backdrop = backdrop;
        this.title = subtitle;
        this.subtitle = price;
        this.price = label;
        this.action = action;
        this.b = view;
        this.bbv = backdrop;
        this.tvAuthor = subtitle;
        this.tvBookName = price;
        this.tvDesc = label;
        this.tvTitle = action;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        // Returns the LinearLayout that holds the banner and its text views.
        return rootView;
    }
    
}
