/*
 * Exercises the app's repositories, Retrofit APIs and view models directly against a StubServer,
 * without any activity. Repository and API calls return RxJava Observables, which answer unwraps.
 * View models are wired by attach to a resumed LifecycleOwner and to a callback that stores the
 * result in an AtomicReference, which await then polls while idling the main looper. Tests that
 * need a user sign one in first with login.
 */
package com.renrorel.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails;
import com.renrorel.cartoon.mvvm.model.bean.ChapterList;
import com.renrorel.cartoon.mvvm.model.bean.Comic;
import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.renrorel.cartoon.mvvm.model.bean.PayResult;
import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentList;
import com.renrorel.cartoon.mvvm.model.bean.comment.Reply;
import com.renrorel.cartoon.mvvm.model.bean.download.ComicDownloadBean;
import com.shulin.tools.bean.Bean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.account.ComicDetailsViewModel;
import app.account.ComicReadViewModel;
import app.cartoon.api.CommentRepo;
import app.cartoon.api.ComicApi;
import app.cartoon.api.HomeRepository;
import app.cartoon.api.PayRepo;
import app.cartoon.api.ShelfRepo;
import app.cartoon.api.UserApi;
import app.cartoon.api.UserRepositoryImpl;
import app.cartoon.callback.ChapterDetailsCallback;
import app.cartoon.callback.ComicCallback;
import app.core.BaseApplication;
import app.state.AppGlobals;
import app.ui.base.BaseViewModel;
import io.reactivex.Observable;
import stub.server.StubServer;

