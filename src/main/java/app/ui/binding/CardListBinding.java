/*
 * Holds the three child views of a list card layout (an image, a RecyclerView and a title) plus
 * its ConstraintLayout root. bind looks them up in a fixed order and constructs the binding only
 * after every one is found; any miss skips the constructor and ends in an exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView titleText;

    public CardListBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerList, @NonNull TextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
    }

    /**
     * Binds an inflated layout; throws when a required child view is missing.
     */
    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        // Set inside each findViewById call so that, after a break, it still names the view that
        // was missing; with the order iv_more, rv_question, title, a layout lacking both
        // rv_question and title reports rv_question.
        int id;
        missingId: {
            ImageView imageView = rootView.findViewById(id = R.id.iv_more);
            if (imageView == null) {
                break missingId;
            }

            RecyclerView recyclerList = rootView.findViewById(id = R.id.rv_question);
            if (recyclerList == null) {
                break missingId;
            }

            TextView titleText = rootView.findViewById(id = R.id.title);
            if (titleText == null) {
                break missingId;
            }

            return new CardListBinding((ConstraintLayout) rootView, imageView, recyclerList, titleText);
        }
        // The label and this local share the name missingId, which Java allows because labels have
        // their own namespace; the resource name is looked up only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
