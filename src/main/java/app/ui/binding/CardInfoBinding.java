/*
 * Looks up seven child views inside a card row by resource id and wraps them, with the root, in a
 * binding. bind is the entry point: it casts the root to ConstraintLayout and checks each lookup
 * in order. It then either calls the constructor or throws with the name of the first id not
 * found. contentLayout is the root view itself, so rootLayout and contentLayout end up as the same
 * object.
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

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class CardInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public CardInfoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull LinearLayout infoLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView priceText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardInfoBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and updated before each lookup. After a break
        // it still holds the id that failed, so the code after the block can report it.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than with the missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.card_comic_cover;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_service;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.iv_check_book;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            // This id is written as a plain int rather than an R.id constant. If the lookup fails,
            // it is still reported by its resource name like the others.
            id = 2131231791;
            LinearLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131232204;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            return new CardInfoBinding((ConstraintLayout) rootView, contentLayout, cardView, firstImage, secondImage, infoLayout, titleText, subtitleText, priceText);
        }
        // getResourceName turns the int into a package:type/entry string for the message. An id
        // with no resource name makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
