/*
 * Drives the account-security screen and the screens it opens through Robolectric, against a
 * StubServer started anew for each test. Each test signs in a new user first. It does so either by
 * posting an ErrorEvent with code 106 and a WeChat code on the default EventBus, or through the
 * SMS sign-in screen. It then opens the security screen and waits for its score text before
 * clicking its rows. After a sub-screen finishes, the test pauses and resumes the security
 * controller before checking what the screen shows. Results are also checked against the server's
 * recorded SMS codes, toasts and AppGlobals.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.awaitToast;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renrorel.cartoon.mvvm.view.activity.LoginPasswordActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SafeActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SafeBindMobileActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SafeCancelActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SafeChangeBindMobileActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SafeChangePasswordActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.event.ErrorEvent;
import app.state.AppGlobals;
import stub.server.StubServer;
import unnamed.LoginEntryClickListener;

/**
 * The account-security page and the screens it opens, against the server stand-in: binding a
 * mobile, changing the bound one, setting and changing the password, cancelling the account. The
 * tests start it as the settings page's account row does.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeTest {
    /**
     * Started per test on the default port; tests read the SMS codes it recorded for a mobile from
     * it.
     */
    private StubServer server;
    private MainActivityOINWAS20240226 main;
    /**
     * Kept so a test can pause and resume the security screen after a sub-screen closes.
     */
    private ActivityController<SafeActivityOINWAS20240226> safeController;
    private SafeActivityOINWAS20240226 safe;

    @Before
    public void start() throws Exception {
        // Runs before the server starts and before Main is built, so both begin on the state it
        // leaves.
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // Main is fully set up before any test step; the password sign-in later starts from it.
        main = Robolectric.buildActivity(MainActivityOINWAS20240226.class).setup().get();
    }

    @After
    public void stop() {
        main.finish();
        server.stop();
    }

    /** Signs a new user in with WeChat (no mobile bound), as Main does, and opens account security. */
    private void openSafeAsWeChatUser(String wxCode) throws InterruptedException {
        // Completion is seen only by AppGlobals.userInfo becoming non-null; each test passes its
        // own WeChat code.
        EventBus.getDefault().post(new ErrorEvent<>(106, wxCode));
        await("signed in by WeChat", () -> AppGlobals.userInfo != null);
        openSafe();
    }

    /** Opens account security for the user shown by the page; waits for its answer. */
    private void openSafe() throws InterruptedException {
        // Built with no intent extras, the way the settings row starts it.
        safeController = Robolectric.buildActivity(SafeActivityOINWAS20240226.class).setup();
        safe = safeController.get();
        // An empty score text means the security info has not arrived yet, so no row is clicked
        // before it does.
        await("safe info", () -> safe.binding.scoreText.getText().length() > 0);
    }

    /** Signs a new user in by SMS through the sign-in screen and opens account security. */
    private void openSafeAsSmsUser(String mobile) throws InterruptedException {
        ShanYanUtils.INSTANCE.openLoginAuth(main);
        LoginSmsActivityOINWAS20240226 sms = next(main, LoginSmsActivityOINWAS20240226.class);
        sms.binding.etMobile.setText(mobile);
        sms.binding.tvSend.performClick();
        // The sent toast is awaited before the code is read from the server, so a code is on
        // record by then.
        awaitToast("验证码已发送");
        sms.binding.etCode.setText(server.smsCode(mobile));
        sms.binding.tvLogin.performClick();
        // The SMS screen finishing is what marks sign-in as complete.
        await("signed in", sms::isFinishing);
        openSafe();
    }

    /** The new mobile is shown, and Main's Mine tab asks for the user again (117), so a password code goes to it. */
    @Test
    public void changingTheBoundMobileAfterTheBoundOneProvesItself() throws Exception {
        // The third bottom-nav child is selected before signing in, so Main's Mine tab is showing
        // while the mobile changes.
        main.bottomNav.getChildAt(2).performClick();
        openSafeAsSmsUser("13800000041");
        safe.binding.sideLayout.performClick();
        SafeChangeBindMobileActivityOINWAS20240226 change = next(safe, SafeChangeBindMobileActivityOINWAS20240226.class);
        // The bound mobile is shown masked, with its middle four digits starred, and the
        // new-mobile field stays hidden in this first step.
        await("bound mobile shown", () -> "138****0041".contentEquals(change.binding.secondInput.getText()));
        assertEquals(View.GONE, change.binding.firstInput.getVisibility());

        // The same three controls serve both steps: secondLabel sends a code, thirdInput takes it,
        // and firstLabel submits. The first pass proves the bound mobile, which reveals firstInput
        // for the new one.
        change.binding.secondLabel.performClick();
        await("code sent to the bound mobile", () -> server.smsCode("13800000041") != null);
        change.binding.thirdInput.setText(server.smsCode("13800000041"));
        change.binding.firstLabel.performClick();
        await("new mobile asked for", () -> change.binding.firstInput.getVisibility() == View.VISIBLE);

        change.binding.firstInput.setText("13800000042");
        change.binding.secondLabel.performClick();
        await("code sent to the new mobile", () -> server.smsCode("13800000042") != null);
        change.binding.thirdInput.setText(server.smsCode("13800000042"));
        change.binding.firstLabel.performClick();
        await("changed", change::isFinishing);

        // Resuming the security screen makes it show the new mobile, again masked.
        safeController.pause().resume();
        await("new mobile shown", () -> "138****0042".contentEquals(safe.binding.nameText.getText()));
        await("the user's new mobile", () -> "13800000042".equals(AppGlobals.userInfo.getMobile()));
    }

    @Test
    public void settingAndChangingThePasswordThenSigningInWithIt() throws Exception {
        openSafeAsSmsUser("13800000031");
        assertEquals(safe.getString(R.string.safe_not_set), safe.binding.levelText.getText().toString());

        safe.binding.bodyLayout.performClick();
        SafeChangePasswordActivityOINWAS20240226 set = next(safe, SafeChangePasswordActivityOINWAS20240226.class);
        assertEquals(View.GONE, set.binding.codeInput.getVisibility());
        // Five characters are refused with a toast; "secret-11", with nine, is accepted.
        set.binding.etRegiginput.setText("12345");
        set.binding.titleText.performClick();
        awaitToast("密码至少6位");
        set.binding.etRegiginput.setText("secret-11");
        set.binding.titleText.performClick();
        await("password set", set::isFinishing);
        safeController.pause().resume();
        // After resuming, the level text changes from the not-set string to the set string.
        await("password shown as set", () -> safe.getString(R.string.safe_set).contentEquals(safe.binding.levelText.getText()));

        safe.binding.bodyLayout.performClick();
        SafeChangePasswordActivityOINWAS20240226 change = next(safe, SafeChangePasswordActivityOINWAS20240226.class);
        // The toast count is taken before the click, so the wait below only accepts a toast shown
        // after it.
        int toasts = ShadowToast.shownToastCount();
        change.binding.tabLeft.performClick();
        // The sent toast is awaited, so that it cannot come after the refusal's.
        await("code sent", () -> ShadowToast.shownToastCount() > toasts && server.smsCode("13800000031") != null
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The send control is disabled once the code has gone out.
        assertFalse(change.binding.tabLeft.isEnabled());
        String code = server.smsCode("13800000031");
        change.binding.etRegiginput.setText("secret-22");
        // The wrong code is picked so it can never equal the real one: "111111" if the real code
        // is "000000", otherwise "000000".
        change.binding.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        change.binding.titleText.performClick();
        awaitToast("验证码错误");
        change.binding.codeInput.setText(code);
        change.binding.titleText.performClick();
        await("password changed", change::isFinishing);

        // Clearing the user and token signs out locally, so the password sign-in starts from no
        // user.
        AppGlobals.userInfo = null;
        AppGlobals.token = "";
        // The listener is called directly with the bottom nav as its view, starting password
        // sign-in from Main.
        LoginEntryClickListener.PASSWORD_LOGIN.onClick(main.bottomNav);
        LoginPasswordActivityOINWAS20240226 login = next(main, LoginPasswordActivityOINWAS20240226.class);
        login.binding.etMobile.setText("13800000031");
        // The old password is refused with a toast, which proves the change reached the server.
        login.binding.etPassword.setText("secret-11");
        login.binding.tvLogin.performClick();
        awaitToast("账号或密码错误");
        login.binding.etPassword.setText("secret-22");
        login.binding.tvLogin.performClick();
        await("signed in with the new password", login::isFinishing);
        assertEquals("13800000031", AppGlobals.userInfo.getMobile());
    }

    @Test
    public void bindingAMobileWithTheIssuedCode() throws Exception {
        openSafeAsWeChatUser("wx-bind-1");
        // A WeChat user has no mobile, so only the bind row shows and the change-mobile row is
        // hidden.
        assertEquals(View.VISIBLE, safe.binding.headerLayout.getVisibility());
        assertEquals(View.GONE, safe.binding.sideLayout.getVisibility());

        safe.binding.headerLayout.performClick();
        SafeBindMobileActivityOINWAS20240226 bind = next(safe, SafeBindMobileActivityOINWAS20240226.class);
        // Five digits are refused as a mobile number, with a toast.
        bind.binding.etSearch.setText("12345");
        bind.binding.tvEdit.performClick();
        awaitToast("请输入正确的手机号");

        bind.binding.etSearch.setText("13800000021");
        bind.binding.tvEdit.performClick();
        awaitToast("验证码已发送");
        // The send control is disabled once the code has gone out.
        assertFalse(bind.binding.tvEdit.isEnabled());
        String code = server.smsCode("13800000021");
        // As in the password test, the wrong code always differs from the real one.
        bind.binding.etInput.setText(code.equals("000000") ? "111111" : "000000");
        bind.binding.tvPost.performClick();
        awaitToast("验证码错误");
        // On a wrong code the bind screen stays open.
        assertFalse(bind.isFinishing());

        bind.binding.etInput.setText(code);
        bind.binding.tvPost.performClick();
        await("bound", bind::isFinishing);

        safeController.pause().resume();
        await("mobile shown", () -> "138****0021".contentEquals(safe.binding.nameText.getText()));
        // Once a mobile is bound, the two rows swap: bind hidden, change shown.
        assertEquals(View.GONE, safe.binding.headerLayout.getVisibility());
        assertEquals(View.VISIBLE, safe.binding.sideLayout.getVisibility());
    }

    @Test
    public void cancellingRefusesAShortReasonThenCancelsAfterConfirming() throws Exception {
        openSafeAsWeChatUser("wx-cancel-1");
        safe.binding.bottomLayout.performClick();
        SafeCancelActivityOINWAS20240226 cancel = next(safe, SafeCancelActivityOINWAS20240226.class);

        // Seven characters inside spaces are refused with a toast, and no confirm dialog is
        // opened.
        cancel.binding.inputField.setText("  1234567  ");
        cancel.binding.labelText.performClick();
        awaitToast(cancel.getString(R.string.input_correct_password));
        assertNull(ShadowDialog.getLatestDialog());

        cancel.binding.inputField.setText("不再需要这个账号了");
        cancel.binding.labelText.performClick();
        // A reason long enough opens an AlertDialog, and its positive button confirms the
        // cancellation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("cancelled", cancel::isFinishing);
        awaitToast(cancel.getString(R.string.logout_account_success_text));

        // After cancelling, every place that held the session is cleared: no user, empty token,
        // not logged in, and no stored userInfo preference.
        assertNull(AppGlobals.userInfo);
        assertEquals("", AppGlobals.token);
        assertFalse(AppGlobals.isLoggedIn);
        // The LiveData still holds a value: code 200 with null data.
        assertEquals(200, AppGlobals.userInfoLiveData.getValue().getCode());
        assertNull(AppGlobals.userInfoLiveData.getValue().getData());
        assertNull(cancel.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userInfo", null));
    }
}
