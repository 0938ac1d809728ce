package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.renrorel.cartoon.mvvm.view.activity.LauncherActivity;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.AppGlobals;
import app.ui.base.BeanLiveData;
import stub.server.StubServer;

/**
 * Messages: no menu row of the Mine tab reaches MessageActivity (its "消息中心" case has no title in
 * the menu list), so it is started by its class name once signed in through the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private StubServer server;
    private MainActivityOINWAS20240226 main;

    @Before
    public void start() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        AppGlobals.userInfo = null;
        AppGlobals.token = "";
        AppGlobals.userInfoLiveData = new BeanLiveData<>();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        main = LaunchTest.followToMain(LaunchTest.awaitNextStarted(launcher));
    }

    @After
    public void stop() {
        if (main != null) main.finish();
        if (server != null) server.stop();
    }

    @Test
    public void messagesAreListedAndClearedToRead() throws Exception {
        main.bottomNav.getChildAt(2).performClick();
        await("Mine shown", () -> main.findViewById(R.id.iv_avatar) != null);
        main.findViewById(R.id.iv_avatar).performClick();
        LoginSmsActivityOINWAS20240226 sms = next(main, LoginSmsActivityOINWAS20240226.class);
        sms.binding.etMobile.setText("13800000051");
        sms.binding.tvSend.performClick();
        await("code sent", () -> server.smsCode("13800000051") != null);
        sms.binding.etCode.setText(server.smsCode("13800000051"));
        sms.binding.tvLogin.performClick();
        await("signed in", sms::isFinishing);

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
        ListView system = messages.findViewById(R.id.lv_system);
        await("system messages listed", () -> system.getAdapter().getCount() > 0);
        assertTrue(((String) system.getAdapter().getItem(0)).startsWith("● "));
        messages.findViewById(R.id.tv_clear).performClick();
        await("all read", () -> system.getAdapter().getCount() > 0 && !((String) system.getAdapter().getItem(0)).startsWith("● "));
    }
}
