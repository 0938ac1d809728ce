/*
 * Holds typed references to a FrameLayout-rooted screen: three images, a start LinearLayout, a
 * RecyclerView, three tip texts and a back image. The caller supplies every view to the
 * constructor; nothing here looks views up, so the fields are only as valid as the arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startTips2;

  @NonNull
  public final TextView startTips3;

  @NonNull
  public final TextView startTips4;

  /**
   * Typed as ImageView, so callers set a drawable on it rather than text.
   */
  @NonNull
  public final ImageView tvStartBack;

  public FrameRecyclerBinding2(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout container, @NonNull LinearLayout llStart,
      @NonNull RecyclerView recyclerView, @NonNull TextView startTips2,
      @NonNull TextView startTips3, @NonNull TextView startTips4,
      @NonNull ImageView tvStartBack) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    // llStart comes from its own argument, and container comes just before it in the parameter
    // list. Call sites must keep those two LinearLayout arguments in order, since swapping them
    // still compiles.
    this.llStart = llStart;
    this.recyclerView = recyclerView;
    this.startTips2 = startTips2;
    this.startTips3 = startTips3;
    this.startTips4 = startTips4;
    this.tvStartBack = tvStartBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
