/*
 * Drives the profile edit screen against a local StubServer after a WeChat sign-in, and checks
 * both what the screen shows and what the server then stores. Each test resets the process, starts
 * the server and Main, and signs in by posting event 106. Only then does it register itself on the
 * EventBus, so events holds only the codes posted afterwards. The edit screen is built last, so it
 * opens with the signed-in user. Saves are confirmed by reading the user straight from the
 * repository.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SetUpEditActivityOINWAS20240226;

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
import app.home.ui.MineBindingKt;
import app.home.ui.MineFragment;
import app.state.AppGlobals;
import stub.server.StubServer;

/**
 * Edit profile against the server stand-in. The Mine tab that opens it is not built yet, so the
 * tests start it as that tab does.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private StubServer server;
    private MainActivityOINWAS20240226 main;
    /**
     * Codes of each ErrorEvent posted while this test is registered, in arrival order; the checks
     * for 111 read this list.
     */
    private final List<Integer> events = new ArrayList<>();
    private SetUpEditActivityOINWAS20240226 edit;

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        main = Robolectric.buildActivity(MainActivityOINWAS20240226.class).setup().get();
        EventBus.getDefault().post(new ErrorEvent<>(106, "wx-edit-user"));
        await("signed in by WeChat", () -> AppGlobals.userInfo != null);
        // Registered only after sign-in, so codes posted while signing in never reach events and
        // the refusal check for 111 starts from an empty list.
        EventBus.getDefault().register(this);
        edit = Robolectric.buildActivity(SetUpEditActivityOINWAS20240226.class).setup().get();
    }

    @After
    public void stop() {
        // Unregistering keeps this instance from receiving another test's events on the shared
        // bus.
        EventBus.getDefault().unregister(this);
        main.finish();
        server.stop();
    }

    @Subscribe
    public void onEvent(ErrorEvent<Object> event) {
        events.add(event.code);
    }

    private static UserInfo serverUser() {
        // Blocks until the repository's first answer arrives, so the result is what the server
        // holds rather than the app's cached AppGlobals.userInfo.
        return new UserRepositoryImpl().fetchCurrentUser().blockingFirst().getData();
    }

    /** A saved nickname reaches the server, and Mine asks for the user again (111) and shows it. */
    @Test
    public void editTheNickname() throws Exception {
        main.bottomNav.getChildAt(2).performClick();
        // Looked up after the click, since the Mine fragment is found in R.id.content only once
        // that tab is chosen.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(AppGlobals.userInfo.getUsername(), edit.binding.inputOne.getText().toString());
        View save = edit.binding.includedBar.subtitleText;
        // Save stays hidden while the text matches the loaded name; typing a change is expected to
        // show it.
        assertEquals(View.GONE, save.getVisibility());

        edit.binding.inputOne.setText("新 昵称");
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        awaitToast("保存成功");
        assertTrue(events.contains(111));
        // The typed space is expected to be gone in what the server stores.
        assertEquals("新昵称", serverUser().getUsername());
        await("Mine shows it", () -> "新昵称".contentEquals(MineBindingKt.getTvNackName(mine.binding).getText()));
    }

    /** Rules: a too-long nickname is refused with the server's reason; picking a gender saves it at once; the ID copies. */
    @Test
    public void profileRules() throws Exception {
        // Twenty-one characters, one over the limit the refusal toast names, so the save must
        // fail, post no 111 and leave the screen open.
        edit.binding.inputOne.setText("一二三四五六七八九十一二三四五六七八九十一");
        edit.binding.includedBar.subtitleText.performClick();
        awaitToast("昵称最多20个字");
        assertFalse(events.contains(111));
        assertFalse(edit.isFinishing());

        edit.binding.inputOne.setText(AppGlobals.userInfo.getUsername());
        edit.binding.labelThree.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_girl).performClick();
        // No save tap here: choosing the option in the dialog alone is expected to save and post
        // 111, and 2 is the sex value the server then holds.
        await("gender saved", () -> events.contains(111));
        assertEquals(2, serverUser().getSex());

        edit.binding.labelOne.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the ID row is expected to put the user's idnumber on the clipboard as the first
        // clip item.
        assertEquals(AppGlobals.userInfo.getIdnumber(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        awaitToast("复制成功");
    }
}
