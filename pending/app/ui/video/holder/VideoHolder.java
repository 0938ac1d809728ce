/*
 * Drives one video list item: it binds the item's views by hand, takes a MediaPlayer from the
 * shared PlayerState.playerBeans pool when the TextureView's surface becomes available, and then
 * either reattaches and starts a player that already has a saved position or prepares the video
 * URL asynchronously. Playback from the prepare path starts only through startWhenReady, which
 * needs both playWanted and surfaceReady, so whichever of the two is set last actually starts the
 * video. A tap on the overlay toggles pause and play. pause and the background coroutine save the
 * current position into the item's VideoInfoBean, while release resets the player, frees its pool
 * entry and clears that position.
 */
package app.ui.video.holder;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.model.bean.PlayerBean;
import com.renrorel.cartoon.mvvm.model.bean.VideoInfoBean;

import java.util.List;

import app.async.coroutine.scope.CoroutineLauncher;
import app.ui.base.BaseItem;
import app.comic.core.databinding.ItemVideoV2Binding;
import app.player.listener.ErrorSuppressor;
import app.player.listener.LoopOnCompletionListener;
import app.player.listener.PlayerState;
import app.player.listener.PreparedCallback;
import app.player.listener.ScaledVideoSizeListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import u10d0.u1231.u1347;

public final class VideoHolder extends BaseItem {
    /**
     * Returned unchanged by getLayoutId; because the field is public and not final, any assignment
     * made before inflation changes the layout used.
     */
    public int layoutRes = 2131427549;
    /**
     * Pool entry this holder drives; null until the first surface availability and again after
     * release.
     */
    public PlayerBean player;
    /**
     * Checked together with surfaceReady by startWhenReady, and alone on the resume path; the
     * background pause coroutine clears it.
     */
    public boolean playWanted;
    /**
     * Last texture delivered by onSurfaceTextureAvailable; startWhenReady and the prepare path
     * wrap it in a new Surface.
     */
    public SurfaceTexture surfaceTexture;
    /**
     * Set inside onReady, the callback handed to the prepared and size listeners, once the
     * prepared video can be shown.
     */
    public boolean surfaceReady;

    public VideoHolder(VideoInfoBean videoInfo) {
        super(videoInfo);
        Intrinsics.checkNotNullParameter(videoInfo, "videoInfo");
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }

