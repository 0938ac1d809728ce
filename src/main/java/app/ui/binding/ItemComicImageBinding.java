/*
 * Binds a reader page's image and its two ad containers, using requireViewById so an absent child
 * fails at bind time instead of leaving a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/** Binding of a reader page (layout item_comic_image): the page image and the ad slot. */
public final class ItemComicImageBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so the root is reached only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout llAd;
    @NonNull
    public final FrameLayout lyAd;

    private ItemComicImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
            @NonNull LinearLayout llAd, @NonNull FrameLayout lyAd) {
        this.rootView = rootView;
        this.iv = iv;
        this.llAd = llAd;
        this.lyAd = lyAd;
    }

    @NonNull
    public static ItemComicImageBinding bind(@NonNull View rootView) {
        // requireViewById throws IllegalArgumentException for an id not under this root, and it
        // exists only from API level 28.
        return new ItemComicImageBinding((FrameLayout) rootView, rootView.requireViewById(R.id.iv),
                rootView.requireViewById(R.id.ll_ad), rootView.requireViewById(R.id.ly_ad));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
