/*
 * Runnable that gives a TextureView the dimensions held in two IntRefs and centres it inside its
 * FrameLayout parent; ScaledVideoSizeListener posts it to the view so the change runs on the UI
 * thread.
 */
package app.player.listener;

import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Ref;

public final class LayoutParamsApplier implements Runnable {
    
    public final TextureView textureView;
    public final Ref.IntRef widthHolder;
    public final Ref.IntRef heightHolder;
    
    public LayoutParamsApplier(TextureView textureView, Ref.IntRef targetWidth, Ref.IntRef targetHeight) {
        this.textureView = textureView;
        this.widthHolder = targetWidth;
        this.heightHolder = targetHeight;
    }
    
    @Override
    public final void run() {
        // The IntRefs are read when run executes, not when the object is built.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthHolder.element, heightHolder.element, Gravity.CENTER);
        textureView.setLayoutParams(layoutParams);
    }
    
}
