/*
 * Builds a binding for a row layout by looking up a cover image and three text views by resource
 * id under a LinearLayout root. bind is the entry point and either returns a complete binding or
 * throws, so callers never receive a partly filled one. The root also serves as infoLayout, so
 * both of those fields point to the same LinearLayout.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;

public final class InfoRowBinding
implements ViewBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final RatioImageView coverImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;

    public InfoRowBinding(@NonNull LinearLayout rootLayout, @NonNull RatioImageView coverImage, @NonNull TextView titleText, @NonNull LinearLayout infoLayout, @NonNull TextView countText, @NonNull TextView dateText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.countText = countText;
        this.dateText = dateText;
    }

    /**
     * Checks ids in a fixed order and stops at the first miss; id always holds the id just looked
     * up, so the exception names that view. For example, if the cover image and title are found
     * but R.id.tv_search_hot_tag is not, id still holds that id when the nested checks fall
     * through. A root that is not a LinearLayout fails the cast with ClassCastException instead.
     */
    @NonNull
    public static InfoRowBinding bind(@NonNull View view) {
        int id = R.id.iv_service;
        RatioImageView coverImage = (RatioImageView) view.findViewById(id);
        if (coverImage != null) {
            id = R.id.tv_comic_list_title;
            TextView titleText = (TextView) view.findViewById(id);
            if (titleText != null) {
                // The root view doubles as the info layout.
                LinearLayout rootLayout = (LinearLayout) view;
                id = R.id.tv_search_hot_tag;
                TextView countText = (TextView) view.findViewById(id);
                if (countText != null) {
                    id = R.id.tv_sub_title;
                    TextView dateText = (TextView) view.findViewById(id);
                    if (dateText != null) {
                        return new InfoRowBinding(rootLayout, coverImage, titleText, rootLayout, countText, dateText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
