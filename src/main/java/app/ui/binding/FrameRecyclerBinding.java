/*
 * Holds the views of a FrameLayout screen section with an image, a container, a RecyclerView, four
 * text views and an arrow icon. There is no bind or inflate here. Callers resolve every view
 * themselves and pass them to the constructor, and getRoot returns rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * Expects eleven views by position. The order differs from the field order: list comes fifth,
     * before the TextViews. Five TextViews sit in a row from titleView to actionView, so swapping
     * two of them still compiles but binds the wrong view. Two ImageViews, image and arrowIcon,
     * are also easy to confuse.
     */
    public FrameRecyclerBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView image,
            @NonNull LinearLayout infoLayout,
            @NonNull LinearLayout container,
            @NonNull RecyclerView list,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView recordView,
            @NonNull TextView dateView,
            @NonNull TextView actionView,
            @NonNull ImageView arrowIcon
    ) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.container = container;
        this.list = list;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.actionView = actionView;
        this.arrowIcon = arrowIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
