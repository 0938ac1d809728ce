/*
 * Gathers the sign-in form's views from one inflation of activity_login so the screen code can
 * show, hide and read them as fields. inflate creates the tree without a parent. The constructor
 * then casts the root to LinearLayout and finds each field's view by id, and getRoot returns the
 * root. Because findViewById returns null for a missing id, a layout that lacks any of these ids
 * leaves that field null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/**
 * The sign-in form shared by SMS, password and forgotten-password sign-in: mobile, SMS code with
 * its send button, password, the main button, the forgot-password and agreement lines. Each screen
 * hides the rows it has no use for.
 */
public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final LinearLayout llCode;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final TextView tvAgreement;

    /**
     * Private, so inflate is the only entry, and each binding owns its own freshly inflated tree.
     */
    private LoginFormBinding(@NonNull View root) {
        this.rootView = (LinearLayout) root;
        this.ivBack = root.findViewById(R.id.iv_back);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.etMobile = root.findViewById(R.id.et_mobile);
        this.llCode = root.findViewById(R.id.ll_code);
        this.etCode = root.findViewById(R.id.et_code);
        this.tvSend = root.findViewById(R.id.tv_send);
        this.etPassword = root.findViewById(R.id.et_password);
        this.tvLogin = root.findViewById(R.id.tv_login);
        this.tvForget = root.findViewById(R.id.tv_forget);
        this.tvAgreement = root.findViewById(R.id.tv_agreement);
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is not attached to any parent; the caller must add getRoot() or set it as
        // content before the views appear.
        return new LoginFormBinding(inflater.inflate(R.layout.activity_login, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
