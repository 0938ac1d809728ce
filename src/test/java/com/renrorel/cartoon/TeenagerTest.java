/*
 * Drives teenager mode under Robolectric through the mode screen, password entry, reconfirmation
 * and the close screen, checking the private preference flag and the screen labels after each
 * step. The helpers next, await and awaitToast come from LoginTest; next is used here to get the
 * screen started from the one passed in, so the steps must follow the app's order of screens.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.awaitToast;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrorel.cartoon.mvvm.view.activity.TeenagerActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.TeenagerCloseActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.TeenagerPasswordActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.TeenagerPasswordReconfirmActivityOINWAS20240226;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Teenager mode through its four screens: on with a confirmed password, off only with that password. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerTest {

    /**
     * Reads the flag from the private file "teenagerStatus"; a missing key gives false, so a fresh
     * run counts as mode off.
     */
    private static boolean status(Context context) {
        return context.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).getBoolean("teenagerStatus", false);
    }

    @Test
    public void teenagerModeOnWithAConfirmedPasswordAndOffOnlyWithIt() throws Exception {
        TeenagerActivityOINWAS20240226 teenager = Robolectric.buildActivity(TeenagerActivityOINWAS20240226.class).setup().get();
        assertEquals(teenager.getString(R.string.ksad_tw_open), teenager.binding.timeText.getText().toString());

        teenager.binding.timeText.performClick();
        TeenagerPasswordActivityOINWAS20240226 password = next(teenager, TeenagerPasswordActivityOINWAS20240226.class);
        // With three digits the next button stays disabled, so the code needs four before
        // messageText can be tapped.
        password.binding.codeInput.setText("123");
        assertFalse(password.binding.messageText.isEnabled());
        password.binding.codeInput.setText("1234");
        password.binding.messageText.performClick();
        TeenagerPasswordReconfirmActivityOINWAS20240226 reconfirm =
                next(password, TeenagerPasswordReconfirmActivityOINWAS20240226.class);

        // A confirmation that differs from "1234" must raise the mismatch toast and leave the flag
        // off; tvEyeIcon acts as the submit button on this screen.
        reconfirm.binding.editText.setText("4321");
        reconfirm.binding.tvEyeIcon.performClick();
        awaitToast(teenager.getString(R.string.ksad_tw_passwordMismatch));
        assertFalse(status(teenager));

        reconfirm.binding.editText.setText("1234");
        reconfirm.binding.tvEyeIcon.performClick();
        // Both the reconfirm and the password screens have to finish, which hands control back to
        // the mode screen checked below.
        await("password confirmed", () -> reconfirm.isFinishing() && password.isFinishing());
        assertTrue(status(teenager));
        // The chosen code is stored as typed under "teenagerPassword"; the close screen below
        // accepts only that value.
        SharedPreferences saved = teenager.getSharedPreferences("teenagerPassword", Context.MODE_PRIVATE);
        assertEquals("1234", saved.getString("teenagerPassword", null));
        assertEquals(teenager.getString(R.string.ksad_tw_modeOpen), teenager.binding.titleText.getText().toString());

        teenager.binding.timeText.performClick();
        TeenagerCloseActivityOINWAS20240226 close = next(teenager, TeenagerCloseActivityOINWAS20240226.class);
        // A wrong code such as "0000" keeps the close screen open and the flag on.
        close.binding.editText.setText("0000");
        close.binding.tvEyeIcon.performClick();
        awaitToast("密码错误");
        assertTrue(status(teenager));
        assertFalse(close.isFinishing());

        close.binding.editText.setText("1234");
        close.binding.tvEyeIcon.performClick();
        // Once the right code finishes the close screen, the flag is off and both labels are back
        // to how the test found them.
        await("mode off", close::isFinishing);
        assertFalse(status(teenager));
        assertEquals(teenager.getString(R.string.ksad_tw_modeClose), teenager.binding.titleText.getText().toString());
        assertEquals(teenager.getString(R.string.ksad_tw_open), teenager.binding.timeText.getText().toString());
    }
}
