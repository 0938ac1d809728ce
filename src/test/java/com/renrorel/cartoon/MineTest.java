/*
 * Exercises the Mine tab of the main screen under Robolectric against a local StubServer: the
 * signed-out and signed-in headers, the menu rows, feedback and a pull-to-refresh gesture.
 * openMine taps bottom navigation child 2 and waits until the content container holds a
 * MineFragment. signIn opens the SMS screen from the avatar and completes it with the code the
 * server recorded. tapRow scrolls the menu so the row's holder exists before clicking it. Row
 * positions follow the menu order: 0 wallet, 1 service, 2 settings, 3 update, 4 feedback.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.awaitToast;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.cartoon.mvvm.view.activity.FeedbackActivity;
import com.renrorel.cartoon.mvvm.view.activity.LauncherActivity;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ServiceActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SetUpActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WalletActivityOINWAS20240226;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cartoon.api.UserRepositoryImpl;
import app.home.ui.MineBindingKt;
import app.home.ui.MineFragment;
import app.state.AppGlobals;
import stub.server.StubServer;

/** The Mine tab, reached through Main as the app starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private StubServer server;
    private MainActivityOINWAS20240226 main;

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The intent the launcher starts is handed to followToMain, which goes on from it to the
        // main screen.
        Intent splash = LaunchTest.awaitNextStarted(launcher);
        main = LaunchTest.followToMain(splash);
    }

    @After
    public void stop() {
        // The null checks let teardown run even if start failed part way.
        if (main != null) main.finish();
        if (server != null) server.stop();
    }

    /** Taps Main's Mine tab and returns its page. */
    private MineFragment openMine() throws InterruptedException {
        main.bottomNav.getChildAt(2).performClick();
        // A tab switch does not swap the fragment at once, so the container is polled until it
        // holds the Mine page before the cast below.
        await("Mine shown", () -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MineFragment);
        return (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private void signIn(String mobile) throws InterruptedException {
        // openMine is called again here, so the avatar click also works when another tab is
        // showing.
        openMine().binding.getRoot().findViewById(R.id.iv_avatar).performClick();
        LoginSmsActivityOINWAS20240226 sms = next(main, LoginSmsActivityOINWAS20240226.class);
        sms.binding.etMobile.setText(mobile);
        sms.binding.tvSend.performClick();
        await("code sent", () -> server.smsCode(mobile) != null);
        sms.binding.etCode.setText(server.smsCode(mobile));
        sms.binding.tvLogin.performClick();
        // The SMS screen finishing is the sign-in signal.
        await("signed in", sms::isFinishing);
    }

    /** Taps the menu row at this position. */
    private static void tapRow(MineFragment mine, int position) throws InterruptedException {
        RecyclerView rv = MineBindingKt.getRv(mine.binding);
        // Scrolling first makes the list bind a holder for a row that may be off screen;
        // findViewHolderForAdapterPosition returns null until layout catches up, hence the wait.
        rv.scrollToPosition(position);
        await("menu laid out", () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void mineShowsTheSignedInUsersNameAndCoins() throws Exception {
        signIn("13800000031");
        MineFragment mine = openMine();
        // The name is compared with AppGlobals.userInfo, so the wait ends once the page shows the
        // signed-in user.
        await("header filled", () -> MineBindingKt.getTvNackName(mine.binding).getText().toString()
                .equals(AppGlobals.userInfo.getUsername()));
        // Row 0's subtitle is the coin count, 100 for a new account on this server.
        assertEquals("100", mine.getMenuAdapter().items.get(0).getSubTitle());
        assertEquals("ID:" + AppGlobals.userInfo.getIdnumber(), MineBindingKt.getTvIdNumber(mine.binding).getText().toString());
        // A new user has no signature: the default text shows.
        assertEquals(main.getString(R.string.mine_signature), MineBindingKt.getTvIntroduction(mine.binding).getText().toString());
    }

    @Test
    public void signedOutTheAvatarAndTheServiceRowGoToSignIn() throws Exception {
        MineFragment mine = openMine();
        // Signed out, the name field shows the login-or-register text; the avatar and then row 1
        // must each start the SMS screen, checked by next in turn.
        assertEquals(main.getString(R.string.mine_login_or_register), MineBindingKt.getTvNackName(mine.binding).getText().toString());
        MineBindingKt.getIvAvatar(mine.binding).performClick();
        next(main, LoginSmsActivityOINWAS20240226.class);
        tapRow(mine, 1);
        next(main, LoginSmsActivityOINWAS20240226.class);
    }

    /** A pull down that starts on the header's title, which takes no touch, asks for the user again. */
    @Test
    public void aPullFromTheHeaderRefreshesTheUser() throws Exception {
        signIn("13800000035");
        MineFragment mine = openMine();
        // The repository call sends the new name to the server outside the page, and blockingFirst
        // waits for the reply, so only a refresh can bring the name into the header.
        new UserRepositoryImpl().submitFeedback("新名字", 0, "").blockingFirst();
        View spring = MineBindingKt.getSpringContainer(mine.binding);
        int[] springAt = new int[2];
        int[] titleAt = new int[2];
        spring.getLocationInWindow(springAt);
        mine.binding.getRoot().findViewById(R.id.tv_mine_title).getLocationInWindow(titleAt);
        // Coordinates are relative to the spring container: the title's window position minus the
        // container's, plus 2 pixels to land inside the title. With the title at (40, 120) and the
        // container at (0, 100), the touch lands at (42, 22).
        float x = titleAt[0] - springAt[0] + 2, y = titleAt[1] - springAt[1] + 2;
        // All events share one down time; moves of 100 and then 300 pixels downward at 50 ms steps
        // make the pull, and the up at the same point releases it.
        long now = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + 100, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y + 300, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y + 300, 0));
        // contentEquals compares against the CharSequence the view holds, without turning it into
        // a String first.
        await("the new name shown", () -> "新名字".contentEquals(MineBindingKt.getTvNackName(mine.binding).getText()));
    }

    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        signIn("13800000032");
        MineFragment mine = openMine();
        // Rows 0, 1 and 2 must open the wallet, service and settings screens, each checked by next
        // right after its tap.
        tapRow(mine, 0);
        next(main, WalletActivityOINWAS20240226.class);
        tapRow(mine, 1);
        next(main, ServiceActivityOINWAS20240226.class);
        tapRow(mine, 2);
        next(main, SetUpActivityOINWAS20240226.class);
    }

    @Test
    public void feedbackWithEmptyContentIsRefusedAndWithContentIsSent() throws Exception {
        signIn("13800000033");
        MineFragment mine = openMine();
        // Row 4 is feedback.
        tapRow(mine, 4);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        feedback.findViewById(R.id.tv_submit).performClick();
        // Submitting with no content must end in the missing-content toast, and the server's
        // feedback list must stay empty.
        awaitToast("缺少参数 content");
        assertTrue(server.feedback().isEmpty());
        ((android.widget.EditText) feedback.findViewById(R.id.et_content)).setText("翻页有点慢");
        feedback.findViewById(R.id.tv_submit).performClick();
        // The feedback screen finishing is the sent signal; the server then holds the text as its
        // first entry.
        await("feedback sent", feedback::isFinishing);
        assertEquals("翻页有点慢", server.feedback().get(0));
    }

    /** Rule cases: the VIP button signed out, the update row (config version 137, above 136), feedback signed out. */
    @Test
    public void mineRules() throws Exception {
        // Nobody signs in here, so the VIP button and the feedback row must both lead to the SMS
        // screen.
        MineFragment mine = openMine();
        MineBindingKt.getTvMyVip3(mine.binding).performClick();
        next(main, LoginSmsActivityOINWAS20240226.class);
        tapRow(mine, 4);
        next(main, LoginSmsActivityOINWAS20240226.class);
        // The new-version subtitle is checked before the tap, which must then add a fragment
        // tagged update.
        assertEquals("新版本提醒", mine.getMenuAdapter().items.get(3).getSubTitle());
        tapRow(mine, 3);
        await("update dialog shown", () -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
    }
}
