/*
 * Builds the four child views of one comic grid row from its inflated root. It checks every id
 * first, so a layout that lacks a view fails at bind time with that view's resource name.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/**
 * The view binding of one row of the category page's comic grid (item_comic_list3): cover, title,
 * categories and the update mark, as ComicListAdapter2 looks them up.
 */
public final class ComicList3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView updateIcon;

    public ComicList3Binding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull TextView tagText, @NonNull TextView updateIcon) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.tagText = tagText;
        this.updateIcon = updateIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComicList3Binding bind(@NonNull View rootView) {
        // Only the children are checked; a root that is not a ConstraintLayout fails later, at the
        // cast, with ClassCastException.
        int[] ids = {R.id.iv_comic_cover, R.id.tv_title, R.id.tv_tag, R.id.tv_update};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                // Names the first missing id in this array's order, even when several are absent.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
        }
        // Each child is looked up again; the loop above guarantees none is null here.
        return new ComicList3Binding((ConstraintLayout) rootView, rootView.findViewById(R.id.iv_comic_cover),
                rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.tv_tag), rootView.findViewById(R.id.tv_update));
    }
}
