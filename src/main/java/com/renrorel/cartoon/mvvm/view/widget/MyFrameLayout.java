/*
 * A FrameLayout that hands each touch event it dispatches to an optional Kotlin callback before
 * the normal dispatch. The getter and setter read and write that same field.
 */
package com.renrorel.cartoon.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyFrameLayout extends FrameLayout {
    public Function1<? super MotionEvent, Unit> touchListener;

    public MyFrameLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The callback runs first and its result is ignored, so it observes events but cannot
        // consume or cancel them.
        Function1<? super MotionEvent, Unit> listener = this.touchListener;
        if (listener != null) {
            listener.invoke(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    public final Function1<MotionEvent, Unit> getDisTouchEvent() {
        // An unchecked cast of the stored callback.
        return (Function1<MotionEvent, Unit>) this.touchListener;
    }

    public final void setDisTouchEvent(Function1<? super MotionEvent, Unit> temp) {
        this.touchListener = temp;
    }
}
