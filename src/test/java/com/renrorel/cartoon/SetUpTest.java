/*
 * Exercises the settings activity under Robolectric against a StubServer: the auto-buy switch,
 * sign-out, the update dialog and where each row leads. start builds Main, posts ErrorEvent 106 on
 * EventBus and waits for AppGlobals.userInfo, and only then registers this test as a subscriber,
 * so events collects only codes posted after sign-in. Each test opens a new settings activity
 * through openSettings and checks both the screen and the server's copy of the user, read through
 * UserRepositoryImpl. stop unregisters from EventBus before finishing Main and stopping the
 * server.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renrorel.cartoon.mvvm.view.activity.AboutActivity;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SafeActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SetUpActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.TeenagerActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WebViewActivityOINWAS20240226;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.cartoon.api.ConfigRepositoryImpl;
import app.cartoon.api.UserRepositoryImpl;
import app.dialog.UpdateDialog;
import com.renrorel.cartoon.mvvm.model.bean.Config;
import app.core.event.ErrorEvent;
import app.state.AppGlobals;
import stub.server.StubServer;

/**
 * The settings page against the server stand-in: the auto-buy switch, sign-out and the update. The Mine tab
 * that opens it is not built yet, so the tests start it as that tab does.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpTest {
    private StubServer server;
    private MainActivityOINWAS20240226 main;
    /**
     * Code of every ErrorEvent delivered to onEvent; signOutClearsTheSavedUser looks for 107 here.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        main = Robolectric.buildActivity(MainActivityOINWAS20240226.class).setup().get();
        // The tests rely on this event to sign a user in; the await below holds until
        // AppGlobals.userInfo is set.
        EventBus.getDefault().post(new ErrorEvent<>(106, "wx-settings-user"));
        await("signed in by WeChat", () -> AppGlobals.userInfo != null);
        // Registered only after sign-in, so the sign-in's own events are not recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // EventBus.getDefault is shared by every test in the process, so a subscriber left
        // registered would keep receiving events from later tests.
        EventBus.getDefault().unregister(this);
        main.finish();
        server.stop();
    }

    @Subscribe
    public void onEvent(ErrorEvent<Object> event) {
        // Only the code is kept, since the tests look only at which codes were posted.
        events.add(event.code);
    }

    private static SetUpActivityOINWAS20240226 openSettings() {
        return Robolectric.buildActivity(SetUpActivityOINWAS20240226.class).setup().get();
    }

    /** The user's auto_buy as the stand-in keeps it (my/ref_user). */
    private static int serverAutoBuy() {
        // Asks the server rather than AppGlobals, so the test sees the value the switch actually
        // stored.
        return new UserRepositoryImpl().fetchCurrentUser().blockingFirst().getData().getAuto_buy();
    }

    @Test
    public void autoBuySwitchChangesTheSettingOnTheServer() throws Exception {
        SetUpActivityOINWAS20240226 settings = openSettings();
        // A newly signed-in user starts with auto-buy off and the user's name shown.
        assertFalse(settings.binding.switchView.isChecked());
        assertEquals(AppGlobals.userInfo.getUsername(), settings.binding.nameText.getText().toString());

        settings.binding.switchView.performClick();
        // Each click flips the setting; the await holds until the reply updates
        // AppGlobals.userInfo, and only then is the server asked directly.
        await("auto-buy on", () -> AppGlobals.userInfo.getAuto_buy() == 1);
        assertEquals(1, serverAutoBuy());

        settings.binding.switchView.performClick();
        await("auto-buy off", () -> AppGlobals.userInfo.getAuto_buy() == 0);
        assertEquals(0, serverAutoBuy());
    }

    @Test
    public void signOutClearsTheSavedUser() throws Exception {
        Context app = main.getApplicationContext();
        // The saved user under key userInfo must exist before sign-out, or the later absence check
        // would prove nothing.
        assertTrue(app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).contains("userInfo"));
        // Kept so the old token can be tried again after sign-out.
        String token = AppGlobals.token;
        SetUpActivityOINWAS20240226 settings = openSettings();
        settings.findViewById(R.id.tv_logout).performClick();

        // Sign-out both clears userInfo and finishes the settings activity; the await holds for
        // both.
        await("signed out", () -> AppGlobals.userInfo == null && settings.isFinishing());
        assertFalse(app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).contains("userInfo"));
        assertEquals("", AppGlobals.token);
        assertFalse(AppGlobals.isLoggedIn);
        // Sign-out posts event 107, which onEvent records.
        assertTrue(events.contains(107));
        AppGlobals.token = token;
        // The old token now gets 401 from the server, so sign-out ends it there too; the token is
        // reset to empty afterwards.
        assertEquals(401, new UserRepositoryImpl().fetchCurrentUser().blockingFirst().getCode());
        AppGlobals.token = "";
    }

    @Test
    public void updateDownloadsTheApkForTheInstaller() throws Exception {
        // The launcher keeps the stand-in's config (about/config_v3) as this does.
        AppGlobals.config = new ConfigRepositoryImpl().fetchConfig().blockingFirst().getData();
        Config.Version version = AppGlobals.config.getVersion();
        SetUpActivityOINWAS20240226 settings = openSettings();
        settings.binding.versionRow.performClick();
        // The update dialog is a fragment added on the main looper; idling runs that pending
        // transaction so findFragmentByTag finds it under tag update.
        shadowOf(Looper.getMainLooper()).idle();
        UpdateDialog dialog = (UpdateDialog) settings.getSupportFragmentManager().findFragmentByTag("update");
        // The dialog shows the config version's title in countText.
        assertEquals(version.getTitle(), dialog.getBinding().countText.getText().toString());

        // Taken before the download starts, so its name and length can be compared with the
        // installer intent.
        java.io.File apk = dialog.getApkFile();
        dialog.getBinding().infoText.performClick();
        Intent[] install = new Intent[1];
        // Polls because the download finishes asynchronously; the assignment inside the lambda
        // keeps the intent it found.
        await("installer asked", () -> (install[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        // The APK reaches the installer as a content URI under the app's FileProvider authority
        // rather than as a file path.
        assertEquals("com.renrorel.cartoon.fileprovider", install[0].getData().getAuthority());
        // The downloaded file's length equals apkSize from the fetched config.
        assertEquals(version.getApkSize(), apk.length());
        assertTrue(install[0].getData().getPath().endsWith(apk.getName()));
    }

    /** Rules of the page's rows: signed in, the account row opens account security; signed out, it opens sign-in, and there is no switch or sign-out to use; the teenager row opens teenager mode, About its agreements. */
    @Test
    public void rowsFollowTheSignedInState() throws Exception {
        SetUpActivityOINWAS20240226 settings = openSettings();
        settings.binding.accountRow.performClick();
        next(settings, SafeActivityOINWAS20240226.class);
        settings.binding.privacyRow.performClick();
        next(settings, TeenagerActivityOINWAS20240226.class);
        settings.binding.aboutRow.performClick();
        AboutActivity about = next(settings, AboutActivity.class);
        about.getBinding().price.performClick();
        WebViewActivityOINWAS20240226 web = next(about, WebViewActivityOINWAS20240226.class);
        // About's price view opens the web page with the user-agreement URL passed in the url
        // extra.
        assertEquals(AppGlobals.userAgreementUrl, web.getIntent().getStringExtra("url"));

        // Signs out from the same settings screen, then opens a new one to see the signed-out
        // layout.
        settings.findViewById(R.id.tv_logout).performClick();
        await("signed out", () -> AppGlobals.userInfo == null);
        SetUpActivityOINWAS20240226 signedOut = openSettings();
        assertFalse(signedOut.binding.switchView.isEnabled());
        assertEquals(View.GONE, signedOut.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(main.getString(R.string.mine_login_or_register), signedOut.binding.nameText.getText().toString());
        signedOut.binding.accountRow.performClick();
        next(signedOut, LoginSmsActivityOINWAS20240226.class);
        // Opening sign-in from the account row signs nobody in.
        assertNull(AppGlobals.userInfo);
    }
}
