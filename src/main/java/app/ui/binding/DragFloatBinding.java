/*
 * Holds the views of a layout built around a DragFloatActionView, for callers that already have
 * the child views in hand. It has no bind or inflate method, so an instance comes only from
 * calling the constructor directly, and getRoot returns the ConstraintLayout given as its first
 * argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.DragFloatActionView;

public final class DragFloatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DragFloatActionView dragView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Arguments are positional and several share a type, so swapping two TextViews still compiles;
     * firstText and secondText are the eighth and ninth parameters.
     */
    public DragFloatBinding(@NonNull ConstraintLayout root, @NonNull DragFloatActionView dragView,
            @NonNull ImageView searchLogo, @NonNull ImageView searchHot, @NonNull ImageView searchCamera,
            @NonNull View searchDivider, @NonNull TextView searchHint, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView mask, @NonNull View shade) {
        this.root = root;
        this.dragView = dragView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
