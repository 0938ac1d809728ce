/*
 * Finds a card view, four images and a text view under a ConstraintLayout root by resource id and
 * wraps them, with the root, in a binding. bind checks each lookup in order and throws on the
 * first id it cannot find. Only when all are found does it build the binding through the
 * constructor, which keeps the four images, the text and the root in fields.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class ImageGridCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final TextView titleText;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public ImageGridCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardView cardView,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageGridCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before calling findViewById, so breaking out of this block leaves id
        // pointing at the view that was absent. The lookups run in the order shown, and that order
        // decides which id is reported when several are absent.
        missingId: {
            id = R.id.cv_catalog;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_chapter_next;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.iv_download_state;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView thirdImage = rootView.findViewById(id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.iv_new;
            ImageView fourthImage = rootView.findViewById(id);
            if (fourthImage == null) {
                break missingId;
            }

            // Unlike the lookups, this cast is not guarded, and it runs only after the five
            // lookups above succeed. A root that is not a ConstraintLayout but has all those
            // children therefore fails here with ClassCastException. The same object is then
            // passed as both the root and contentLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tv_boy;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ImageGridCardBinding((ConstraintLayout) rootView, cardView, firstImage, secondImage, thirdImage, fourthImage, contentLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
