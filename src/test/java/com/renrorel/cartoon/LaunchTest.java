/*
 * Checks the start path from Launcher through Splash to Main, both with a StubServer running and
 * without one, and the Launcher's trimming of stored reading history. Each step builds the next
 * activity from the intent the previous one started, which awaitNextStarted finds. followToMain
 * carries that chain from Splash's intent to a shown Main. Only the tests that need the server
 * start it, so stopServer checks for null.
 */
package com.renrorel.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renrorel.cartoon.mvvm.model.bean.Config;
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistory;
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.renrorel.cartoon.mvvm.view.activity.LauncherActivity;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SplashRotationV2ActivityOINWAS20240226;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.cartoon.common.data.db.DaoManager;
import app.state.AppGlobals;
import stub.server.StubServer;

/** The start path: Launcher, then Splash, then Main, with and without the server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Drops statics left by earlier tests, such as the signed-in user and old EventBus
        // subscribers.
        LoginTest.newProcess();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Idles the main looper until the activity has started another one, and returns its intent. */
    static Intent awaitNextStarted(Activity activity) throws InterruptedException {
        // Up to 200 rounds. Each round runs the main looper's pending work, checks for a started
        // intent, then sleeps 50 ms so background work can post back. That gives about ten seconds
        // of sleeping before it fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off Robolectric's queue, so a later call
            // will not see it again.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        fail(activity.getClass().getSimpleName() + " started nothing");
        // fail throws, so this return only satisfies the compiler.
        return null;
    }

    /** From the launcher's started intent on: Splash starts Main, and Main shows its tabs. */
    static MainActivityOINWAS20240226 followToMain(Intent splashIntent) throws InterruptedException {
        assertEquals(SplashRotationV2ActivityOINWAS20240226.class.getName(), splashIntent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashRotationV2ActivityOINWAS20240226.class, splashIntent).setup().get();
        Intent mainIntent = awaitNextStarted(splash);
        assertEquals(MainActivityOINWAS20240226.class.getName(), mainIntent.getComponent().getClassName());
        MainActivityOINWAS20240226 main = Robolectric.buildActivity(MainActivityOINWAS20240226.class, mainIntent).setup().get();
        assertEquals(3, main.bottomNav.getChildCount());
        // Main is expected to open with the first of its three bottom tabs selected.
        assertEquals(0, main.bottomNav.getSelectedIndex());
        return main;
    }

    @Test
    public void launchSavesTheServerConfigAndReachesMain() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // A fresh config and a null cachedTitle, so the values checked below can only come from
        // this launch.
        AppGlobals.config = new Config();
        AppGlobals.cachedTitle = null;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = awaitNextStarted(launcher);

        assertEquals("1", AppGlobals.config.getCoMember());
        String saved = launcher.getSharedPreferences("config", 0).getString("config", null);
        assertNotNull(saved);
        // The config is expected to be stored as JSON text under the key config in the config
        // preferences file.
        assertTrue(saved, saved.contains("\"coMember\":\"1\""));
        assertTrue(launcher.isFinishing());
        // The location arrives separately from the start of Splash, so it is polled for up to 100
        // rounds of 50 ms.
        for (int i = 0; i < 100 && AppGlobals.cachedTitle == null; i++) Thread.sleep(50);
        assertEquals("Guangdong", AppGlobals.cachedTitle);
        assertEquals("Shenzhen", AppGlobals.cachedString);
        followToMain(next);
    }

    @Test
    public void withoutTheServerTheLauncherToastsAndStillReachesMain() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // No server was started here, so the config request fails, yet the launcher still starts
        // Splash.
        Intent next = awaitNextStarted(launcher);

        assertEquals("获取漫画内容失败，建议尝试重启APP！", ShadowToast.getTextOfLatestToast());
        followToMain(next);
    }

    @Test
    public void afterTheNewUserPeriodTheSplashAsksForAnAdAndGoesOnWithoutOne() throws Exception {
        Intent splashIntent = new Intent(RuntimeEnvironment.getApplication(), SplashRotationV2ActivityOINWAS20240226.class);
        // Records the protection start as twice adDelayed ago, so the elapsed time is past
        // adDelayed whatever that value is.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppGlobals.HEALTHY_PROTECT_INTERVAL, 0).edit()
                .putLong(AppGlobals.HEALTHY_PROTECT_INTERVAL, System.currentTimeMillis() - 2 * AppGlobals.ConFig.adDelayed)
                .commit();
        followToMain(splashIntent);
    }

    @Test
    public void launchTrimsStoredHistoryToTheNewest200() throws Exception {
        DtoComicHistoryDao dao = DaoManager.daoSession.getDtoComicHistoryDao();
        // 230 rows with update times 1000 to 1229, so comic0 is the oldest, and trimming to 200
        // should remove comic0 through comic29.
        for (int i = 0; i < 230; i++) {
            dao.insert(new DtoComicHistory("comic" + i, "name", "cover", i % 2 == 0 ? "" : AppGlobals.token,
                    "ch", "chapter", 0, 1, 1000L + i));
        }
        // A row for another user, older than all the others, which the trim is expected to leave
        // alone.
        dao.insert(new DtoComicHistory("other", "name", "cover", "someone-else", "ch", "chapter", 0, 1, 1L));

        // No wait follows, so the trim is expected to be finished when setup returns.
        Robolectric.buildActivity(LauncherActivity.class).setup();

        List<DtoComicHistory> left = dao.queryBuilder().orderAsc(DtoComicHistoryDao.Properties.UpdateTime).list();
        // The 200 newest of the 230 plus the other user's row. Sorted by update time, that row
        // (time 1) comes first and comic30 (time 1030) second.
        assertEquals(201, left.size());
        assertEquals("other", left.get(0).getId());
        assertEquals("comic30", left.get(1).getId());
    }
}