/** The data layer against the server stand-in: the app's repositories and view models. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private StubServer server;
    /**
     * Held at RESUMED from its creation and given to each view model as its owner in place of an
     * activity.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        { registry.setCurrentState(Lifecycle.State.RESUMED); }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    @Before
    public void startServer() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
        AppGlobals.token = "";
    }

    private static <T> Bean<T> answer(Observable<Bean<T>> call) {
        // blockingFirst waits on this thread for the first emission and rethrows an error, so a
        // failed request fails the test.
        return call.blockingFirst();
    }

    /** Signs a new mobile in by SMS code, as the login screens do, and keeps its token. */
    private void login(String mobile) {
        UserApi api = BaseApplication.getRetrofit().create(UserApi.class);
        // uploadAvatar is called with the mobile before server.smsCode is read, the order every
        // sign-in here keeps, and it must answer 200.
        assertEquals(200, answer(new UserRepositoryImpl().uploadAvatar(mobile, 1, "")).getCode());
        Bean<UserInfo> user = answer(api.loginSms(mobile, server.smsCode(mobile)));
        assertEquals(200, user.getCode());
        // Kept in AppGlobals.token, so the test's later calls run as this user until stopServer
        // clears it.
        AppGlobals.token = user.getData().getAccess_token();
    }

    private int coins() {
        // The balance is the score of the current user, fetched afresh on each call.
        return answer(new UserRepositoryImpl().fetchCurrentUser()).getData().getScore();
    }

    /** Runs the main looper until the view model's answer has reached its view. */
    private <T> T await(AtomicReference<T> received) throws InterruptedException {
        // At most 200 rounds of idling plus a 20 ms sleep, about 4 s, before the assertion fails.
        for (int i = 0; i < 200 && received.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer reached the view", received.get());
        // getAndSet(null) empties the slot, so a second await on the same reference waits for a
        // new answer instead of returning this one.
        return received.getAndSet(null);
    }

    private <V> void attach(BaseViewModel<V, ?> viewModel, V view) {
        // Sets by hand what a view model gets from its activity: context, owner and view, and last
        // a model from createModel.
        viewModel.contextReference = new WeakReference<>(RuntimeEnvironment.getApplication());
        viewModel.activity = owner;
        viewModel.view = view;
        ((BaseViewModel) viewModel).model = viewModel.createModel();
    }

    private List<ChapterList> chapterList(String comicId) throws InterruptedException {
        AtomicReference<Bean<List<ChapterList>>> received = new AtomicReference<>();
        ComicDetailsViewModel details = new ComicDetailsViewModel();
        // Only the chapter-list answer is stored; any error fails the test at once.
        attach(details, new ComicCallback() {
            public void onChapterLoaded(Bean<ChapterDetails> bean) { }
            public void onDownloadInfo(Bean<ComicDownloadBean> bean) { }
            public void onComicLoaded(Bean<Comic> bean) { }
            public void onError(Throwable e) { fail(e.toString()); }
            public void onChapterListLoaded(Bean<List<ChapterList>> bean) { received.set(bean); }
        });
        details.getChapterList(comicId);
        return await(received).getData();
    }

    @Test
    public void theChapterListArrivesEncodedAndIsDecoded() throws Exception {
        List<ChapterList> chapters = chapterList("11");
        // Comic 11 has four chapters; index 2 has status 1 and price 30, and it is the one the
        // next test buys.
        assertEquals(4, chapters.size());
        assertEquals(0, chapters.get(0).getStatus());
        assertEquals(1, chapters.get(2).getStatus());
        assertEquals(30, chapters.get(2).getPrice());
        assertNotNull(chapters.get(0).getTitle());
    }

    @Test
    public void aLockedChapterOpensOnlyOnceBoughtAndBuyingSpendsCoins() throws Exception {
        login("13800000001");
        // A new user starts with 100 coins.
        assertEquals(100, coins());
        String locked = chapterList("11").get(2).getChapter_id();
        AtomicReference<Bean<ChapterDetails>> received = new AtomicReference<>();
        ComicReadViewModel reader = new ComicReadViewModel();
        attach(reader, new ChapterDetailsCallback() {
            public void onChapterLoaded(Bean<ChapterDetails> details) { received.set(details); }
            public void onError(Throwable t) { fail(t.toString()); }
            public void onChapterPrepared(Bean<ChapterDetails> bean) { }
            public void onChapterUpdated(Bean<ChapterDetails> it) { }
            public void onCountLoaded(Bean<Integer> it) { }
            public void onResult(Bean<Object> it) { }
        });

        reader.readChapter("11", locked);
        Bean<ChapterDetails> before = await(received);
        // 301 answers the unpaid chapter, still with some pages; their count is kept so the paid
        // answer can be shown to have more.
        assertEquals(301, before.getCode());
        int pages = before.getData().getContent().size();

        ComicApi comics = BaseApplication.getRetrofit().create(ComicApi.class);
        assertEquals(200, answer(comics.buyChapter("11", locked)).getCode());
        // 100 minus the price of 30 gives 70, and buying the same chapter again answers 200
        // without charging.
        assertEquals(70, coins());
        assertEquals(200, answer(comics.buyChapter("11", locked)).getCode());
        assertEquals("a chapter is paid for once", 70, coins());

        reader.readChapter("11", locked);
        Bean<ChapterDetails> after = await(received);
        assertEquals(200, after.getCode());
        assertTrue(after.getData().getContent().size() > pages);

        List<ChapterList> dragon = chapterList("13");
        assertEquals(200, answer(comics.buyChapter("13", dragon.get(1).getChapter_id())).getCode());
        assertEquals(200, answer(comics.buyChapter("13", dragon.get(2).getChapter_id())).getCode());
        // Two chapters of comic 13 cost 50 together, taking the balance from 70 to 20; the third
        // is refused with a message and charges nothing.
        assertEquals(20, coins());
        Bean<Object> refused = answer(comics.buyChapter("13", dragon.get(3).getChapter_id()));
        assertNotEquals(200, refused.getCode());
        assertNotNull(refused.getMsg());
        assertEquals(20, coins());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        UserApi api = BaseApplication.getRetrofit().create(UserApi.class);
        answer(new UserRepositoryImpl().uploadAvatar("13800000002", 1, ""));
        String code = server.smsCode("13800000002");
        // Chooses a six-digit code sure to differ from the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";
        Bean<UserInfo> refused = answer(api.loginSms("13800000002", wrong));
        assertNotEquals(200, refused.getCode());
        assertEquals(null, refused.getData());
        // The right code still works after the refusal.
        assertEquals(200, answer(api.loginSms("13800000002", code)).getCode());
    }

    @Test
    public void followThenUnfollow() {
        login("13800000003");
        ShelfRepo shelf = new ShelfRepo();
        // fetchAgreement adds comic 12 to the followed page and fetchInviteCode removes it, as the
        // page checks around them show.
        assertEquals(200, answer(shelf.fetchAgreement("12")).getCode());
        List<Comic> followed = answer(shelf.fetchPage(1, 20)).getData().getList();
        assertEquals(1, followed.size());
        assertEquals("12", followed.get(0).getId());
        assertEquals(200, answer(shelf.fetchInviteCode("12")).getCode());
        assertTrue(answer(shelf.fetchPage(1, 20)).getData().getList().isEmpty());
    }

    @Test
    public void aPostedCommentAndReplyAppearWithTheirLikes() {
        login("13800000004");
        CommentRepo comments = new CommentRepo();
        assertEquals(200, answer(comments.postComment("14", null, "好看")).getCode());
        // Item 0 is expected to be the comment just posted.
        CommentList mine = answer(comments.fetchComments("14", 1, 1, 20)).getData().get(0);
        assertEquals("好看", mine.getComment().getContent());
        String id = mine.getComment().getId();

        assertEquals(200, answer(comments.postReply(id, null, null, "同意")).getCode());
        assertEquals(200, answer(comments.likeComment(id, true)).getCode());
        // A second like counts once: the count is 1 and isLike is 1 afterwards, and false takes
        // the count back to 0.
        assertEquals(200, answer(comments.likeComment(id, true)).getCode());
        CommentList again = answer(comments.fetchComments("14", 1, 1, 20)).getData().get(0);
        assertEquals(1, again.getComment().getLikeCount());
        assertEquals(1, again.getComment().isLike());
        List<Reply> replies = again.getReplies();
        assertEquals(1, replies.size());
        assertEquals("同意", replies.get(0).getContent());

        assertEquals(200, answer(comments.likeComment(id, false)).getCode());
        assertEquals(0, answer(comments.fetchComments("14", 1, 1, 20)).getData().get(0).getComment().getLikeCount());
    }

    @Test
    public void pagingEnds() {
        HomeRepository home = new HomeRepository();
        List<String> seen = new ArrayList<>();
        // Pages of two, from page 1 to 19; no id may repeat, and a page shorter than two ends the
        // list: if page 4 held one comic, page 5 must come back empty.
        for (int page = 1; page < 20; page++) {
            Page answer = answer(home.fetchPageList(page, 2)).getData();
            for (Comic comic : answer.getList()) {
                assertFalse("a comic came twice", seen.contains(comic.getId()));
                seen.add(comic.getId());
            }
            if (answer.getList().size() < 2) {
                assertTrue(answer(home.fetchPageList(page + 1, 2)).getData().getList().isEmpty());
                assertFalse(seen.isEmpty());
                return;
            }
        }
        fail("paging never ended");
    }

    @Test
    public void anOrderStaysUnpaidUnlessMarked() {
        login("13800000005");
        PayRepo pay = new PayRepo();
        // The new order stays at status 0 with the balance at 100 until markOrderPaid; then its
        // status is 1, and 100 plus 600 gives 700.
        assertEquals(200, answer(pay.createPayment("", 2, "coin_600")).getCode());
        PayResult status = answer(pay.fetchPayResult()).getData();
        assertEquals(0, status.getOrderStatus());
        assertEquals(100, coins());

        server.markOrderPaid(status.getOrderId());
        assertEquals(1, answer(pay.fetchPayResult()).getData().getOrderStatus());
        assertEquals(700, coins());
    }
}
