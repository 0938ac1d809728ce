/*
 * Detects the soft keyboard showing and hiding by watching global layouts of an activity's root
 * view. On each layout it compares the root view's height with the visible window frame. When the
 * difference crosses a threshold taken from the real versus app display height, it flips its
 * stored state and notifies each registered listener. The detector registers itself with the view
 * tree observer in its constructor, so it reacts to layouts as soon as it is built.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    public final List<KeyboardVisibilityListener> listeners;
    /**
     * Last reported state; listeners run only when a layout flips it, so repeated layouts with the
     * keyboard up notify once.
     */
    public boolean keyboardShown;
    public final View activityRootView;
    public Activity activity;


    public KeyboardVisibilityDetector(Activity activity, View activityRootView) {
        Intrinsics.checkNotNullParameter(activityRootView, "activityRootView");
        this.activityRootView = activityRootView;
        this.keyboardShown = false;
        this.activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.listeners = new LinkedList();
        this.activity = activity;

    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        this.activityRootView.getWindowVisibleDisplayFrame(r);
        View rootView = this.activityRootView.getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "activityRootView.rootView");
        int rootViewHeight = rootView.getHeight();
        Float threshold = null;
        Activity activity = this.activity;
        if (activity != null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(activity, "activity");
            int[] realSize = new int[2];
            WindowManager windowManager = activity.getWindowManager();
            Intrinsics.checkNotNullExpressionValue(windowManager, "activity.windowManager");
            Display display = windowManager.getDefaultDisplay();
            int widthPixels = 0;
            int heightPixels = 0;
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            try {
                // Real metrics cover the whole screen, including areas the system draws over; if
                // the reflective call fails, both sizes stay 0.
                Class c = Class.forName("android.view.Display");
                Intrinsics.checkNotNullExpressionValue(c, "Class.forName(\"android.view.Display\")");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                Intrinsics.checkNotNullExpressionValue(method, "c.getMethod(\"getRealMetr…splayMetrics::class.java)");
                method.invoke(display, realDisplayMetrics);
                widthPixels = realDisplayMetrics.widthPixels;
                heightPixels = realDisplayMetrics.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
            realSize[0] = widthPixels;
            realSize[1] = heightPixels;
            int navigation = realSize[1];
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager1 = activity.getWindowManager();
            Intrinsics.checkNotNullExpressionValue(windowManager1, "activity.windowManager");
            windowManager1.getDefaultDisplay().getMetrics(displayMetrics);
            // Real height minus app-window height, doubled; e.g. 2400 real and 2200 app gives 400,
            // while 2340 and 2214 gives 252, which the floor below raises to 256. If the real size
            // read 0, the result is negative and the threshold is 256.
            int i = (navigation - displayMetrics.heightPixels) * 2;
            // Twice the height hidden from the app window (e.g. navigation bar), at least 256 px
            threshold = (float) Math.max(i, 256);
        }

        // Height not covered by the visible frame; e.g. root 2340, frame top 80 and bottom 1400
        // gives 2340 - 1320 = 1020, above a 256 threshold, so the keyboard counts as shown.
        int heightDiff = rootViewHeight - (r.bottom - r.top);
        if (!this.keyboardShown) {
            Intrinsics.checkNotNull(threshold);
            if ((float) heightDiff > threshold) {
                this.keyboardShown = true;
                Iterator iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    KeyboardVisibilityListener listener =  (KeyboardVisibilityListener) iterator.next();
                    listener.onKeyboardShown(heightDiff);
                }

                // Returning here skips the hide check for the layout that just reported the
                // keyboard as shown.
                return;
            }
        }

        if (this.keyboardShown) {
            Intrinsics.checkNotNull(threshold);
            // Both comparisons are strict, so a difference exactly equal to the threshold leaves
            // the state unchanged either way.
            if ((float) heightDiff < threshold) {
                this.keyboardShown = false;
                Iterator iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    KeyboardVisibilityListener listener = (KeyboardVisibilityListener) iterator.next();
                    listener.onKeyboardHidden();
                }
            }
        }

    }

    /**
     * Listeners are never removed, and one added twice is called twice per change.
     */
    public final void addKeyboardToggleListener( KeyboardVisibilityListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }

    public interface KeyboardVisibilityListener {

        public void onKeyboardHidden();

        /**
         * Receives the covered height in pixels that triggered the change.
         */
        void onKeyboardShown(int i);
    }
}
