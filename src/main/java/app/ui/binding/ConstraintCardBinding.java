/*
 * Holds the views of a card built on a ConstraintLayout, and builds that holder from a view tree
 * that is already inflated. bind casts the root, then looks up each required child by ID in a
 * fixed order. It either returns a binding over all of them or throws, naming the first ID it
 * could not find. getRoot returns the same root the binding was built with.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView poster;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView summary;

    /**
     * Arguments are matched by position. The TextViews title, summary and tag sit next to each
     * other, so swapping two of them still compiles but points the fields at the wrong views.
     */
    public ConstraintCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CardView card,
            @NonNull ImageView poster,
            @NonNull ImageView logo,
            @NonNull LinearLayout tagLayout,
            @NonNull TextView title,
            @NonNull TextView summary,
            @NonNull TextView tag
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.poster = poster;
        this.logo = logo;
        this.tagLayout = tagLayout;
        this.title = title;
        this.summary = summary;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup now being made, so when a lookup fails it still names that
        // view for the error message.
        int id;
        // Any break leaves this labelled block, skips the return and falls through to the error
        // path below. Only a run in which every lookup succeeds reaches the constructor.
        missingId: {
            // The root is cast before any child is checked, so a root that is not a
            // ConstraintLayout fails with ClassCastException first. The same object is later
            // passed as both rootLayout and contentLayout, so both fields refer to one view.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.card_comic_cover;
            CardView card = rootView.findViewById(R.id.card_comic_cover);
            if (card == null) {
                break missingId;
            }

            id = R.id.iv_service;
            ImageView poster = rootView.findViewById(R.id.iv_service);
            if (poster == null) {
                break missingId;
            }

            id = R.id.iv_check_book;
            ImageView logo = rootView.findViewById(R.id.iv_check_book);
            if (logo == null) {
                break missingId;
            }

            id = 2131231791;
            LinearLayout tagLayout = rootView.findViewById(2131231791);
            if (tagLayout == null) {
                break missingId;
            }

            id = 2131232175;
            TextView title = rootView.findViewById(2131232175);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView summary = rootView.findViewById(R.id.tv_name);
            if (summary == null) {
                break missingId;
            }

            id = 2131232269;
            TextView text = rootView.findViewById(2131232269);
            if (text == null) {
                break missingId;
            }

            return new ConstraintCardBinding(
                    (ConstraintLayout) rootView,
                    contentLayout,
                    card,
                    poster,
                    logo,
                    tagLayout,
                    title,
                    summary,
                    text
            );
        }
        // Turns the numeric ID into its resource name. For example, if the card lookup returned
        // null, id still holds R.id.card_comic_cover, and the message carries that name rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
