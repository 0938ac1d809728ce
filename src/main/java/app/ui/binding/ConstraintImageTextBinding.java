/*
 * Binds an icon and three text views laid out in a ConstraintLayout. bind finds each child by ID
 * in turn, and stops at the first one that is absent. It then throws an exception that names that
 * view by its resource name. When all four are present, it casts the root and returns the binding,
 * and getRoot gives back that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

public final class ConstraintImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView hint;

    public ConstraintImageTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull TextView label,
            @NonNull TextView value,
            @NonNull TextView hint
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.hint = hint;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintImageTextBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on failure it identifies the view that was not found.
        int id;
        // Each null check breaks out of this block. Control then skips the return and reaches the
        // resource-name lookup and the throw below.
        missingId: {
            id = R.id.iv_second_icon;
            ImageView icon = rootView.findViewById(R.id.iv_second_icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_task_desc;
            TextView label = rootView.findViewById(R.id.tv_task_desc);
            if (label == null) {
                break missingId;
            }

            id = R.id.tv_task_go;
            TextView value = rootView.findViewById(R.id.tv_task_go);
            if (value == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView hint = rootView.findViewById(R.id.tv_sub_title);
            if (hint == null) {
                break missingId;
            }

            // The cast happens only once all four lookups have passed. A root that is not a
            // ConstraintLayout therefore surfaces as ClassCastException only when no child is
            // missing.
            return new ConstraintImageTextBinding((ConstraintLayout) rootView, icon, label, value, hint);
        }
        // Resolves the failing ID to its name so the message reads as a view name, not an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
