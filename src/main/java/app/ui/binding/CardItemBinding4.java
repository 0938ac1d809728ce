/*
 * Ties the child views of one inflated card layout to named fields so callers reach them without
 * repeated lookups. The static bind method searches the root's children by id and runs the
 * constructor only when every lookup succeeds. The constructor stores the views in final fields,
 * and getRoot hands back the card itself.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding4 implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public CardItemBinding4(@NonNull CardView root, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull LinearLayout bodyLayout, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Binds an inflated layout; throws when a required child view is missing.
     */
    @NonNull
    public static CardItemBinding4 bind(@NonNull View rootView) {
        // Each lookup assigns its id to this variable before searching, so when a check breaks out
        // of the labelled block the variable holds the id of the first view not found. For
        // example, if iv_service resolves but iv_lock does not, the break at the second check
        // leaves id equal to R.id.iv_lock, and the exception names that id.
        int id;
        missingId: {
            ImageView imageOne = rootView.findViewById(id = R.id.iv_service);
            if (imageOne == null) {
                break missingId;
            }

            ImageView imageTwo = rootView.findViewById(id = R.id.iv_lock);
            if (imageTwo == null) {
                break missingId;
            }

            LinearLayout bodyLayout = rootView.findViewById(id = R.id.ll_catalog_body);
            if (bodyLayout == null) {
                break missingId;
            }

            TextView titleText = rootView.findViewById(id = R.id.tv_catalog_name);
            if (titleText == null) {
                break missingId;
            }

            TextView subtitleText = rootView.findViewById(id = R.id.tv_boy);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast to CardView only after all five children are found, so a root of
            // another type throws ClassCastException instead of the missing-view error.
            return new CardItemBinding4((CardView) rootView, imageOne, imageTwo, bodyLayout, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
