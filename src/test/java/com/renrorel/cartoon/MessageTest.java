/*
 * Drives the message center end to end under Robolectric against a local StubServer. Each test
 * resets process state, starts the server and follows the launcher through to the main screen. It
 * signs a user in with the SMS code the server recorded, then builds MessageActivity directly. The
 * first test checks that the clear button turns the first system message to read. The second has
 * one account post a comment and a second account like it; the author then sees one interaction
 * row, and the rows of both lists open their detail screens. The tests share server, main and the
 * static sign-in state held in AppGlobals.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.renrorel.cartoon.mvvm.model.bean.message.InteractMessage;
import com.renrorel.cartoon.mvvm.view.activity.ComicCommentDetailsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ComicCommentListActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.LauncherActivity;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MessageActivity;
import com.renrorel.cartoon.mvvm.view.activity.MessageDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.AppGlobals;
import app.ui.adapter.CommentAdapter;
import app.ui.binding.ListPageBinding2;
import stub.server.StubServer;

/**
 * Messages: no menu row of the Mine tab reaches MessageActivity (its "消息中心" case has no title in
 * the menu list), so it is started by its class name once signed in through the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Started before each test on the default port and stopped after it; sign-in reads its SMS
     * codes back from it.
     */
    private StubServer server;
    private MainActivityOINWAS20240226 main;

    /**
     * Order matters: process state is reset before anything is built, and the server runs before
     * the launcher is set up; the activity the launcher starts is followed to the main screen,
     * which every test starts from.
     */
    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        main = LaunchTest.followToMain(LaunchTest.awaitNextStarted(launcher));
    }

    @After
    public void stop() {
        // The null checks let teardown run even when start failed before main or server was
        // assigned.
        if (main != null) main.finish();
        if (server != null) server.stop();
    }

    @Test
    public void messagesAreListedAndClearedToRead() throws Exception {
        // Child 2 of the bottom navigation is the Mine tab; the avatar view exists only once that
        // page is shown, hence the wait before the click.
        main.bottomNav.getChildAt(2).performClick();
        await("Mine shown", () -> main.findViewById(R.id.iv_avatar) != null);
        main.findViewById(R.id.iv_avatar).performClick();
        LoginSmsActivityOINWAS20240226 sms = next(main, LoginSmsActivityOINWAS20240226.class);
        sms.binding.etMobile.setText("13800000051");
        sms.binding.tvSend.performClick();
        // The server records the code it sent for this mobile, so the test reads it back and types
        // it in rather than knowing it in advance.
        await("code sent", () -> server.smsCode("13800000051") != null);
        sms.binding.etCode.setText(server.smsCode("13800000051"));
        sms.binding.tvLogin.performClick();
        // The SMS screen finishing is taken as the sign-in signal.
        await("signed in", sms::isFinishing);

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
        // The list loads asynchronously. The first item must be unread (isRead not 1) before clear
        // is tapped, or the final wait would pass without proving anything.
        await("system messages listed", () -> messages.systemAdapter.getItemCount() > 0);
        assertTrue(messages.systemAdapter.items.get(0).isRead() != 1);
        messages.findViewById(R.id.tv_clear).performClick();
        // The count is checked first so get(0) is never called while the list is empty, for
        // instance while it reloads after the clear.
        await("all read", () -> messages.systemAdapter.getItemCount() > 0 && messages.systemAdapter.items.get(0).isRead() == 1);
    }

    /**
     * Someone likes the user's comment: its interaction row marks itself read and opens the comment
     * detail; a system row opens the message's details.
     */
    @Test
    public void messageRowsOpenTheirDetails() throws Exception {
        // The first account posts the comment that the second account will like; its list screen
        // is finished before switching users.
        LoginTest.signIn(server, main, "13800000052");
        ComicCommentListActivityOINWAS20240226 list = CommentTest.openList();
        list.binding.edInput.setText("封面真好看");
        list.binding.textView2.performClick();
        LoginTest.awaitToast("评论成功");
        list.finish();

        // Clearing the user and token in AppGlobals signs the app out, so the next signIn runs as
        // a different account.
        AppGlobals.userInfo = null;
        AppGlobals.token = "";
        LoginTest.signIn(server, main, "13800000053");
        ComicCommentListActivityOINWAS20240226 other = CommentTest.openList();
        CommentAdapter shown = (CommentAdapter) other.binding.recyclerView.getAdapter();
        // Waits until the first row holds this exact comment, so the id taken and the like made
        // below refer to it.
        await("comment listed", () -> shown.getItemCount() > 0 && "封面真好看".equals(CommentTest.first(shown).getContent()));
        String commentId = CommentTest.first(shown).getId();
        // The row's secondLayout is the like control; isLike turning 1 shows the like reached the
        // server and came back.
        ListPageBinding2.bind(CommentTest.row(other.binding.recyclerView, 0)).secondLayout.performClick();
        await("liked", () -> CommentTest.first(shown).isLike() == 1);
        other.finish();

        AppGlobals.userInfo = null;
        AppGlobals.token = "";
        // Back as the author, whose interaction list must hold exactly one entry: the like just
        // made.
        LoginTest.signIn(server, main, "13800000052");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
        await("interaction listed", () -> messages.interactAdapter.getItemCount() == 1);
        CommentTest.row(messages.findViewById(R.id.rv_interact), 0).performClick();
        ComicCommentDetailsActivityOINWAS20240226 details = next(messages, ComicCommentDetailsActivityOINWAS20240226.class);
        // The details screen receives the liked comment's id in its commentId extra.
        assertEquals(commentId, details.getIntent().getStringExtra("commentId"));
        // The read flag is awaited rather than asserted because it may change after the details
        // screen has started.
        await("marked read", () -> ((InteractMessage) messages.interactAdapter.items.get(0)).isRead() == 1);

        // The system list loads apart from the interaction list, so it is awaited on its own
        // before its first row is tapped.
        await("system messages listed", () -> messages.systemAdapter.getItemCount() > 0);
        CommentTest.row(messages.findViewById(R.id.rv_system), 0).performClick();
        MessageDetailsActivity detail = next(messages, MessageDetailsActivity.class);
        // The details screen's title must match the title of the first system message in the list.
        assertEquals(messages.systemAdapter.items.get(0).getTitle(),
                ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }
}
