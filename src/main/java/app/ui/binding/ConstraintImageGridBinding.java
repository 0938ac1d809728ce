/*
 * Holds a grid of six images and four text views inside a ConstraintLayout, and builds it from an
 * inflated tree. bind resolves the ten children one at a time, in the order the fields are
 * declared. It records each ID before looking it up, so a failure can report which view was
 * absent. Only after all ten are found is the root cast and the binding created. getRoot then
 * returns that root.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ImageView image6;

    public ConstraintImageGridBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView image1,
            @NonNull ImageView image2,
            @NonNull TextView text1,
            @NonNull TextView text2,
            @NonNull TextView text3,
            @NonNull TextView text4,
            @NonNull ImageView image3,
            @NonNull ImageView image4,
            @NonNull ImageView image5,
            @NonNull ImageView image6
    ) {
        this.rootLayout = rootLayout;
        this.image1 = image1;
        this.image2 = image2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintImageGridBinding bind(@NonNull View rootView) {
        // Always holds the ID of the most recent lookup. When a lookup fails, this is exactly the
        // view that could not be found.
        int id;
        // A break anywhere in this block jumps past the return to the exception below. Because the
        // checks run in a fixed sequence, when several views are missing only the earliest is
        // reported. For example, if both privilege_t2 and privilege_iv4 are absent, the message
        // names privilege_t2.
        missingId: {
            id = R.id.iv_share;
            ImageView image1 = rootView.findViewById(R.id.iv_share);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.iv_svip_pendant2;
            ImageView image2 = rootView.findViewById(R.id.iv_svip_pendant2);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.privilege_t1;
            TextView text1 = rootView.findViewById(R.id.privilege_t1);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.privilege_t2;
            TextView text2 = rootView.findViewById(R.id.privilege_t2);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.privilege_t3;
            TextView text3 = rootView.findViewById(R.id.privilege_t3);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.privilege_t4;
            TextView text4 = rootView.findViewById(R.id.privilege_t4);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.privilege_iv1;
            ImageView image3 = rootView.findViewById(R.id.privilege_iv1);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.privilege_iv2;
            ImageView image4 = rootView.findViewById(R.id.privilege_iv2);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.privilege_iv3;
            ImageView image5 = rootView.findViewById(R.id.privilege_iv3);
            if (image5 == null) {
                break missingId;
            }

            id = R.id.privilege_iv4;
            ImageView image6 = rootView.findViewById(R.id.privilege_iv4);
            if (image6 == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found. So a missing child is
            // reported before a root of the wrong type would raise ClassCastException.
            return new ConstraintImageGridBinding(
                    (ConstraintLayout) rootView,
                    image1,
                    image2,
                    text1,
                    text2,
                    text3,
                    text4,
                    image3,
                    image4,
                    image5,
                    image6
            );
        }
        // Maps the failing ID to its resource name so the exception text names the view rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
