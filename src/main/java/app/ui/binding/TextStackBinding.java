/*
 * Keeps five text views of a ConstraintLayout block as typed fields so callers can fill a stack of
 * text lines. The constructor stores them and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextStackBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView detailText;
    
    @NonNull
    public final TextView priceText;
    
    @NonNull
    public final TextView footerText;
    
    /**
     * Fields take the parameters strictly in order, from titleText receiving description through
     * footerText receiving title2. The caller's argument order therefore decides which on-screen
     * view each field controls.
     */
    public TextStackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
            @NonNull TextView price, @NonNull TextView tag, @NonNull TextView title1,
            @NonNull TextView title2) {
        this.rootView = rootView;
        this.titleText = description;
        this.subtitleText = price;
        this.detailText = tag;
        this.priceText = title1;
        this.footerText = title2;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
