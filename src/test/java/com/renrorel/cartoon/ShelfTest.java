/*
 * Runs the Shelf tab and related Main behaviour under Robolectric against a StubServer. Each test
 * starts LauncherActivity and follows it to Main through LaunchTest, then reaches screens through
 * Main's bottom navigation, where children 0, 1 and 2 are the tabs this file taps. Tests that need
 * an account sign in through the SMS screen with the code read from the server, then follow comic
 * 11 on its details page and read a chapter, so the shelf, history and coupon have data to show.
 * Activities built directly are taken through pause, stop and destroy before the shelf is opened.
 * The download test fills the local download queue and runs DownloadService until the chapter's
 * status reaches 5, then stops the server to read offline.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.renrorel.cartoon.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.DownloadComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.DownloadListActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.LauncherActivity;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.widget.CouponFloatView;
import com.renrorel.cartoon.mvvm.view.fragment.ShelfCollectionFragment;
import com.renrorel.cartoon.mvvm.view.utils.download.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.cartoon.common.data.db.DaoManager;
import app.home.ui.HistoryFragment;
import app.home.ui.ShelfBindingKt;
import app.home.ui.ShelfFragment;
import app.home.ui.download.DownloadFragment;
import stub.server.StubServer;

/** The Shelf tab and Main's open-book view and floating coupon, reached through Main as the app starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    /** Comic 11 of the stand-in's catalogue; its chapter 1101 is free and has 3 pages. */
    private static final String COMIC = "11";
    /**
     * Set to null by the download test after stopping it early, so stop does not stop it twice.
     */
    private StubServer server;
    /**
     * Null if start fails before Main is reached, hence the check in stop.
     */
    private MainActivityOINWAS20240226 main;

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Main is built from the intent the launcher started, so it carries the app's startup
        // state.
        main = LaunchTest.followToMain(LaunchTest.awaitNextStarted(launcher));
    }

    @After
    public void stop() {
        if (main != null) main.finish();
        if (server != null) server.stop();
    }

    private ShelfFragment openShelf() throws InterruptedException {
        // Child 1 of the bottom navigation is the Shelf tab.
        main.bottomNav.getChildAt(1).performClick();
        // The tab swap completes asynchronously, so this waits until the content container holds a
        // ShelfFragment.
        await("Shelf shown", () -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ShelfFragment);
        return (ShelfFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Signs in through the Mine tab's avatar, as a signed-out user does. */
    private void signIn(String mobile) throws InterruptedException {
        // Child 2 is the Mine tab; its avatar exists only once that tab is shown.
        main.bottomNav.getChildAt(2).performClick();
        await("Mine shown", () -> main.findViewById(R.id.iv_avatar) != null);
        main.findViewById(R.id.iv_avatar).performClick();
        LoginSmsActivityOINWAS20240226 sms = next(main, LoginSmsActivityOINWAS20240226.class);
        sms.binding.etMobile.setText(mobile);
        sms.binding.tvSend.performClick();
        // Waits until the server has issued a code for this mobile, then types that code in.
        await("code sent", () -> server.smsCode(mobile) != null);
        sms.binding.etCode.setText(server.smsCode(mobile));
        sms.binding.tvLogin.performClick();
        // The SMS screen finishing marks a completed sign-in.
        await("signed in", sms::isFinishing);
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Polls until a holder is bound at the position, then returns its item view.
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theShelfListsAFollowedComicAndBatchUnfollowsItInEditMode() throws Exception {
        signIn("13800000041");
        openShelf();
        // Leaves the shelf for tab 0 while the comic is followed; openShelf below shows the shelf
        // again.
        main.bottomNav.getChildAt(0).performClick();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivityOINWAS20240226.class).putExtra("id", COMIC);
        ActivityController<ComicDetailsActivityOINWAS20240226> details = Robolectric.buildActivity(ComicDetailsActivityOINWAS20240226.class, intent).setup();
        // statusText shows the not-followed label once details load; rowOne toggles following, and
        // the label changes to followed.
        await("details shown", () -> "关注".contentEquals(details.get().binding.statusText.getText()));
        details.get().binding.rowOne.performClick();
        await("followed", () -> "已关注".contentEquals(details.get().binding.statusText.getText()));
        details.pause().stop().destroy();

        ShelfFragment shelf = openShelf();
        // Signed in, the shelf opens on tab 0, and fragments index 0 is the followed-comics list.
        assertEquals(0, shelf.getCurrentTab());
        ShelfCollectionFragment collection = (ShelfCollectionFragment) shelf.fragments.get(0);
        await("the followed comic listed", () -> collection.getAdapter().getItemCount() == 1);
        View edit = ShelfBindingKt.getTvEdit(shelf.binding);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        // The edit button is visible only while the list has an entry, and a click turns edit mode
        // on.
        assertTrue(shelf.getEditMode());
        // In edit mode a row tap checks the row instead of opening the comic.
        row(collection.requireView().findViewById(R.id.rv), 0).findViewById(R.id.ll_collection).performClick();
        assertTrue(collection.getAdapter().checkedStates.get(0));
        // tv_delete unfollows the checked rows; the list empties, edit mode ends, and the edit
        // button hides.
        collection.requireView().findViewById(R.id.tv_delete).performClick();
        await("unfollowed", () -> collection.getAdapter().getItemCount() == 0 && !shelf.getEditMode());
        assertEquals(View.GONE, edit.getVisibility());
    }

    /** Signed in, follows the comic from its details and reads its second chapter, as a reader does. */
    private void followAndReadSecondChapter(String mobile) throws InterruptedException {
        signIn(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivityOINWAS20240226.class).putExtra("id", COMIC);
        ActivityController<ComicDetailsActivityOINWAS20240226> details = Robolectric.buildActivity(ComicDetailsActivityOINWAS20240226.class, intent).setup();
        await("details shown", () -> "关注".contentEquals(details.get().binding.statusText.getText()));
        details.get().binding.rowOne.performClick();
        await("followed", () -> "已关注".contentEquals(details.get().binding.statusText.getText()));
        details.pause().stop().destroy();
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivityOINWAS20240226.class)
                .putExtra("comicId", COMIC).putExtra("chapterId", "1102");
        ActivityController<ComicReadActivityOINWAS20240226> reader = Robolectric.buildActivity(ComicReadActivityOINWAS20240226.class, read).setup();
        // A non-empty content adapter means the chapter's pages loaded.
        await("pages read", () -> reader.get().getContentAdapter() != null && reader.get().getContentAdapter().getItemCount() > 0);
        reader.pause().stop().destroy();
    }

    @Test
    public void aFollowedComicOpensThroughMainsOpenBookViewAtTheLastReadChapter() throws Exception {
        followAndReadSecondChapter("13800000044");
        ShelfFragment shelf = openShelf();
        ShelfCollectionFragment collection = (ShelfCollectionFragment) shelf.fragments.get(0);
        await("the followed comic listed", () -> collection.getAdapter().getItemCount() == 1);
        // Outside edit mode, a row tap opens the comic.
        row(collection.requireView().findViewById(R.id.rv), 0).findViewById(R.id.ll_collection).performClick();
        // The book opens over Main first; the reader starts when it has opened.
        assertEquals(View.VISIBLE, main.binding.openBookView.getVisibility());
        // Nothing has been started at this point; the reader is expected only after the open-book
        // view has played.
        assertNull(shadowOf(main).peekNextStartedActivity());
        ComicReadActivityOINWAS20240226 reader = next(main, ComicReadActivityOINWAS20240226.class);
        assertEquals(COMIC, reader.getIntent().getStringExtra("comicId"));
        assertEquals("1102", reader.getIntent().getStringExtra("chapterId"));
        // The open-book view hides again once the reader has started.
        assertEquals(View.GONE, main.binding.openBookView.getVisibility());
    }

    /** Main's floating coupon, shown when the reader broadcasts the signed-in user's voucher: its tap opens the VIP page, its close hides it for good. */
    @Test
    public void mainsFloatingCouponOpensTheVipPageAndCloses() throws Exception {
        followAndReadSecondChapter("13800000045");
        CouponFloatView coupon = main.binding.flCoupon;
        // The coupon appears only after the reader run has broadcast the signed-in user's voucher.
        await("coupon shown", () -> coupon.getVisibility() == View.VISIBLE);
        tap(coupon, coupon.mBinding.iv);
        next(main, Vip2ActivityOINWAS20240226.class);
        tap(coupon, coupon.mBinding.ivClose);
        await("coupon closed", () -> coupon.getVisibility() == View.GONE);
        // A later broadcast of the voucher leaves it closed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.core.event.ErrorEvent<>(136, new VoucherDetail()));
        // Still hidden right after the post, so the earlier close outlasts a new voucher.
        assertEquals(View.GONE, coupon.getVisibility());
    }

    /** A single tap on one of the coupon's images, as the finger gives it. */
    private static void tap(CouponFloatView coupon, View image) {
        // Down and up share one down time, with the up 50 ms later at the same point (1,1), so
        // onTouch sees a short press rather than a drag.
        long now = SystemClock.uptimeMillis();
        coupon.onTouch(image, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        coupon.onTouch(image, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void historyListsAReadComicAndContinuesIt() throws Exception {
        // Read while signed out; this run is what fills the history list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivityOINWAS20240226.class)
                .putExtra("comicId", COMIC).putExtra("chapterId", "1101");
        ActivityController<ComicReadActivityOINWAS20240226> reader = Robolectric.buildActivity(ComicReadActivityOINWAS20240226.class, intent).setup();
        await("pages read", () -> reader.get().getContentAdapter() != null && reader.get().getContentAdapter().getItemCount() > 0);
        reader.pause().stop().destroy();

        ShelfFragment shelf = openShelf();
        // Signed out, the Shelf opens on its history page.
        assertEquals(1, shelf.getCurrentTab());
        HistoryFragment history = (HistoryFragment) shelf.fragments.get(1);
        await("the read comic listed", () -> history.getAdapter().getItemCount() == 1);
        // Tapping the history row continues at the chapter last read, 1101.
        row(history.requireView().findViewById(R.id.rv), 0).findViewById(R.id.cl_history).performClick();
        ComicReadActivityOINWAS20240226 continued = next(main, ComicReadActivityOINWAS20240226.class);
        assertEquals(COMIC, continued.getIntent().getStringExtra("comicId"));
        assertEquals("1101", continued.getIntent().getStringExtra("chapterId"));
    }

    @Test
    public void aDownloadedChapterReadsWithTheStandInStopped() throws Exception {
        DownloadComicBean chapter = new DownloadComicBean();
        chapter.setWorkId(COMIC);
        chapter.setChapter_id("1101");
        // The queued chapter starts at status 1, and the loop below waits for it to become 5.
        chapter.setStatus(1);
        List<DownloadComicBean> chapters = new ArrayList<>();
        chapters.add(chapter);
        // Stored under the comic id, which is the key the loop below loads it by.
        DaoManager.daoSession.getComicDownloadQueueBeanDao().insertOrReplace(new ComicDownloadQueueBean(COMIC, "", "星河旅人", 0, chapters));
        Intent download = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("WORK_ID", COMIC).putExtra("CHAPTER_ID", "1101");
        // startCommand passes flags 0 and start id 1 to the service.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // Up to 1200 rounds of 25 ms, about 30 seconds, idling the main looper each round so
        // queued callbacks run.
        for (int i = 0; i < 1200 && DaoManager.daoSession.getComicDownloadQueueBeanDao().load(COMIC).getDownloadComics().get(0).getStatus() != 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Stopped here so the reading below can use only local files; null keeps stop from
        // stopping it again.
        server.stop();
        server = null;

        ShelfFragment shelf = openShelf();
        // Pages to the third tab; the await below also requires the fragment to be resumed before
        // its list is read.
        ShelfBindingKt.getVp(shelf.binding).setCurrentItem(2);
        DownloadFragment downloads = (DownloadFragment) shelf.fragments.get(2);
        await("the downloaded comic listed", () -> downloads.isResumed() && downloads.getAdapter().getItemCount() == 1);
        row(downloads.requireView().findViewById(R.id.rv), 0).performClick();
        DownloadListActivityOINWAS20240226 list = next(main, DownloadListActivityOINWAS20240226.class);
        row(list.findViewById(R.id.rv), 0).performClick();
        DownloadComicReadActivityOINWAS20240226 offline = next(list, DownloadComicReadActivityOINWAS20240226.class);
        // The three pages of chapter 1101 are served from file URLs, and the counter starts at the
        // first page.
        assertEquals(3, offline.getAdapter().getItemCount());
        assertTrue(offline.getAdapter().items.get(0).getUrl().startsWith("file:"));
        assertEquals("1/3", offline.getBinding().pageText.getText().toString());
        // Night mode offline is kept where the online reader keeps it.
        offline.findViewById(R.id.iv_night).performClick();
        // Night mode is kept in preferences named night, under key night.
        assertTrue(offline.getSharedPreferences("night", 0).getBoolean("night", false));
    }

    /** Rule cases: teenager mode (event 124) covers the shelf, and a tab tap (event 100) leaves edit mode. */
    @Test
    public void shelfRules() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivityOINWAS20240226.class)
                .putExtra("comicId", COMIC).putExtra("chapterId", "1101");
        ActivityController<ComicReadActivityOINWAS20240226> reader = Robolectric.buildActivity(ComicReadActivityOINWAS20240226.class, intent).setup();
        await("pages read", () -> reader.get().getContentAdapter() != null && reader.get().getContentAdapter().getItemCount() > 0);
        reader.pause().stop().destroy();
        ShelfFragment shelf = openShelf();
        HistoryFragment history = (HistoryFragment) shelf.fragments.get(1);
        await("history listed", () -> history.getAdapter().getItemCount() == 1);
        ShelfBindingKt.getTvEdit(shelf.binding).performClick();
        // Edit mode is set both on the shelf and on the history adapter.
        assertTrue(shelf.getEditMode() && history.getAdapter().editMode);
        main.bottomNav.getChildAt(2).performClick();
        // Tapping the Mine tab clears edit mode in both places at once.
        assertTrue(!shelf.getEditMode() && !history.getAdapter().editMode);

        org.greenrobot.eventbus.EventBus.getDefault().post(new app.core.event.ErrorEvent<>(124, true));
        // Event 124 with true shows the teenager cover and hides the shelf content.
        assertEquals(View.VISIBLE, ShelfBindingKt.getLlTeenager(shelf.binding).getVisibility());
        assertEquals(View.GONE, ShelfBindingKt.getLlContent(shelf.binding).getVisibility());
    }
}
