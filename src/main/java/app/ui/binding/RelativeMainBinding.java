/*
 * Binds the comment layout to typed fields in one step. inflate builds the view tree, finds each
 * child by id and passes them all to the constructor, which stores them. The root RelativeLayout
 * is kept as rootView and returned by getRoot for the caller to attach. Each child field is final
 * and assigned once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class RelativeMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final FrameLayout frameLayoutMain2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llView3;

  /**
   * readPoint is a RelativeLayout found by its own id, read_point.
   */
  @NonNull
  public final RelativeLayout readPoint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public RelativeMainBinding(@NonNull RelativeLayout rootView, @NonNull EditText edInput,
      @NonNull FrameLayout frameLayoutMain, @NonNull FrameLayout frameLayoutMain2,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull LinearLayout layout1,
      @NonNull LinearLayout llView1, @NonNull LinearLayout llView2, @NonNull LinearLayout llView3,
      @NonNull RelativeLayout readPoint, @NonNull RecyclerView recyclerView,
      @NonNull SpringLayout springLayout, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull View textView5) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.frameLayoutMain = frameLayoutMain;
    this.frameLayoutMain2 = frameLayoutMain2;
    this.image1 = image1;
    this.image2 = image2;
    this.layout1 = layout1;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.llView3 = llView3;
    this.readPoint = readPoint;
    this.recyclerView = recyclerView;
    this.springLayout = springLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The comment screens' layout (activity_comic_comment): top bar (image1 back, textView title),
   * the list (recyclerView in springLayout) and the input bar (edInput, textView2 send).
   */
  @NonNull
  public static RelativeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent, with attachToRoot false, returns an unattached tree, so the caller must
    // add getRoot() to a window or parent itself. Because no parent creates the root's
    // LayoutParams, layout_ attributes on the root are not applied.
    View root = inflater.inflate(R.layout.activity_comic_comment, null, false);
    // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
    // findViewById is generic, so each result is cast to the matching parameter type, and a child
    // of another type throws ClassCastException here. Arguments follow the constructor's order, so
    // swapping two ids of the same type, such as ll_view1 and ll_view2, compiles but binds the
    // wrong views.
    return new RelativeMainBinding((RelativeLayout) root, root.findViewById(R.id.ed_input),
        root.findViewById(R.id.frame_layout_main), root.findViewById(R.id.frame_layout_main2),
        root.findViewById(R.id.image1), root.findViewById(R.id.image2), root.findViewById(R.id.layout1),
        root.findViewById(R.id.ll_view1), root.findViewById(R.id.ll_view2), root.findViewById(R.id.ll_view3),
        root.findViewById(R.id.read_point), root.findViewById(R.id.recycler_view),
        root.findViewById(R.id.spring_layout), root.findViewById(R.id.text_view),
        root.findViewById(R.id.text_view2), root.findViewById(R.id.text_view3),
        root.findViewById(R.id.text_view5));
  }
}
