/*
 * Drives the comic details screen and the reader through Robolectric, against a StubServer that is
 * started anew for each test. Most tests open details for comic 11 through an "id" extra and wait
 * for its chapter strip to fill. They then click on to the reader, following, comments or
 * downloads, and pick up each started activity with next(...). Every wait polls a condition
 * through LoginTest.await rather than sleeping a fixed time. Results are read from where the
 * screens keep them: the DaoManager session for history and download-queue rows, SharedPreferences
 * for last read, night and brightness, and AppGlobals for the token. Tests that need a user sign
 * in first, through the SMS screen.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.awaitToast;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails;
import com.renrorel.cartoon.mvvm.model.bean.ChapterList;
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentList;
import com.renrorel.cartoon.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.renrorel.cartoon.mvvm.view.activity.ComicCommentListActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.utils.download.DownloadService;
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistory;
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils;
import com.renrorel.cartoon.mvvm.view.widget.ComicReadRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.base.tools.utils.ClickChecker;
import app.cartoon.common.data.db.DaoManager;
import app.ui.adapter.CommentAdapter;
import app.state.AppGlobals;
import stub.server.StubServer;

/** Comic details and the reader, through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadTest {
    /** Comic 11 of the stand-in's catalogue: chapters 1101 and 1102 free, 1103 paid (30 coins). */
    private static final String COMIC = "11";
    /**
     * Started in start on the default port and stopped in stop, so each test gets its own server;
     * signIn also reads the SMS codes it recorded.
     */
    private StubServer server;
    /**
     * Built before every test; sign-in is launched from it and the last-read preference is read
     * through it.
     */
    private MainActivityOINWAS20240226 main;
    private ActivityController<ComicDetailsActivityOINWAS20240226> detailsController;

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        // The server starts after newProcess and before Main is built, so Main's first requests
        // can reach it.
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // setup() takes Main through create, start and resume, so it is fully running before any
        // test step.
        main = Robolectric.buildActivity(MainActivityOINWAS20240226.class).setup().get();
    }

    @After
    public void stop() {
        // Main is finished before the server stops.
        main.finish();
        server.stop();
    }

    /** Opens details as AdNavigator and the home lists start it: extra "id". */
    private ComicDetailsActivityOINWAS20240226 openDetails() throws InterruptedException {
        // The intent carries only the comic id as a string extra, the same way the home lists and
        // AdNavigator start details.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivityOINWAS20240226.class);
        intent.putExtra("id", COMIC);
        // The controller is kept in a field so a test can later pause and resume this same details
        // instance.
        detailsController = Robolectric.buildActivity(ComicDetailsActivityOINWAS20240226.class, intent).setup();
        ComicDetailsActivityOINWAS20240226 details = detailsController.get();
        // More than one item is required because the strip always has the "more" card; a count
        // above one means at least one chapter has arrived and readController has been built.
        await("chapters shown", () -> details.readController != null && details.binding.firstList.getAdapter().getItemCount() > 1);
        return details;
    }

    /**
     * Counts the reader's content items whose id equals chapterId; each item is cast to
     * ChapterDetails.Content, so an item of any other type would throw. Example: with 1101's three
     * pages followed by 1102's two preloaded pages, pagesOf(reader, "1101") gives 3, not 5.
     */
    private static long pagesOf(ComicReadActivityOINWAS20240226 reader, String chapterId) {
        return reader.getContentAdapter().items.stream()
                .filter(page -> chapterId.equals(((ChapterDetails.Content) page).getId())).count();
    }

    /**
     * Waits until the title shows chapterTitle and the content adapter exists and holds at least
     * one item. contentEquals compares against the CharSequence without calling toString. The
     * reader is returned so the call can be chained onto next(...).
     */
    private ComicReadActivityOINWAS20240226 awaitPages(ComicReadActivityOINWAS20240226 reader, String chapterTitle) throws InterruptedException {
        await("pages of " + chapterTitle, () -> chapterTitle.contentEquals(reader.binding.titleText.getText())
                && reader.getContentAdapter() != null && reader.getContentAdapter().getItemCount() > 0);
        return reader;
    }

    private void signIn(String mobile) throws InterruptedException {
        // Sign-in starts from Main, so next looks for the SMS screen among the activities Main
        // started.
        ShanYanUtils.INSTANCE.openLoginAuth(main);
        LoginSmsActivityOINWAS20240226 sms = next(main, LoginSmsActivityOINWAS20240226.class);
        sms.binding.etMobile.setText(mobile);
        sms.binding.tvSend.performClick();
        // The code is read only after the server has recorded one for this mobile; reading earlier
        // could type null into the code field.
        await("code sent", () -> server.smsCode(mobile) != null);
        sms.binding.etCode.setText(server.smsCode(mobile));
        sms.binding.tvLogin.performClick();
        // The SMS screen finishing is the only sign that sign-in completed.
        await("signed in", sms::isFinishing);
    }

    @Test
    public void detailsShowTheComicAndItsChapters() throws InterruptedException {
        // No user is signed in here, so no history exists for the comic.
        ComicDetailsActivityOINWAS20240226 details = openDetails();
        assertEquals("星河旅人", details.binding.titleText.getText().toString());
        // The strip holds the chapters and a "more" card; the catalog holds them all.
        ChapterList first = (ChapterList) details.readController.adapter.items.get(0);
        assertEquals("第1话 出发", first.getTitle());
        // The strip's count is the number of chapters plus one for the "more" card; for example,
        // three chapters give four items.
        assertEquals(details.readController.chapterList.size() + 1, details.binding.firstList.getAdapter().getItemCount());
        assertEquals("开始阅读", details.binding.actionButton.getText().toString());
    }

    /** Signed in, the reader keeps the history under the token, and details find it there. */
    @Test
    public void readingAFreeChapterKeepsTheHistoryRow() throws InterruptedException {
        signIn("13800000100");
        ComicDetailsActivityOINWAS20240226 details = openDetails();
        details.binding.actionButton.performClick();
        // The action button opens the reader at the first chapter, because this user has no
        // history yet.
        ComicReadActivityOINWAS20240226 reader = awaitPages(next(details, ComicReadActivityOINWAS20240226.class), "第1话 出发");
        // The neighbour chapter may already be preloaded behind it: count this chapter's pages.
        assertEquals(3, pagesOf(reader, "1101"));
        // History rows are keyed by comic id, so loading with COMIC finds this comic's row.
        DtoComicHistory row = DaoManager.daoSession.getDtoComicHistoryDao().load(COMIC);
        assertNotNull(row);
        assertEquals("1101", row.getChapterId());
        assertEquals(AppGlobals.token, row.getUid());
        // Last read is stored as "comicId/chapterId", giving "11/1101" here.
        assertEquals(COMIC + "/1101", main.getSharedPreferences("lastRead", 0).getString("lastRead", null));
        // Back on details, continue reading names the chapter read.
        detailsController.pause().resume();
        assertEquals("继续阅读：第1话 出发", details.binding.actionButton.getText().toString());
    }

    @Test
    public void nextChapterReadsTheFollowingOne() throws InterruptedException {
        // No sign-in here, yet a history row for 1102 is still expected after moving on.
        ComicDetailsActivityOINWAS20240226 details = openDetails();
        details.binding.actionButton.performClick();
        ComicReadActivityOINWAS20240226 reader = awaitPages(next(details, ComicReadActivityOINWAS20240226.class), "第1话 出发");
        // The next arrow loads chapter 1102, which has two pages.
        reader.binding.nextImage.performClick();
        awaitPages(reader, "第2话 小行星带");
        assertEquals(2, pagesOf(reader, "1102"));
        assertEquals("1102", DaoManager.daoSession.getDtoComicHistoryDao().load(COMIC).getChapterId());
        // Rule cases of the reading settings: night mode and the brightness mode are kept.
        reader.binding.getRoot().findViewById(R.id.iv_night).performClick();
        assertTrue(reader.getSharedPreferences("night", 0).getBoolean("night", false));
        // From a fresh process the brightness mode is 0, and one click on the footer image stores
        // 1.
        reader.binding.footerImage.performClick();
        assertEquals(1, reader.getSharedPreferences("brightnessMode", 0).getInt("brightnessMode", 0));
        // Previous from chapter 2 reads chapter 1.
        reader.binding.getRoot().findViewById(R.id.iv_chapter_previous).performClick();
        awaitPages(reader, "第1话 出发");
    }

    /** A pinch spreading two fingers zooms the reader's pages; one let go below the whole page springs back to it. */
    @Test
    public void pinchZoomsThePagesAndSpringsBack() throws InterruptedException {
        ComicDetailsActivityOINWAS20240226 details = openDetails();
        details.binding.actionButton.performClick();
        ComicReadRecyclerView pages = awaitPages(next(details, ComicReadActivityOINWAS20240226.class), "第1话 出发").binding.pageList;
        // The fingers spread from 200 to 600 pixels apart, three times wider, so the scale must
        // pass 1.5.
        pinch(pages, 200, 600);
        assertTrue(pages.getScale() > 1.5f);
        // The fingers then close from 600 to 100 pixels apart, which takes the scale below the
        // whole page.
        pinch(pages, 600, 100);
        assertTrue(pages.getScale() < 1f);
        // Advancing the main looper's clock by a second lets the spring-back finish, so the scale
        // is back to exactly 1 and the horizontal offset to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, pages.getScale(), 0f);
        assertEquals(0f, pages.getTranslateX(), 0f);
    }

    /** Two fingers on a line across the list's middle, [from] pixels apart, moved to [to] apart and lifted. */
    private static void pinch(View view, float from, float to) {
        // Every event is timed from this one start: five moves 20 ms apart, then both lifts at 120
        // ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_DOWN, from, 1));
        // POINTER_DOWN with pointer index 1 shifted into the action's index bits puts the second
        // finger down while the first is held.
        view.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from, 2));
        for (int step = 1; step <= 5; step++) {
            // Each move interpolates the gap linearly in floats; from 200 to 600 the steps are
            // 280, 360, 440, 520 and 600.
            view.dispatchTouchEvent(fingers(t + step * 20, MotionEvent.ACTION_MOVE, from + (to - from) * step / 5, 2));
        }
        // The second finger (index 1) is lifted first, while two pointers are still reported;
        // ACTION_UP then ends the gesture with one.
        view.dispatchTouchEvent(fingers(t + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to, 2));
        view.dispatchTouchEvent(fingers(t + 120, MotionEvent.ACTION_UP, to, 1));
    }

    /**
     * Builds an event for count fingers placed symmetrically about x 540 at y 900. Finger 0 sits
     * at 540 − apart/2 and finger 1 at 540 + apart/2, so apart 200 gives x 440 and 640. Each event
     * uses its own time as both down time and event time.
     */
    private static MotionEvent fingers(long time, int action, float apart, int count) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer ids follow the indices 0 and 1, so a pointer keeps the same id from one
            // event to the next.
            coords[i].x = 540 + (i == 0 ? -apart : apart) / 2;
            coords[i].y = 900;
        }
        // Meta and button state are 0, precision is 1, and the source is the touchscreen, so the
        // view handles the event as finger touch.
        return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void followThenUnfollowFromDetails() throws InterruptedException {
        signIn("13800000101");
        ComicDetailsActivityOINWAS20240226 details = openDetails();
        // rowOne is the follow control, and statusText shows the follow state.
        View follow = details.binding.rowOne;
        assertEquals("关注", details.binding.statusText.getText().toString());
        follow.performClick();
        await("followed", () -> "已关注".contentEquals(details.binding.statusText.getText()));
        // A second click on the already-followed comic does not unfollow at once; it opens a
        // confirm dialog.
        follow.performClick();
        // Unfollowing asks first; the confirm answer unfollows.
        await("unfollow asked", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The confirm view is found in the latest dialog, the one the unfollow click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unfavorite_confirm).performClick();
        await("unfollowed", () -> "关注".contentEquals(details.binding.statusText.getText()));
    }

    /** Rule cases: the sign-in gates of details and the reader. */
    @Test
    public void lockedChaptersAskToSignIn() throws InterruptedException {
        // No sign-in in this test, so every gated action should lead to the SMS sign-in screen.
        ComicDetailsActivityOINWAS20240226 details = openDetails();
        // Following needs a signed-in user.
        details.binding.rowOne.performClick();
        // next asserts that clicking follow started the SMS screen.
        next(details, LoginSmsActivityOINWAS20240226.class);
        // So does writing a comment.
        details.binding.rowThree.performClick();
        next(details, LoginSmsActivityOINWAS20240226.class);
        // The paid chapter in the catalog asks to sign in instead of reading.
        details.readController.show();
        RecyclerView catalog = ShadowDialog.getLatestDialog().findViewById(R.id.rv_chapter_list);
        // The position is looked up by chapter id rather than assumed, and the same index selects
        // the ChapterList passed to the reader below.
        int paid = details.readController.indexOfChapter("1103");
        ChapterList chapter = details.readController.chapterList.get(paid);
        // A view holder exists only once the dialog's list has been laid out, so clicking earlier
        // would dereference null.
        await("catalog laid out", () -> catalog.findViewHolderForAdapterPosition(paid) != null);
        catalog.findViewHolderForAdapterPosition(paid).itemView.performClick();
        assertTrue(details.loginDialog.isShowing());
        // In the reader, going on to the paid chapter from the last free one asks too.
        details.loginDialog.dismiss();
        // Position 1 is the second chapter, 1102, the last free one according to COMIC.
        catalog.findViewHolderForAdapterPosition(1).itemView.performClick();
        ComicReadActivityOINWAS20240226 reader = awaitPages(next(details, ComicReadActivityOINWAS20240226.class), "第2话 小行星带");
        // Asking the reader to move from 1102 onto paid 1103 is refused: false is returned, the
        // bottom popup shows, and no activity is started.
        assertFalse(ComicReadActivityOINWAS20240226.canSwitchChapter(reader, chapter, 1));
        assertTrue(reader.bottomPopupDialog.isShowing());
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void commentSentFromDetailsShowsInThePreview() throws InterruptedException {
        signIn("13800000102");
        ComicDetailsActivityOINWAS20240226 details = openDetails();
        // rowThree opens comment writing, which works now that a user is signed in.
        details.binding.rowThree.performClick();
        // The spaces around the text are kept in the input; the comment list later shows the
        // content without them.
        details.binding.searchInput.setText("  看完了，好看  ");
        // countText acts as the send control.
        details.binding.countText.performClick();
        awaitToast("评论成功");
        // The preview reloads with the three most liked comments, as written.
        CommentAdapter preview = (CommentAdapter) details.binding.secondList.getAdapter();
        await("preview reloaded", () -> preview.getItemCount() == 3);
        assertEquals(View.VISIBLE, details.binding.rowSix.getVisibility());
        assertEquals(View.VISIBLE, details.binding.rowEight.getVisibility());
        // A successful send clears the input.
        assertEquals("", details.binding.searchInput.getText().toString());
        // "More comments" opens the comic's comment list, newest first: the comment sent is there.
        details.binding.rowEight.performClick();
        ComicCommentListActivityOINWAS20240226 list = next(details, ComicCommentListActivityOINWAS20240226.class);
        CommentAdapter all = (CommentAdapter) list.binding.recyclerView.getAdapter();
        await("comment listed", () -> all.getItemCount() > 0);
        // The list shows newest first, so item 0 is the comment just sent, already trimmed.
        assertEquals("看完了，好看", ((CommentList) all.items.get(0)).getComment().getContent());
        // Rule case: blank text is refused and nothing is sent.
        details.binding.searchInput.setText("   ");
        details.binding.countText.performClick();
        awaitToast("评论内容不能为空");
        assertEquals(3, preview.getItemCount());
    }

    @Test
    public void vipDownloadsTwoChaptersFromTheDetailsPopup() throws InterruptedException {
        signIn("13800000103");
        ComicDetailsActivityOINWAS20240226 details = openDetails();
        // Rule case: a user who is not VIP gets the VIP notice, not the download catalog.
        ClickChecker.lastClickTime = 0;
        details.binding.searchImage.performClick();
        await("VIP notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Becoming VIP is PayTest's path; here the signed-in user is VIP already.
        details.userInfo.setIsvip(2);
        ClickChecker.lastClickTime = 0;
        details.binding.searchImage.performClick();
        RecyclerView catalog = ShadowDialog.getLatestDialog().findViewById(R.id.rv_download);
        // The download catalog lists every chapter, so its count must equal chapterList's size.
        await("download catalog shown", () -> catalog.getAdapter().getItemCount() == details.readController.chapterList.size());
        String[] chapters = {"1101", "1102"};
        for (int position = 0; position < 2; position++) {
            // The position is copied to an effectively final local so the lambdas below can
            // capture it.
            int row = position;
            await("row " + row, () -> catalog.findViewHolderForAdapterPosition(row) != null);
            ClickChecker.lastClickTime = 0;
            catalog.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_download_state).performClick();
            // Each chapter must appear in the queue before the next row is clicked.
            await("chapter " + chapters[row] + " queued", () -> queued(chapters[row]) != null);
        }
        List<Intent> started = new ArrayList<>();
        // Each call removes one intent from the application's record of started services, so the
        // loop drains them all in start order.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(intent);
        }
        assertEquals(2, started.size());
        // The second service intent names 1102 in its CHAPTER_ID extra, matching the click order,
        // and right after queuing that chapter's status is 1.
        assertEquals("1102", started.get(1).getStringExtra("CHAPTER_ID"));
        assertEquals(1, (int) queued("1102").getStatus());
        // The service started for each chapter stores its pages.
        List<org.robolectric.android.controller.ServiceController<DownloadService>> services = new ArrayList<>();
        for (Intent intent : started) {
            // Each recorded intent is replayed into a DownloadService built by Robolectric,
            // created, then given startCommand with flags 0 and start id 1.
            services.add(Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1));
        }
        // Polls for up to 800 rounds, idling the main looper and then sleeping 25 ms (about 20
        // seconds in all), until both chapters reach status 5; the asserts then fail if time ran
        // out.
        for (int i = 0; i < 800 && !(queued("1101").getStatus() == 5 && queued("1102").getStatus() == 5); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(5, (int) queued("1101").getStatus());
        assertEquals(5, (int) queued("1102").getStatus());
        // Each service is destroyed after the asserts, so a failed assert leaves it undestroyed.
        for (org.robolectric.android.controller.ServiceController<DownloadService> service : services) service.destroy();
    }

    /**
     * Loads the download queue stored under COMIC and scans it for chapterId. It returns null when
     * there is no queue yet or no entry for that chapter, which the waits above treat as not
     * queued.
     */
    private static DownloadComicBean queued(String chapterId) {
        ComicDownloadQueueBean queue = DaoManager.daoSession.getComicDownloadQueueBeanDao().load(COMIC);
        if (queue == null) return null;
        for (DownloadComicBean bean : queue.getDownloadComics()) {
            if (chapterId.equals(bean.getChapter_id())) return bean;
        }
        return null;
    }
}
