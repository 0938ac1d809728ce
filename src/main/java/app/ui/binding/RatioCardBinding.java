/*
 * Binds a card row. bind finds a CardView, a RatioImageView cover, a title, a LinearLayout, a
 * TagView and two more texts by id. The constructor stores the views in descriptive fields and
 * again under two sets of short aliases. Because the aliases are assigned from the same
 * parameters, each alias and its descriptive field hold one object, so code written against any
 * naming reads and changes the same views. rootLayout and contentLayout are both the root view
 * passed to bind.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;
import com.shulin.tools.widget.tag.TagView;

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class RatioCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RatioImageView coverImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    /** The same views under the names the comic list rows use (rootView, iv, tvTitle, tvDesc). */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RatioImageView iv;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    /** The same views under the names the search result rows use (ivCover, tvName, tvAuthor). */
    @NonNull
    public final RatioImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvAuthor;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public RatioCardBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
            @NonNull RatioImageView coverImage, @NonNull TextView titleText,
            @NonNull LinearLayout richLayout, @NonNull TagView tagView, @NonNull TextView priceText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.tagView = tagView;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        // tvDesc maps to priceText (tv_task_desc), while tvAuthor maps to subtitleText
        // (tv_sub_title). tvTitle and tvName are both titleText.
        this.rootView = rootLayout;
        this.iv = coverImage;
        this.tvTitle = titleText;
        this.tvDesc = priceText;
        this.ivCover = coverImage;
        this.tvName = titleText;
        this.tvAuthor = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RatioCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast and reused as contentLayout, so a root that is not a
            // ConstraintLayout throws ClassCastException before any child lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.card_comic_cover;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_service;
            // findViewById is generic, so the result is cast to RatioImageView at this assignment.
            // A view with this id but of another type throws ClassCastException rather than taking
            // the missing-id path.
            RatioImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_comic_list_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ll_comic_rich;
            LinearLayout richLayout = rootView.findViewById(id);
            if (richLayout == null) {
                break missingId;
            }

            id = R.id.tag_comic_list;
            TagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.tv_task_desc;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            return new RatioCardBinding((ConstraintLayout) rootView, contentLayout, cardView, coverImage, titleText, richLayout, tagView, priceText, subtitleText);
        }
        // Only reached by a break, when id still holds the lookup that returned null. The message
        // therefore names the first missing child in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
