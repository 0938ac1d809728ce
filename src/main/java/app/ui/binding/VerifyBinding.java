/*
 * Holds a VerifyCodeView, a content frame, a refresh image and a hint text under a LinearLayout
 * root. Every constructor argument is kept as a field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.VerifyCodeView;

public final class VerifyBinding
implements ViewBinding {
    @NonNull
    public final VerifyCodeView codeInput;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView refreshImage;
    @NonNull
    public final LinearLayout rootLayout;

    public VerifyBinding(@NonNull LinearLayout rootLayout, @NonNull VerifyCodeView codeInput, @NonNull FrameLayout contentFrame, @NonNull ImageView refreshImage, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.codeInput = codeInput;
        this.contentFrame = contentFrame;
        this.refreshImage = refreshImage;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
