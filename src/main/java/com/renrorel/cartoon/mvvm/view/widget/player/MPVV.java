/*
 * Hosts a full-size TextureView and a MediaPlayer inside a FrameLayout and plays the URL given to
 * setUrl on that view's surface. The constructor builds both, hands this view to the texture
 * listener and to the size, prepared and completion listeners, and starts a ProgressHandler.
 * Because the fields are public, those helper objects can read and change the shared state, such
 * as surfaceTexture, the video size and the listeners. Playback setup waits for a surface: prepare
 * returns without doing anything until surfaceTexture is non-null.
 */
package com.renrorel.cartoon.mvvm.view.widget.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import app.player.listener.CompletionNotifier;
import app.player.listener.PreparedNotifier;
import app.player.listener.ProgressHandler;
import app.player.listener.SurfaceListener;
import app.player.listener.VideoSizeLayoutListener;

import app.core.player.PlayerInitializer;

public final class MPVV extends FrameLayout {
    public Handler handler;
    public OnPlayListener onPlayListener;
    public int videoWidth;
    public int videoHeight;
    public float aspectRatio;
    public int scaleType = 101;
    public String url;
    public Context context;
    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    public MediaPlayer mediaPlayer;
    public OnProgressListener onProgressListener;

    /**
     * Returns 0 instead of querying when there is no player, so callers never need a null check;
     * getDuration below follows the same rule.
     */
    public final int getCurrentPosition() {
        return this.mediaPlayer != null ? this.mediaPlayer.getCurrentPosition() : 0;
    }

    public final int getDuration() {
        return this.mediaPlayer != null ? this.mediaPlayer.getDuration() : 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setOnPlayListener(OnPlayListener listener) {
        this.onPlayListener = listener;
    }

    public final void setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
    }

    public final void setScaleType(int type) {
        this.scaleType = type;
    }

    /**
     * The URL is stored before prepare runs. If no surface exists yet, only the URL is kept, and
     * prepare must be called again once the surface arrives.
     */
    public final void setUrl(String string) {
        this.url = string;
        this.prepare();
    }

    public final void prepare() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            try {
                MediaPlayer player = this.mediaPlayer;
                // reset puts the player back to idle so that a new data source can be set after an
                // earlier one. Without it, setDataSource on an already initialized player throws
                // IllegalStateException, and the catch below would swallow that error.
                player.reset();
                player = this.mediaPlayer;
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player = this.mediaPlayer;
                // A new Surface is wrapped around the current texture on every prepare, so the
                // picture follows whichever texture is stored at that moment.
                player.setSurface(new Surface(surfaceTexture));
                player = this.mediaPlayer;
                player.setDataSource(this.url);
                player = this.mediaPlayer;
                // Preparation runs asynchronously, so the player is not ready when this method
                // returns; the PreparedNotifier set in the constructor is the hook for the ready
                // state.
                player.prepareAsync();
                Log.d("mpvv", "prepareAsync");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public MPVV(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Initialization runs before any view or player is created, using the same context.
        PlayerInitializer.instance.init(this.context);
        this.textureView = new TextureView(this.context);
        TextureView view = this.textureView;
        view.setSurfaceTextureListener(new SurfaceListener(this));
        view = this.textureView;
        // -1 by -1 is MATCH_PARENT in both directions, so the texture fills this layout.
        view.setLayoutParams(new LayoutParams(-1, -1));
        this.addView(this.textureView);
        this.mediaPlayer = new MediaPlayer();
        MediaPlayer player = this.mediaPlayer;
        player.setOnVideoSizeChangedListener(new VideoSizeLayoutListener(this));
        player = this.mediaPlayer;
        player.setOnPreparedListener(new PreparedNotifier(this));
        player = this.mediaPlayer;
        player.setOnCompletionListener(new CompletionNotifier(this));
        this.handler = new ProgressHandler(this);
        // Message 0 is sent as soon as the view is built, before any URL is set, which is why the
        // position getters guard against a missing player.
        this.handler.sendEmptyMessage(0);
    }

    public interface OnPlayListener {
        void onPrepared();

        void onCompletion();

        void onError();
    }

    public interface OnProgressListener {
        void onProgress(int position);
    }
}
