/*
 * A clickable span on the password login screen. If the activity's forgetAllowed flag is set, a
 * click opens LoginForgetPasswordActivity and hands it the phone number typed so far. Otherwise it
 * shows the login_forget_password string as a toast.
 */
package app.comic.ui;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import app.ads.ui.StringUtils;
import app.ads.ui.ToastUtils;
import app.tools.core.util.ActivityHolder;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.view.activity.LoginForgetPasswordActivity;
import com.renrorel.cartoon.mvvm.view.activity.LoginPasswordActivityOINWAS20240226;

public final class ForgetPasswordSpan extends ClickableSpan {
   public final LoginPasswordActivityOINWAS20240226 activity;

   public ForgetPasswordSpan(LoginPasswordActivityOINWAS20240226 activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View widget) {
      // The flag is read on every click, so the span follows the activity's current state rather
      // than its state when the span was made.
      if (this.activity.forgetAllowed) {

         ActivityHolder activityHolder = ActivityHolder.INSTANCE;
         Bundle params1 = new Bundle();
         EditText etMobile = LoginPasswordActivityOINWAS20240226.getBinding(this.activity).etMobile;
         // Whatever is in the mobile field is passed under the key mobile, even an empty string.
         params1.putString("mobile", etMobile.getText().toString());
         activityHolder.startActivity(LoginForgetPasswordActivity.class, params1);
      } else {
         String forgetText = this.activity.getString(R.string.login_forget_password);
         // A null resource string yields an empty toast text; otherwise the text passes through
         // StringUtils.convert with "lf".
         String processed = forgetText != null ? StringUtils.convert(forgetText, "lf") : "";
         ToastUtils.show(processed);
      }
   }

   @Override
   public void updateDrawState(TextPaint ds) {
      // Keeps the default text look: no link colour or underline.
   }
}
