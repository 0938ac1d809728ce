/*
 * Holds the loading toast's root FrameLayout and two child views. inflate inflates toast_loadding
 * with no parent and passes it to bind, which resolves both children by id.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/** View binding of layout/toast_loadding.xml, written as the binding generator would write it. */
public final class ToastLoaddingBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout ll;
    public final TextView text;

    private ToastLoaddingBinding(FrameLayout rootView, LinearLayout ll, TextView text) {
        this.rootView = rootView;
        this.ll = ll;
        this.text = text;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ToastLoaddingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.toast_loadding, null, false));
    }

    public static ToastLoaddingBinding bind(View view) {
        // An absent id leaves its field null rather than throwing, since findViewById is used.
        return new ToastLoaddingBinding((FrameLayout) view, view.<LinearLayout>findViewById(R.id.ll), view.<TextView>findViewById(R.id.text));
    }
}
