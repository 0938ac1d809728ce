/*
 * A TextureView that acts as its own surface listener, keeps the first SurfaceTexture it receives
 * and passes it to a Kotlin callback. The callback fires from whichever happens second, the first
 * texture arriving or setAvailable, so the two can be called in either order.
 */
package com.renrorel.cartoon.mvvm.view.widget.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoView extends TextureView implements TextureView.SurfaceTextureListener {
    public Function1<? super SurfaceTexture, Unit> availableListener;
    public SurfaceTexture surfaceTexture;

    public final SurfaceTexture getMSurfaceTexture() {
        return this.surfaceTexture;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture, which keeps the stored one
        // valid so it can be attached again later.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only the first texture is stored and reported. Any later availability event re-attaches
        // that same stored texture instead of replacing it, and does not invoke the callback
        // again.
        SurfaceTexture current = this.surfaceTexture;
        if (current == null) {
            this.surfaceTexture = surface;
            if (this.availableListener != null) {
                Function1<? super SurfaceTexture, Unit> listener = this.availableListener;
                Unit result = listener.invoke(surface);
            }
        } else {
            // Reattach the first surface so rendering survives view re-attachment
            this.setSurfaceTexture(current);
        }

    }

    public final void setMSurfaceTexture(SurfaceTexture texture) {
        this.surfaceTexture = texture;
    }

    public final void setAvailable(Function1<? super SurfaceTexture, Unit> listener) {
        this.availableListener = listener;
        // If the texture is already known when the callback is set, the callback runs immediately,
        // so a late registration still receives it.
        SurfaceTexture port = this.surfaceTexture;
        if (port != null && this.availableListener != null) {
            Function1<? super SurfaceTexture, Unit> current = this.availableListener;
            Unit result = current.invoke(port);
        }

    }

    public VideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setSurfaceTextureListener(this);
    }
}
