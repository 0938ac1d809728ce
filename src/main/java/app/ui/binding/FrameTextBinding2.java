/*
 * Inflates a FrameLayout layout holding a nested frame and one text view, and wraps the result as
 * a binding. inflate resolves both children by ID, in order. If either is missing, it throws an
 * exception that names the absent view. Otherwise it returns a binding whose getRoot is the
 * inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

public final class FrameTextBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout holder;

    @NonNull
    public final TextView text;

    public FrameTextBinding2(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout holder,
            @NonNull TextView text
    ) {
        this.rootLayout = rootLayout;
        this.holder = holder;
        this.text = text;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrameTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The returned root has no parent layout
        // params, and the caller must add it to a hierarchy itself.
        View rootView = inflater.inflate(2131427769, null, false);
        // Tracks the ID of the current lookup, so the error path can name whichever view was
        // absent.
        int id;
        missingId: {
            id = R.id.ll_catalog_body;
            FrameLayout holder = rootView.findViewById(R.id.ll_catalog_body);
            if (holder == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(R.id.text);
            if (text == null) {
                break missingId;
            }

            // The inflated root is cast only after both children are found.
            return new FrameTextBinding2((FrameLayout) rootView, holder, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
