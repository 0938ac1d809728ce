package com.shulin.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root that pages of this library scroll in; it lays its children out as a FrameLayout.
 */
public class SpringLayout extends FrameLayout {
    public SpringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
