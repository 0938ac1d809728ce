package com.renrorel.cartoon.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ImmersiveLayout extends FrameLayout {
    public ImmersiveLayout(Context context, AttributeSet set) {
        super(context, set);
        Context viewContext = this.getContext();
        // Top padding is the system status bar height, or -1 when it cannot be resolved.
        int identifier = viewContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = identifier > 0 ? viewContext.getResources().getDimensionPixelSize(identifier) : -1;
        // Left, right and bottom padding are always set to zero, overriding any padding given in
        // XML.
        this.setPadding(0, statusBarHeight, 0, 0);
    }
}
