/*
 * Finds eleven views of the refund form by id under an inflated root, once, and keeps them with
 * the root as fields for the screen to read and fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * The refund request form: the title bar (fl, back, title), the member's nickname, the time used
 * and the comics read, the reason with its count, the contact and the submit button, all inside
 * the spring layout sl.
 */
public final class ActivityReimburseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView title;
    @NonNull
    public final SpringLayout sl;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvUseTime;
    @NonNull
    public final TextView tvStretch;
    @NonNull
    public final EditText edReason;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final EditText edPhone;
    @NonNull
    public final TextView btSubmit;

    /**
     * The root must be a ConstraintLayout or the cast throws; findViewById gives null for any id
     * the layout lacks, and that null stays in the field.
     */
    private ActivityReimburseBinding(@NonNull View root) {
        this.rootView = (ConstraintLayout) root;
        this.fl = root.findViewById(R.id.fl);
        // The field ivBack reads the id iv_reimburse_back.
        this.ivBack = root.findViewById(R.id.iv_reimburse_back);
        this.title = root.findViewById(R.id.title);
        this.sl = root.findViewById(R.id.sl);
        this.tvNickName = root.findViewById(R.id.tv_nick_name);
        this.tvUseTime = root.findViewById(R.id.tv_use_time);
        this.tvStretch = root.findViewById(R.id.tv_stretch);
        // edReason and edPhone are the two editable fields; the others only display.
        this.edReason = root.findViewById(R.id.ed_reason);
        this.tvNum = root.findViewById(R.id.tv_num);
        this.edPhone = root.findViewById(R.id.ed_phone);
        this.btSubmit = root.findViewById(R.id.bt_submit);
    }

    /**
     * Inflates nothing: the caller passes a view already inflated from the form's layout.
     */
    @NonNull
    public static ActivityReimburseBinding bind(@NonNull View root) {
        return new ActivityReimburseBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        // The same root the constructor cast, for use with setContentView.
        return rootView;
    }
}
