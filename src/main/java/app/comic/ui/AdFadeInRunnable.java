/*
 * Runnable that animates the reading activity's content frame to full opacity while moving it up
 * by a third of its own height over 600 ms.
 */
package app.comic.ui;

import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;

import kotlin.jvm.internal.Intrinsics;

public final class AdFadeInRunnable implements Runnable {

    public final ComicReadActivityOINWAS20240226 activity;

    public AdFadeInRunnable(ComicReadActivityOINWAS20240226 readActivity) {
        this.activity = readActivity;
    }

    @Override
    public final void run() {
        ViewPropertyAnimator animate = this.activity.getBinding().contentFrame.animate().alpha(1.0f);
        FrameLayout frameLayout = this.activity.getBinding().contentFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.llAd");
        // The height is divided as an int before the cast, so 900 gives -300 and 100 gives -33;
        // translationY sets an absolute offset, so repeated runs do not add up.
        animate.translationY(-((float) (frameLayout.getHeight() / 3))).setDuration(600).start();
    }
}
