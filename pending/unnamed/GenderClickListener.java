/*
 * Applies a sex choice from a BottomPopupDialog to the UserInfo held by
 * SetUpEditActivityOINWAS20240226: type 0 stores the value 1 and type 1 stores the value 2. When
 * the stored value actually changes, the activity is first marked as changed. The tvSex label is
 * then refreshed with getSexText for the stored value. The popup is dismissed in both cases, even
 * when userInfo is null and nothing is updated.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.view.activity.SetUpEditActivityOINWAS20240226;

import app.base.tools.widget.BottomPopupDialog;

public final class GenderClickListener implements View.OnClickListener {

    public final int type;

    public final Object activity;

    public final Object popupDialog;

    public GenderClickListener(int type, Object activity, Object popupDialog) {
        this.type = type;
        this.activity = activity;
        this.popupDialog = popupDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UserInfo userInfo = ((SetUpEditActivityOINWAS20240226) this.activity).userInfo;
                if (userInfo != null) {
                    // The comparison must come before setSex: choosing the value already stored
                    // leaves the change mark alone. For example, sex 1 with choice 1 skips
                    // markInfoChanged.
                    if (userInfo.getSex() != 1) {
                        SetUpEditActivityOINWAS20240226.markInfoChanged((SetUpEditActivityOINWAS20240226) this.activity);
                    }
                    userInfo.setSex(1);
                    TextView textView = SetUpEditActivityOINWAS20240226.getBinding((SetUpEditActivityOINWAS20240226) this.activity).tvSex;
                    // The label text is read back from userInfo after the set, so it matches the
                    // value just stored.
                    textView.setText(SetUpEditActivityOINWAS20240226.getSexText((SetUpEditActivityOINWAS20240226) this.activity, userInfo.getSex()));
                }
                ((BottomPopupDialog) this.popupDialog).dismiss();
                return;
            case 1:
                UserInfo userInfo2 = ((SetUpEditActivityOINWAS20240226) this.activity).userInfo;
                if (userInfo2 != null) {
                    if (userInfo2.getSex() != 2) {
                        SetUpEditActivityOINWAS20240226.markInfoChanged((SetUpEditActivityOINWAS20240226) this.activity);
                    }
                    userInfo2.setSex(2);
                    TextView textView2 = SetUpEditActivityOINWAS20240226.getBinding((SetUpEditActivityOINWAS20240226) this.activity).tvSex;
                    textView2.setText(SetUpEditActivityOINWAS20240226.getSexText((SetUpEditActivityOINWAS20240226) this.activity, userInfo2.getSex()));
                }
                ((BottomPopupDialog) this.popupDialog).dismiss();
                return;
            default:
                throw null;
        }
    }
}
