/*
 * Holds a LinearLayout root with a verification-code input, a frame, an image and a message label,
 * all supplied ready-made; getRoot returns the root.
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

public final class VerifyCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final VerifyCodeView codeInput;
    @NonNull
    public final FrameLayout    frame;
    @NonNull
    public final ImageView      image;
    @NonNull
    public final TextView       messageText;

    public VerifyCodeBinding(@NonNull LinearLayout rootLayout, @NonNull VerifyCodeView codeInput, @NonNull FrameLayout frame,
                              @NonNull ImageView image, @NonNull TextView messageText) {
        this.rootLayout   = rootLayout;
        this.codeInput    = codeInput;
        this.frame        = frame;
        this.image        = image;
        this.messageText  = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