    // Binds the item views by hand and reports the first missing id
    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrameLayout rootLayout = (FrameLayout) view;
        // missingId is moved forward before each lookup, so when a lookup returns null it still
        // holds that view's id for the error message.
        int missingId = 2131231128;
        ImageView ivPause = (ImageView) view.findViewById(2131231128);
        if (ivPause != null) {
            missingId = 2131231885;
            ProgressBar pro = (ProgressBar) view.findViewById(2131231885);
            if (pro != null) {
                missingId = 2131232025;
                TextureView surfaceView = (TextureView) view.findViewById(2131232025);
                if (surfaceView != null) {
                    missingId = 2131232324;
                    View overlayView = view.findViewById(2131232324);
                    if (overlayView != null) {
                        // rootLayout fills both of the first two constructor arguments.
                        ItemVideoV2Binding binding = new ItemVideoV2Binding(rootLayout, rootLayout, ivPause, pro, surfaceView, overlayView);
                        Intrinsics.checkNotNullExpressionValue(binding, "ItemVideoV2Binding.bind(view)");
                        return binding;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the exception names
        // the absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Must run after the binding exists, since both the texture view and the overlay come from
     * getBinding().
     */
    @Override
    public void init() {

        ((ItemVideoV2Binding) getBinding()).surfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // Stored first, so startWhenReady and the prepare branch below can build a Surface
                // from it later.
                surfaceTexture = texture;

                final VideoHolder holder = VideoHolder.this;
                // A holder keeps its player when the surface is recreated; only the first
                // availability, or the first after release, takes an entry from the pool.
                if (player == null) {
                    // Once four players are pooled, reuse an idle one; otherwise add a new one
                    List<PlayerBean> playerBeans = PlayerState.playerBeans;
                    PlayerBean pooled = null;
                    if (playerBeans.size() >= 4) {
                        int size = playerBeans.size();
                        // Scans in list order and takes the first entry whose user flag is false;
                        // e.g. with five entries where only index 3 is free, index 3 is reset,
                        // marked in use and reused.
                        for (int index = 0; index < size; index++) {
                            if (!PlayerState.playerBeans.get(index).isUser()) {
                                PlayerBean mp2 = PlayerState.playerBeans.get(index);
                                MediaPlayer idlePlayer = mp2.getMediaPlayer();
                                if (idlePlayer != null) {
                                    // reset returns the player to the idle state and drops its old
                                    // data source, so setDataSource can be called on it again.
                                    idlePlayer.reset();
                                }
                                mp2.setUser(true);
                                pooled = mp2;
                                break;
                            }
                        }
                        // Every pooled entry is in use, so the pool grows beyond four.
                        if (pooled == null) {
                            MediaPlayer mp = new MediaPlayer();
                            mp.setOnCompletionListener(new LoopOnCompletionListener(mp));
                            pooled = new PlayerBean(mp, true);
                            PlayerState.playerBeans.add(pooled);
                        }
                    } else {
                        // While the pool has fewer than four entries, a new player is created even
                        // if an existing one is free.
                        MediaPlayer mp2 = new MediaPlayer();
                        mp2.setOnCompletionListener(new LoopOnCompletionListener(mp2));
                        PlayerBean mp1 = new PlayerBean(mp2, true);

                        playerBeans.add(mp1);
                        pooled = mp1;
                    }


                    holder.player = pooled;


                }

                PlayerBean playerBean = holder.player;
                if (playerBean != null) {
                    // Marks the entry in use also when the holder already had it, so another
                    // holder's pool scan skips it.
                    playerBean.setUser(true);
                }

                VideoInfoBean info = (VideoInfoBean) holder.data;
                if (info != null) {
                    // A positive progress, as stored by pause or the background coroutine, is
                    // taken to mean the player is already prepared: the new surface is attached
                    // and started without preparing again.
                    if (info.getProgress() > 0) {
                        if (holder.playWanted) {
                            MediaPlayer mediaPlayer = holder.player != null ? holder.player.getMediaPlayer() : null;
                            Surface surface = new Surface(texture);
                            if (mediaPlayer != null) {
                                mediaPlayer.setSurface(surface);
                                mediaPlayer.start();
                            }
                        }
                    } else {
                        // Zero or negative progress starts from scratch: the URL is set and
                        // prepared asynchronously.
                        if (holder.surfaceTexture != null) {
                            MediaPlayer mediaPlayer = holder.player != null ? holder.player.getMediaPlayer() : null;
                            Surface surface = new Surface(holder.surfaceTexture);
                            VideoInfoBean videoInfo = (VideoInfoBean) holder.data;
                            TextureView textureView = ((ItemVideoV2Binding) holder.getBinding()).surfaceView;
                            // Hides the spinner, sets surfaceReady and calls startWhenReady, so
                            // playback begins here only if playWanted is already true.
                            Function0<Unit> onReady = new Function0<Unit>() {
                                @Override
                                public final Unit invoke() {
                                    ProgressBar progressbar = ((ItemVideoV2Binding) VideoHolder.this.getBinding()).pro;
                                    progressbar.setVisibility(View.GONE);
                                    surfaceReady = true;
                                    startWhenReady();
                                    return Unit.INSTANCE;
                                }
                            };
                            Function0<Unit> showProgress = new Function0<Unit>() {
                                @Override
                                public final Unit invoke() {
                                    ProgressBar progressbar = ((ItemVideoV2Binding) VideoHolder.this.getBinding()).pro;
                                    progressbar.setVisibility(View.VISIBLE);
                                    return Unit.INSTANCE;
                                }
                            };

                            if (mediaPlayer != null) {
                                try {
                                    // The stream type has to be set before prepareAsync to take
                                    // effect.
                                    mediaPlayer.setAudioStreamType(3);
                                    mediaPlayer.setSurface(surface);
                                    // setDataSource is valid only on an idle player, which is why
                                    // pooled players are reset before reuse; an exception from any
                                    // step lands in the catch below before showProgress runs.
                                    mediaPlayer.setDataSource(videoInfo != null ? videoInfo.getVideoUrl() : null);
                                    mediaPlayer.setOnPreparedListener(new PreparedCallback(surface, videoInfo, onReady, textureView, showProgress));
                                    mediaPlayer.setOnErrorListener(ErrorSuppressor.INSTANCE);
                                    mediaPlayer.setOnVideoSizeChangedListener(new ScaledVideoSizeListener(surface, videoInfo, onReady, textureView, showProgress));
                                    // prepareAsync returns at once and reports readiness to the
                                    // listeners set above, which is why they are registered before
                                    // this call.
                                    mediaPlayer.prepareAsync();
                                    showProgress.invoke();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                    }
                }


            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView that the SurfaceTexture will not be released
                // for it, so the texture stays alive after the view goes away.
                return false;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }

        });

        ((ItemVideoV2Binding) getBinding()).controlsOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Taps do nothing until a player is assigned; after that the player's current
                // playing state chooses between pause and play.
                PlayerBean playerBean = player;
                if (playerBean != null) {
                    MediaPlayer mp = playerBean.getMediaPlayer();
                    if (mp != null) {
                        if (mp.isPlaying()) {
                            pause();
                        } else {
                            play();
                        }
                    }
                }
            }
        });
    }

    /**
     * Public entry point once playWanted is set; does nothing unless both flags are true and a
     * player is held.
     */
    public final void startWhenReady() {
        if (playWanted && surfaceReady) {
            PlayerBean playerBean = player;
            if (playerBean != null) {
                MediaPlayer mp = playerBean.getMediaPlayer();
                if (mp != null) {
                    // A new Surface is built from the stored texture on each start, so the player
                    // draws onto the texture most recently delivered.
                    mp.setSurface(new Surface(surfaceTexture));
                    mp.start();

                    ImageView ivPause = ((ItemVideoV2Binding) getBinding()).ivPause;
                    ivPause.setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * Unlike startWhenReady, starts without checking playWanted or surfaceReady, then hides the
     * pause icon.
     */
    public final void play() {
        PlayerBean playerBean = player;
        if (playerBean != null) {
            MediaPlayer mp = playerBean.getMediaPlayer();
            if (mp != null) {
                mp.start();

                ImageView imageView = ((ItemVideoV2Binding) getBinding()).ivPause;
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Saves the position before pausing; e.g. pausing at 12500 ms stores 12500, so the next
     * onSurfaceTextureAvailable takes the progress > 0 branch.
     */
    public final void pause() {
        PlayerBean playerBean = player;
        if (playerBean != null) {
            MediaPlayer mp = playerBean.getMediaPlayer();
            if (mp != null) {
                VideoInfoBean info = (VideoInfoBean) data;
                if (info != null) {
                    info.setProgress(mp.getCurrentPosition());
                }

                mp.pause();

                ImageView imageView = ((ItemVideoV2Binding) getBinding()).ivPause;
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the player to the pool: reset drops its data source, setUser(false) lets another
     * holder's scan pick it, and progress 0 makes the next surface availability prepare the URL
     * afresh. Does nothing when no player is held.
     */
    public final void release() {
        PlayerBean playerBean = player;

        if (playerBean != null) {
            MediaPlayer mp = playerBean.getMediaPlayer();
            if (mp != null) {
                mp.reset();
            }

            playerBean.setUser(false);
            player = null;
            VideoInfoBean info = (VideoInfoBean) data;
            if (info != null) {
                info.setProgress(0);
            }
        }
    }

    /**
     * Runs PauseVideoCoroutine in a scope built by CoroutineLauncher.createScope; unlike pause, it
     * also clears playWanted and leaves the pause icon as it is.
     */
    public final void pauseInBackground() {
        CoroutineLauncher.launch(CoroutineLauncher.createScope(u1347.ၷ), null, 0, new PauseVideoCoroutine(null), 3, null);
    }

    /**
     * Suspend lambda with no suspension points, so invokeSuspend does the whole pause in one step.
     */
    @DebugMetadata(
            c = "com.renrorel.cartoon.mvvm.view.adapter.holder.VideoHolder$pauseVideo$1",
            f = "VideoHolder.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class PauseVideoCoroutine extends SuspendLambda implements Function2 {
        PauseVideoCoroutine(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new PauseVideoCoroutine(completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            Continuation completion = (Continuation) p2;
            Intrinsics.checkNotNullParameter(completion, "completion");
            // Builds a fresh instance and runs invokeSuspend directly, ignoring p1 and returning
            // Unit.
            PauseVideoCoroutine coroutine = new PauseVideoCoroutine(completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineLauncher.throwOnFailure(result);

            MediaPlayer mp = player != null ? player.getMediaPlayer() : null;
            if (mp != null) {
                VideoInfoBean info = (VideoInfoBean) data;
                if (info != null) {
                    info.setProgress(mp.getCurrentPosition());
                }

                mp.pause();

            }
            // Cleared even when no player is held, so startWhenReady will not start playback until
            // playWanted is set again.
            playWanted = false;
            return Unit.INSTANCE;
        }
    }
}
