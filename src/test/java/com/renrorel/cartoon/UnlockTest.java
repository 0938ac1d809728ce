package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.awaitToast;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WalletActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.tools.utils.ClickChecker;
import app.cartoon.api.ComicApi;
import app.cartoon.api.UserRepositoryImpl;
import app.core.BaseApplication;
import app.core.event.ErrorEvent;
import app.state.AppGlobals;
import app.tools.core.util.ActivityHolder;
import stub.server.StubServer;

/**
 * Unlocking a locked chapter in the reader (buy with coins, recharge, the reward-ad unlock), through
 * the reader's own buy popup against the server stand-in. A new user starts with 100 coins; comic 11's
 * chapters 1103 and 1104 cost 30 each, comic 13's 1302 and 1303 cost 25 each.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private StubServer server;
    private MainActivityOINWAS20240226 main;

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        main = Robolectric.buildActivity(MainActivityOINWAS20240226.class).setup().get();
        // The reward ad keeps a three-second throttle on the shared last-click time.
        ClickChecker.lastClickTime = 0L;
    }

    @After
    public void stop() {
        main.finish();
        server.stop();
    }

    private void signIn(String mobile) throws InterruptedException {
        ShanYanUtils.INSTANCE.openLoginAuth(main);
        LoginSmsActivityOINWAS20240226 sms = next(main, LoginSmsActivityOINWAS20240226.class);
        sms.binding.etMobile.setText(mobile);
        sms.binding.tvSend.performClick();
        await("code sent", () -> server.smsCode(mobile) != null);
        sms.binding.etCode.setText(server.smsCode(mobile));
        sms.binding.tvLogin.performClick();
        await("signed in", sms::isFinishing);
    }

    /** Opens the reader on a chapter as the history list and the ad navigator start it (comicId, chapterId). */
    private ComicReadActivityOINWAS20240226 read(String comicId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivityOINWAS20240226.class);
        intent.putExtra("comicId", comicId);
        intent.putExtra("chapterId", chapterId);
        return Robolectric.buildActivity(ComicReadActivityOINWAS20240226.class, intent).setup().get();
    }

    private ComicReadActivityOINWAS20240226 awaitBuyPopup(ComicReadActivityOINWAS20240226 reader) throws InterruptedException {
        await("buy popup", () -> reader.getChapterBuyDialog() != null && reader.getChapterBuyDialog().dialog.isShowing());
        return reader;
    }

    private static boolean shows(ComicReadActivityOINWAS20240226 reader, String chapterId) {
        ChapterDetails details = reader.getChapterDetails();
        return details != null && chapterId.equals(details.getChapter_id()) && reader.getContentAdapter() != null
                && reader.getContentAdapter().getItemCount() > 0 && !reader.getChapterBuyDialog().dialog.isShowing();
    }

    private int coins() {
        return new UserRepositoryImpl().fetchCurrentUser().blockingFirst().getData().getScore();
    }

    @Test
    public void aLockedChapterIsBoughtOnceWithCoins() throws InterruptedException {
        signIn("13800000301");
        ComicReadActivityOINWAS20240226 reader = awaitBuyPopup(read("11", "1103"));
        reader.getChapterBuyDialog().getBinding().countText.performClick();
        await("chapter bought and read", () -> reader.getChapterDetails() != null
                && "1103".equals(reader.getChapterDetails().getChapter_id())
                && reader.getCurrentChapterList().is_buy() == 1);
        assertEquals(70, coins());
        // Bought once: opening it again reads it without asking and spends nothing more.
        ComicReadActivityOINWAS20240226 again = read("11", "1103");
        await("read again", () -> again.getChapterDetails() != null && again.getContentAdapter().getItemCount() > 0);
        assertTrue(again.getChapterBuyDialog() == null || !again.getChapterBuyDialog().dialog.isShowing());
        assertEquals(70, coins());
    }

    @Test
    public void theRewardAdUnlocksTheChapter() throws InterruptedException {
        signIn("13800000302");
        ComicReadActivityOINWAS20240226 reader = awaitBuyPopup(read("11", "1104"));
        // The popup's free unlock plays a rewarded ad; the stand-in reports it watched to the end.
        reader.getChapterBuyDialog().getBinding().dismissView.performClick();
        awaitToast("解锁成功");
        await("unlocked chapter read", () -> shows(reader, "1104"));
        assertEquals("no coins spent", 100, coins());
    }

    /** Rule case of the buy popup: short of coins, its buy button opens the wallet and buys nothing. */
    @Test
    public void withoutCoinsTheBuyPopupRecharges() throws InterruptedException {
        signIn("13800000303");
        ComicApi api = BaseApplication.retrofit.create(ComicApi.class);
        api.buyChapter("11", "1103").blockingFirst();
        api.buyChapter("11", "1104").blockingFirst();
        api.buyChapter("13", "1302").blockingFirst();
        assertEquals(15, coins());
        ComicReadActivityOINWAS20240226 reader = awaitBuyPopup(read("13", "1303"));
        // The coins were spent outside this screen: event 131 has the reader refresh the user.
        EventBus.getDefault().post(new ErrorEvent<>(131, null));
        await("balance refreshed", () -> AppGlobals.userInfo.getScore() == 15);
        // Screens are started from the screen the app holds as current.
        Activity current = ActivityHolder.INSTANCE.currentActivity();
        reader.getChapterBuyDialog().getBinding().countText.performClick();
        next(current, WalletActivityOINWAS20240226.class);
        assertEquals(15, coins());
        assertEquals("not bought", 0, reader.getCurrentChapterList().is_buy());
    }
}
