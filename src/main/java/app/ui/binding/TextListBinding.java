/*
 * Holds a FrameLayout root and four text items, all passed in ready-made; getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView item1;
    @NonNull
    public final TextView item2;
    @NonNull
    public final TextView item3;
    @NonNull
    public final TextView item4;

    /**
     * Arguments bind by position: item1 through item4 take itemView through itemView4, the fourth
     * to seventh arguments.
     */
    public TextListBinding(@NonNull FrameLayout rootLayout, @NonNull TextView innerLayout, @NonNull ImageView imgPanel,
                            @NonNull TextView itemView, @NonNull TextView itemView2, @NonNull TextView itemView3,
                            @NonNull TextView itemView4, @NonNull View itemView5) {
        this.rootLayout  = rootLayout;
        this.item1       = itemView;
        this.item2       = itemView2;
        this.item3       = itemView3;
        this.item4       = itemView4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
