/*
 * Checks the welfare page against a stub server started fresh for each test, with the user signed
 * in during setup through an event the app listens for. Each check compares the gold shown on the
 * page with the balance read back from the server, so a change is proven on both sides.
 * openWelfare builds a new page on each call and waits for its data; taskButton forces a layout so
 * task rows can be found by position.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.awaitToast;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WelfareActivityOINWAS20240226;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cartoon.api.UserRepositoryImpl;
import app.core.event.ErrorEvent;
import app.state.AppGlobals;
import stub.server.StubServer;

/**
 * The welfare page against the server stand-in: today's sign-in and the daily tasks' gold, started as
 * Home's shortcut and the Mine tab start it.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {
    private StubServer server;
    private MainActivityOINWAS20240226 main;

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        // Each test gets its own server on the default port; stop() shuts it down after the main
        // screen is finished.
        server = StubServer.start(StubServer.DEFAULT_PORT);
        main = Robolectric.buildActivity(MainActivityOINWAS20240226.class).setup().get();
        // Event 106 carrying "wx-welfare-user" is how setup signs in; waiting for
        // AppGlobals.userInfo means every test starts signed in.
        EventBus.getDefault().post(new ErrorEvent<>(106, "wx-welfare-user"));
        await("signed in by WeChat", () -> AppGlobals.userInfo != null);
    }

    @After
    public void stop() {
        main.finish();
        server.stop();
    }

    private static WelfareActivityOINWAS20240226 openWelfare() throws InterruptedException {
        WelfareActivityOINWAS20240226 welfare = Robolectric.buildActivity(WelfareActivityOINWAS20240226.class).setup().get();
        // The page has loaded once tvPay no longer shows the plain sign_in text and the task list
        // has at least one row; before that both assertions would see placeholders.
        await("sign-in state and tasks", () -> !welfare.getString(R.string.sign_in).contentEquals(welfare.binding.tvPay.getText())
                && welfare.binding.rvItems.getAdapter().getItemCount() > 0);
        return welfare;
    }

    private static int serverScore() {
        // Blocks for the first answer from the server, so the balance comes from the server and
        // not from the page text.
        return new UserRepositoryImpl().fetchCurrentUser().blockingFirst().getData().getScore();
    }

    /** The action button of the task row at [position]. */
    private static TextView taskButton(WelfareActivityOINWAS20240226 welfare, int position) {
        RecyclerView list = welfare.binding.rvItems;
        // A Robolectric RecyclerView gets no layout pass by itself; without measure and layout
        // into a 1080 by 1920 box, findViewHolderForAdapterPosition returns null and the call
        // below throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_task_go);
    }

    @Test
    public void signInOnceADay() throws Exception {
        // The balance is read first so every expectation is relative: starting at 100, the page
        // must read "我的金币：100" and then "我的金币：110".
        int score = serverScore();
        WelfareActivityOINWAS20240226 welfare = openWelfare();
        assertEquals("我的金币：" + score, welfare.binding.tvCountdown.getText().toString());
        assertEquals("签到领10金币", welfare.binding.tvPay.getText().toString());

        welfare.binding.tvPay.performClick();
        awaitToast("签到成功，获得10金币");
        assertEquals("我的金币：" + (score + 10), welfare.binding.tvCountdown.getText().toString());
        assertEquals("已连续签到1天", welfare.binding.tvPay.getText().toString());
        assertFalse(welfare.binding.tvPay.isEnabled());
        assertEquals(score + 10, serverScore());

        // Rule: the same day, the page opens signed and a second sign-in is refused.
        WelfareActivityOINWAS20240226 again = openWelfare();
        // performClick runs the click listener even on a disabled view, so the refusal toast is
        // still reached and the balance must stay at score + 10.
        assertFalse(again.binding.tvPay.isEnabled());
        again.binding.tvPay.performClick();
        awaitToast("今天已经签到过了");
        assertEquals(score + 10, serverScore());
    }

    /** The welfare page keeps the task list, so reading a chapter finishes the reading task; its gold is taken once. */
    @Test
    public void claimAFinishedTaskOnce() throws Exception {
        // Before any reading, row 0 shows "去完成".
        assertEquals("去完成", taskButton(openWelfare(), 0).getText().toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivityOINWAS20240226.class).putExtra("id", "11");
        ComicDetailsActivityOINWAS20240226 details = Robolectric.buildActivity(ComicDetailsActivityOINWAS20240226.class, intent).setup().get();
        await("chapters shown", () -> details.readController != null);
        // Tapping the details screen's action button starts the reader; reaching it is what
        // finishes the reading task.
        details.binding.actionButton.performClick();
        next(details, ComicReadActivityOINWAS20240226.class);
        // The balance is read after reading and before claiming, so the claim alone must add the
        // 10.
        int score = serverScore();
        WelfareActivityOINWAS20240226 welfare = openWelfare();
        // Task state arrives asynchronously, and the button is looked up again on each poll
        // because rows may be rebound.
        await("reading task finished", () -> "领取".contentEquals(taskButton(welfare, 0).getText()));
        TextView read = taskButton(welfare, 0);
        assertEquals("领取", read.getText().toString());

        read.performClick();
        awaitToast("领取成功，获得10金币");
        assertEquals("我的金币：" + (score + 10), welfare.binding.tvCountdown.getText().toString());
        await("task shows done", () -> "已完成".equals(taskButton(welfare, 0).getText().toString()));
        // A second tap on a claimed task must leave the server balance unchanged.
        taskButton(welfare, 0).performClick();
        assertEquals(score + 10, serverScore());

        // Rule: a task not finished gives nothing.
        TextView share = taskButton(welfare, 2);
        assertEquals("去完成", share.getText().toString());
        share.performClick();
        awaitToast("任务未完成");
        assertEquals(score + 10, serverScore());
    }
}
