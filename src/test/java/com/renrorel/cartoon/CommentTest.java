/*
 * Robolectric tests of writing, liking and replying to comments, each with a fresh StubServer and
 * a main activity built in start and finished in stop. A test signs a new mobile in with
 * LoginTest.signIn, opens the comment list with openList, and acts by typing into edInput,
 * clicking textView2 and clicking views reached through row bindings. The second test then signs
 * out by clearing AppGlobals by hand, while the server keeps the comment posted before that.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.awaitToast;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.cartoon.mvvm.model.bean.Comic;
import com.renrorel.cartoon.mvvm.model.bean.comment.Comment;
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentList;
import com.renrorel.cartoon.mvvm.view.activity.ComicCommentDetailsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ComicCommentListActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.comic.comment.detail.ReplyItem;
import app.state.AppGlobals;
import app.tools.core.util.JsonUtil;
import app.ui.adapter.CommentAdapter;
import app.ui.base.BeanLiveData;
import app.ui.binding.ItemComicCommentDetailsContentBinding;
import app.ui.binding.LinearRoundImageBinding;
import app.ui.binding.ListPageBinding2;
import stub.server.StubServer;

/**
 * Comments: the comment list as the details page opens it (extra "comic"), posting and liking a
 * comment there, then replying in the comment's details.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    private StubServer server;
    private MainActivityOINWAS20240226 main;

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // Built here because both tests hand it to LoginTest.signIn.
        main = Robolectric.buildActivity(MainActivityOINWAS20240226.class).setup().get();
    }

    @After
    public void stop() {
        main.finish();
        server.stop();
    }

    /** The comment list of comic 11, started as the details page starts it. */
    static ComicCommentListActivityOINWAS20240226 openList() {
        Comic comic = new Comic();
        comic.setId("11");
        comic.setTitle("星河旅人");
        // The comic travels as JSON under the extra comic, with only id and title set; id 11 is
        // the comic whose comments are listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicCommentListActivityOINWAS20240226.class)
                .putExtra("comic", JsonUtil.toJson(comic));
        return Robolectric.buildActivity(ComicCommentListActivityOINWAS20240226.class, intent).setup().get();
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        // Rows exist only after the data arrives and a layout pass, so the lookup is polled; the
        // label names the position on timeout.
        await("row " + position + " shown", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Comment first(CommentAdapter adapter) {
        // Reads item 0 as a CommentList; the newest post is expected there, as the checks after
        // each post show.
        return ((CommentList) adapter.items.get(0)).getComment();
    }

    @Test
    public void postLikeAndReply() throws Exception {
        LoginTest.signIn(server, main, "13800000031");
        ComicCommentListActivityOINWAS20240226 list = openList();
        CommentAdapter adapter = (CommentAdapter) list.binding.recyclerView.getAdapter();

        list.binding.edInput.setText("飞船好酷");
        list.binding.textView2.performClick();
        awaitToast("评论成功");
        await("posted comment listed", () -> adapter.getItemCount() > 0 && "飞船好酷".equals(first(adapter).getContent()));

        // Read before liking, so the check expects exactly one more than the comic already had.
        int likes = first(adapter).getLikeCount();
        ListPageBinding2.bind(row(list.binding.recyclerView, 0)).secondLayout.performClick();
        await("liked", () -> first(adapter).isLike() == 1 && first(adapter).getLikeCount() == likes + 1);

        ListPageBinding2.bind(row(list.binding.recyclerView, 0)).nameText.performClick();
        ComicCommentDetailsActivityOINWAS20240226 details = next(list, ComicCommentDetailsActivityOINWAS20240226.class);
        // Two items before replying: the comment head and a second entry. After the reply, that
        // second entry is a ReplyItem, so the size stays 2.
        await("comment and no replies shown", () -> details.getItems().size() == 2);
        details.binding.edInput.setText("我也觉得");
        details.binding.textView2.performClick();
        awaitToast("评论成功");
        await("reply listed", () -> details.getItems().size() == 2 && details.getItems().get(1) instanceof ReplyItem
                && "我也觉得".equals(((ReplyItem) details.getItems().get(1)).data.getContent()));

        // The same ReplyItem is checked after the tap, so the like must update this object rather
        // than a newly built item.
        ReplyItem reply = (ReplyItem) details.getItems().get(1);
        ((LinearRoundImageBinding) reply.binding).footerLayout.performClick();
        await("reply liked", () -> reply.data.isLike() == 1 && reply.data.getLikeCount() == 1);

        // The head's follow button follows the comic, and a second tap takes it off the shelf.
        View follow = ((ItemComicCommentDetailsContentBinding) details.getItems().get(0).binding).firstImage;
        follow.performClick();
        awaitToast("已加入书架");
        follow.performClick();
        awaitToast("已移出书架");

        // The list's reply preview names whom the reply answers.
        details.finish();
        // Reopening loads the rows again, now with the reply posted above.
        ComicCommentListActivityOINWAS20240226 again = openList();
        RecyclerView replies = ListPageBinding2.bind(row(again.binding.recyclerView, 0)).recyclerView;
        String preview = ((TextView) row(replies, 0)).getText().toString();
        // The preview must contain 回复 @ and end with a full-width colon followed by the reply
        // text.
        assertTrue(preview, preview.contains("回复 @") && preview.endsWith("：我也觉得"));
    }

    @Test
    public void signedOutPostOrLikeGoesToSignInAndAnEmptyCommentIsRefused() throws Exception {
        LoginTest.signIn(server, main, "13800000032");
        ComicCommentListActivityOINWAS20240226 list = openList();
        // Only spaces counts as empty: the refusal toast appears and nothing is posted.
        list.binding.edInput.setText("   ");
        list.binding.textView2.performClick();
        awaitToast("评论内容不能为空");
        list.binding.edInput.setText("第一");
        list.binding.textView2.performClick();
        CommentAdapter adapter = (CommentAdapter) list.binding.recyclerView.getAdapter();
        await("posted", () -> adapter.getItemCount() > 0);
        list.finish();

        // Signing out clears the user and token and swaps in a new BeanLiveData, so the next list
        // opens signed out.
        AppGlobals.userInfo = null;
        AppGlobals.token = "";
        AppGlobals.userInfoLiveData = new BeanLiveData<>();
        ComicCommentListActivityOINWAS20240226 signedOut = openList();
        CommentAdapter shown = (CommentAdapter) signedOut.binding.recyclerView.getAdapter();
        await("listed", () -> shown.getItemCount() > 0);
        signedOut.binding.edInput.setText("你好");
        signedOut.binding.textView2.performClick();
        // Signed out, sending opens the SMS login activity instead, and so does a like, which
        // leaves isLike at 0.
        next(signedOut, LoginSmsActivityOINWAS20240226.class);
        ListPageBinding2.bind(row(signedOut.binding.recyclerView, 0)).secondLayout.performClick();
        next(signedOut, LoginSmsActivityOINWAS20240226.class);
        assertEquals(0, first(shown).isLike());

        // The details activity is started with commentId only, without going through a list row.
        Bundle extras = new Bundle();
        extras.putString("commentId", first(shown).getId());
        ComicCommentDetailsActivityOINWAS20240226 details = Robolectric.buildActivity(ComicCommentDetailsActivityOINWAS20240226.class,
                new Intent(RuntimeEnvironment.getApplication(), ComicCommentDetailsActivityOINWAS20240226.class).putExtras(extras)).setup().get();
        await("details shown", () -> details.getItems().size() == 2);
        details.binding.edInput.setText("回复");
        details.binding.textView2.performClick();
        next(details, LoginSmsActivityOINWAS20240226.class);
        // The typed reply is kept in the input after the redirect to sign-in.
        assertTrue(details.binding.edInput.getText().length() > 0);
    }
}
