/*
 * Wraps one CardView as a view binding, and getRoot hands back that same card to any caller that
 * attaches or inspects the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    public CardBinding(@NonNull CardView rootCard) {
        this.rootCard = rootCard;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }
}
