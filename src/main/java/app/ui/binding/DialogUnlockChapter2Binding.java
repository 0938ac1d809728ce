/*
 * Keeps the root and five views of dialog_unlock_chapter2, found by id in one pass, and can
 * inflate the layout without a parent.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/** View binding of layout/dialog_unlock_chapter2.xml, written as the binding generator would write it. */
public final class DialogUnlockChapter2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView close;
    public final TextView tvContent;
    public final TextView tvTitleTip;
    public final ImageView ivTop;
    public final TextView openVip;

    /**
     * Only bind calls this, so all fields come from the same root.
     */
    private DialogUnlockChapter2Binding(LinearLayout rootView, ImageView close, TextView tvContent, TextView tvTitleTip, ImageView ivTop, TextView openVip) {
        this.rootView = rootView;
        this.close = close;
        this.tvContent = tvContent;
        this.tvTitleTip = tvTitleTip;
        this.ivTop = ivTop;
        this.openVip = openVip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's XML layout params are dropped, and the caller places the view.
     */
    public static DialogUnlockChapter2Binding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_unlock_chapter2, null, false));
    }

    /**
     * The root must be a LinearLayout; an id the layout lacks leaves its field null rather than
     * throwing.
     */
    public static DialogUnlockChapter2Binding bind(View view) {
        return new DialogUnlockChapter2Binding((LinearLayout) view, view.<ImageView>findViewById(R.id.close), view.<TextView>findViewById(R.id.tv_content), view.<TextView>findViewById(R.id.tv_title_tip), view.<ImageView>findViewById(R.id.iv_top), view.<TextView>findViewById(R.id.open_vip));
    }
}
