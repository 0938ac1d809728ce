/*
 * Tests turning privacy mode on and off, and the rules that refuse it, under Robolectric against a
 * local StubServer. signIn posts an ErrorEvent with code 106 and a user id on the default EventBus
 * and waits for AppGlobals.userInfo, without going through the SMS screen. The on path runs the
 * mode screen, the password screen and the reconfirm screen; the off path runs the close screen.
 * Each result is checked both on the server, through fetchCurrentUser's privacyMode, and on the
 * mode screen's title. Recorded ErrorEvent codes show the last two posted when the mode turns on.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.awaitToast;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.PrivacyCloseActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.PrivacyModeActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.PrivacyPasswordActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.PrivacyPasswordReconfirmActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SpecialEventActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.cartoon.api.UserRepositoryImpl;
import app.core.event.ErrorEvent;
import app.state.AppGlobals;
import stub.server.StubServer;

/**
 * Privacy mode against the server stand-in: on with a confirmed 4-digit password, off only with
 * it. The Mine tab that opens it is not built yet, so the tests start it as that tab does (form "0").
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private StubServer server;
    private MainActivityOINWAS20240226 main;
    /**
     * Codes in posting order; privacyModeOnAndOff reads the last two entries, so order matters
     * here.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // voucherDetail is cleared before and after each test because signedOutTheDialogOffersVip
        // sets it, and the signed-out dialog's target depends on it.
        AppGlobals.voucherDetail = null;
        main = Robolectric.buildActivity(MainActivityOINWAS20240226.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        AppGlobals.voucherDetail = null;
        main.finish();
        server.stop();
    }

    @Subscribe
    public void onEvent(ErrorEvent<Object> event) {
        events.add(event.code);
    }

    private void signIn() throws InterruptedException {
        EventBus.getDefault().post(new ErrorEvent<>(106, "wx-privacy-user"));
        await("signed in by WeChat", () -> AppGlobals.userInfo != null);
    }

    private static PrivacyModeActivityOINWAS20240226 openPrivacyMode() {
        Bundle extras = new Bundle();
        extras.putString("form", "0");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PrivacyModeActivityOINWAS20240226.class).putExtras(extras);
        return Robolectric.buildActivity(PrivacyModeActivityOINWAS20240226.class, intent).setup().get();
    }

    private static int serverPrivacyMode() {
        // Asks the server directly and blocks for the reply, so the check does not depend on the
        // screen; in these tests 1 means on and 0 means off.
        return new UserRepositoryImpl().fetchCurrentUser().blockingFirst().getData().getPrivacyMode();
    }

    @Test
    public void privacyModeOnAndOff() throws Exception {
        signIn();
        PrivacyModeActivityOINWAS20240226 mode = openPrivacyMode();
        assertEquals("隐私模式", mode.binding.titleText.getText().toString());

        // Signed in with the mode off, timeText opens the password screen; on each password
        // screen, clicking tvEyeIcon submits the digits typed.
        mode.binding.timeText.performClick();
        PrivacyPasswordActivityOINWAS20240226 password = next(mode, PrivacyPasswordActivityOINWAS20240226.class);
        password.binding.editText.setText("1234");
        password.binding.tvEyeIcon.performClick();
        PrivacyPasswordReconfirmActivityOINWAS20240226 reconfirm = next(password, PrivacyPasswordReconfirmActivityOINWAS20240226.class);
        reconfirm.binding.editText.setText("1234");
        reconfirm.binding.tvEyeIcon.performClick();
        // Both password screens must finish once the mode is on, and the last two codes posted
        // must be 132 then 135.
        await("mode on", () -> reconfirm.isFinishing() && password.isFinishing());
        assertEquals(List.of(132, 135), events.subList(events.size() - 2, events.size()));
        assertEquals(1, serverPrivacyMode());
        await("mode screen shows it on", () -> "已开启".equals(mode.binding.titleText.getText().toString()));

        // With the mode on, the same click opens the close screen instead, which takes the same
        // password.
        mode.binding.timeText.performClick();
        PrivacyCloseActivityOINWAS20240226 close = next(mode, PrivacyCloseActivityOINWAS20240226.class);
        close.binding.editText.setText("1234");
        close.binding.tvEyeIcon.performClick();
        await("mode off", close::isFinishing);
        assertEquals(0, serverPrivacyMode());
        await("mode screen shows it off", () -> "隐私模式".equals(mode.binding.titleText.getText().toString()));
    }

    /** Rules: a wrong password neither closes the mode nor the screen; a confirmation that differs sends nothing. */
    @Test
    public void wrongPasswordsAreRefused() throws Exception {
        signIn();
        PrivacyModeActivityOINWAS20240226 mode = openPrivacyMode();
        mode.binding.timeText.performClick();
        PrivacyPasswordActivityOINWAS20240226 password = next(mode, PrivacyPasswordActivityOINWAS20240226.class);
        password.binding.editText.setText("1234");
        password.binding.tvEyeIcon.performClick();
        PrivacyPasswordReconfirmActivityOINWAS20240226 reconfirm = next(password, PrivacyPasswordReconfirmActivityOINWAS20240226.class);
        reconfirm.binding.editText.setText("4321");
        reconfirm.binding.tvEyeIcon.performClick();
        // A confirmation that differs gives the mismatch toast and leaves the server at 0;
        // correcting it on the same screen then succeeds, so a mismatch does not close the screen.
        awaitToast("两次输入的密码不一致，请重新输入");
        assertEquals(0, serverPrivacyMode());
        reconfirm.binding.editText.setText("1234");
        reconfirm.binding.tvEyeIcon.performClick();
        await("mode on", reconfirm::isFinishing);

        // Built directly rather than from the mode screen; a wrong password must give the
        // wrong-password toast, keep the screen open and leave the server at 1.
        PrivacyCloseActivityOINWAS20240226 close = Robolectric.buildActivity(PrivacyCloseActivityOINWAS20240226.class).setup().get();
        close.binding.editText.setText("9999");
        close.binding.tvEyeIcon.performClick();
        awaitToast("密码错误");
        assertFalse(close.isFinishing());
        assertEquals(1, serverPrivacyMode());
    }

    /** Rules: signed out, the button offers VIP, or the special event when the user's voucher is of type 3. */
    @Test
    public void signedOutTheDialogOffersVip() throws Exception {
        PrivacyModeActivityOINWAS20240226 mode = openPrivacyMode();
        // Not signed in, the switch shows a dialog whose positive button starts the VIP screen
        // with form mineVipPrivacy.
        mode.binding.timeText.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Vip2ActivityOINWAS20240226 vip = next(mode, Vip2ActivityOINWAS20240226.class);
        assertEquals("mineVipPrivacy", vip.getIntent().getStringExtra("form"));

        // With a voucher of type 3 in AppGlobals, the same button starts the special event screen
        // instead, and nothing else is started after it.
        VoucherDetail voucher = new VoucherDetail();
        voucher.setType(3);
        AppGlobals.voucherDetail = voucher;
        mode.binding.timeText.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(mode, SpecialEventActivityOINWAS20240226.class);
        assertNull(shadowOf(mode).getNextStartedActivity());
    }
}
