/*
 * Exercises sign-in paths against a StubServer. It covers SMS sign-in reached through quick login,
 * password sign-in after a password reset, and the agreement link with its page's script bridge.
 * It also covers WeChat and one-click sign-in, which Main finishes from EventBus events. Its
 * static helpers are shared with the other test classes: newProcess resets statics, await polls
 * while advancing the main looper, next builds the activity that was started, and signIn registers
 * a user by SMS. Main is built after newProcess, so it subscribes to the fresh bus.
 */
package com.renrorel.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.renrorel.cartoon.mvvm.view.activity.LoginForgetPasswordActivity;
import com.renrorel.cartoon.mvvm.view.activity.LoginPasswordActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WalletActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WebViewActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.ui.JsBridge;
import app.comic.ui.WebViewLinkSpan;
import app.core.event.ErrorEvent;
import app.state.AppGlobals;
import app.tools.core.util.ActivityHolder;
import app.ui.base.BeanLiveData;
import app.ui.binding.LoginFormBinding;
import stub.server.StubServer;
import unnamed.LoginEntryClickListener;

/** Sign-in and the agreement page, through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;
    private MainActivityOINWAS20240226 main;

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        main = Robolectric.buildActivity(MainActivityOINWAS20240226.class).setup().get();
    }

    @After
    public void stop() {
        main.finish();
        server.stop();
    }

    /**
     * Robolectric keeps statics from one test to the next, so the screens of earlier tests stay on the
     * EventBus and in ActivityHolder and answer this test's events (a sign-in refreshing the user, a
     * toast); a new process has neither, and no signed-in user.
     */
    static void newProcess() throws ReflectiveOperationException {
        // EventBus.getDefault() creates a bus when this static is null, so clearing it by
        // reflection drops every subscriber left from earlier tests.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ActivityHolder.activities.clear();
        AppGlobals.userInfo = null;
        AppGlobals.token = "";
        // A new LiveData leaves behind the observers that earlier screens attached.
        AppGlobals.userInfoLiveData = new BeanLiveData<>();
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Each of up to 200 rounds moves the main looper's clock 25 ms forward, running what falls
        // due. It then checks the condition and sleeps 25 ms of real time so network threads can
        // finish. That is about 5 s of looper time before it fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        fail("never: " + what);
    }

    static <A extends Activity> A next(Activity from, Class<A> cls) throws InterruptedException {
        // A one-element array lets the lambda store the intent it polls for, since locals used in
        // a lambda must be effectively final.
        Intent[] intent = new Intent[1];
        // The poll takes the intent off the queue, so an earlier started activity not yet taken
        // would be returned here and fail the class check.
        await(cls.getSimpleName() + " started", () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        // setup runs the activity through create, start and resume with the started intent.
        return Robolectric.buildActivity(cls, intent[0]).setup().get();
    }

    /** Signs a new user in as a new user would: SMS sign-in from quick login, with the issued code. */
    static void signIn(StubServer server, Activity from, String mobile) throws InterruptedException {
        // openLoginAuth is expected to land on the SMS screen.
        ShanYanUtils.INSTANCE.openLoginAuth(from);
        LoginSmsActivityOINWAS20240226 sms = next(from, LoginSmsActivityOINWAS20240226.class);
        sms.binding.etMobile.setText(mobile);
        sms.binding.tvSend.performClick();
        // smsCode gives the code the server issued for that number, and null until one is sent.
        await("code sent", () -> server.smsCode(mobile) != null);
        sms.binding.etCode.setText(server.smsCode(mobile));
        sms.binding.tvLogin.performClick();
        // The SMS screen finishing is taken as the sign that sign-in completed.
        await("signed in", sms::isFinishing);
    }

    static void awaitToast(String text) throws InterruptedException {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void typeAndSendCode(LoginFormBinding form, String mobile) throws InterruptedException {
        form.etMobile.setText(mobile);
        form.tvSend.performClick();
        awaitToast("验证码已发送");
    }

    /** Signs a new user in by SMS, as openLoginAuth leads there: a wrong code first, then the issued one. */
    private LoginSmsActivityOINWAS20240226 signInBySms(String mobile) throws InterruptedException {
        ShanYanUtils.INSTANCE.openLoginAuth(main);
        LoginSmsActivityOINWAS20240226 sms = next(main, LoginSmsActivityOINWAS20240226.class);
        LoginFormBinding form = sms.binding;

        // Five digits is not a valid mobile number, so the tap is refused before any code is
        // involved.
        form.etMobile.setText("12345");
        form.tvLogin.performClick();
        awaitToast("请输入正确的手机号");

        typeAndSendCode(form, mobile);
        String code = server.smsCode(mobile);
        // Picks a code that cannot be the issued one: if the server issued 000000 it types 111111,
        // otherwise 000000.
        form.etCode.setText(code.equals("000000") ? "111111" : "000000");
        form.tvLogin.performClick();
        awaitToast("验证码错误");
        assertNull(AppGlobals.userInfo);
        // A wrong code must leave the screen open and nobody signed in.
        assertTrue(!sms.isFinishing());

        form.etCode.setText(code);
        form.tvLogin.performClick();
        await("signed in", sms::isFinishing);
        return sms;
    }

    @Test
    public void smsLoginFromQuickLoginSignsInWithTheIssuedCode() throws Exception {
        signInBySms("13800000001");
        assertEquals("13800000001", AppGlobals.userInfo.getMobile());
        // The global token must equal the signed-in user's access token and must not be empty.
        assertEquals(AppGlobals.userInfo.getAccess_token(), AppGlobals.token);
        assertTrue(AppGlobals.token.length() > 0);
        assertTrue(AppGlobals.isLoggedIn);
        // The LiveData must carry the same user the globals hold.
        assertEquals(AppGlobals.userInfo, AppGlobals.userInfoLiveData.getValue().getData());
    }

    @Test
    public void forgottenPasswordThenSigningInWithTheNewOne() throws Exception {
        signInBySms("13800000002");
        // Signs out locally only; the user registered by SMS still exists on the server.
        AppGlobals.userInfo = null;
        AppGlobals.token = "";

        LoginEntryClickListener.PASSWORD_LOGIN.onClick(main.bottomNav);
        LoginPasswordActivityOINWAS20240226 login = next(main, LoginPasswordActivityOINWAS20240226.class);
        login.binding.etMobile.setText("13800000002");
        // No password was ever set for this SMS user, so this one is refused.
        login.binding.etPassword.setText("secret-1");
        login.binding.tvLogin.performClick();
        awaitToast("账号或密码错误");
        assertNull(AppGlobals.userInfo);

        Spanned forget = (Spanned) login.binding.tvForget.getText();
        // The first clickable span in the forgot text opens the reset screen, which must carry the
        // number already typed.
        forget.getSpans(0, forget.length(), ClickableSpan.class)[0].onClick(login.binding.tvForget);
        LoginForgetPasswordActivity reset = next(login, LoginForgetPasswordActivity.class);
        assertEquals("13800000002", reset.binding.etMobile.getText().toString());
        typeAndSendCode(reset.binding, "13800000002");
        reset.binding.etCode.setText(server.smsCode("13800000002"));
        reset.binding.etPassword.setText("new-secret");
        reset.binding.tvLogin.performClick();
        await("password reset", reset::isFinishing);
        // Resetting the password finishes that screen without signing anyone in.
        assertNull(AppGlobals.userInfo);

        // The login screen stays open under the reset screen and is reused with the new password.
        login.binding.etPassword.setText("new-secret");
        login.binding.tvLogin.performClick();
        await("signed in", login::isFinishing);
        assertEquals("13800000002", AppGlobals.userInfo.getMobile());
    }

    @Test
    public void agreementLinkOpensTheWebPage() throws Exception {
        ShanYanUtils.INSTANCE.openLoginAuth(main);
        LoginSmsActivityOINWAS20240226 sms = next(main, LoginSmsActivityOINWAS20240226.class);
        TextView agreement = sms.binding.tvAgreement;
        Spanned text = (Spanned) agreement.getText();
        // Clicks the first WebViewLinkSpan in the agreement text, as a tap on the link would.
        text.getSpans(0, text.length(), WebViewLinkSpan.class)[0].onClick(agreement);

        WebViewActivityOINWAS20240226 web = next(sms, WebViewActivityOINWAS20240226.class);
        // The agreement URL is built from the server's base URL, and the page's WebView must load
        // exactly that URL.
        assertEquals(server.baseUrl() + "user_agreement.html", AppGlobals.userAgreementUrl);
        assertEquals(AppGlobals.userAgreementUrl, shadowOf(web.binding.webView).getLastLoadedUrl());
        assertEquals(sms.getString(R.string.user_agreement), web.binding.tvTitle1.getText().toString());

        // The page's script calls JsBridge.skipActivity(3, ...): the wallet opens over the page.
        JsBridge bridge = (JsBridge) shadowOf(web.binding.webView).getJavascriptInterface("JsBridge");
        bridge.skipActivity(3, "", "");
        next(web, WalletActivityOINWAS20240226.class);
    }

    @Test
    public void mainFinishesWeChatAndOneClickSignIns() throws Exception {
        // Event 104 carries a one-click token; Main refuses it with a toast pointing to SMS
        // sign-in and signs nobody in.
        EventBus.getDefault().post(new ErrorEvent<>(104, "carrier-token"));
        awaitToast("一键登录不可用，请使用短信验证码登录");
        assertNull(AppGlobals.userInfo);

        // Event 106 carries a WeChat code; Main is expected to sign in with it and set the global
        // token.
        EventBus.getDefault().post(new ErrorEvent<>(106, "wx-code-1"));
        await("signed in by WeChat", () -> AppGlobals.userInfo != null);
        assertNotNull(AppGlobals.userInfo.getAccess_token());
        assertEquals(AppGlobals.userInfo.getAccess_token(), AppGlobals.token);
    }
}
