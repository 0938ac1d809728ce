/*
 * A button that always reports itself as focused, so focus-dependent text behaviour keeps running.
 */
package com.renrorel.cartoon.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public final class MarqueeButton extends AppCompatButton {
    public MarqueeButton(Context context, AttributeSet set) {
        super(context, set);
        this.setFocusableInTouchMode(true);
        this.setFocusable(true);
    }

    /**
     * Returns true regardless of the real focus state.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
