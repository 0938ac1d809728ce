/*
 * Checks ShareDialog, the share popup, under Robolectric with MainActivity as its host and a
 * StubServer running. tap builds a new dialog, shows it, lays out its six-channel list by hand,
 * clicks one channel and asserts the popup has closed. The tests then check what each channel did:
 * position 4 copies the share link and toasts, positions 2 and 3 toast that the needed app is
 * missing, and position 5 starts a system chooser wrapping a send intent.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ShareDialog;
import stub.server.StubServer;

/** The share popup, as the details page and the reader show it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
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

    /** Shows a new share popup and taps the channel at [position]; the popup closes. */
    private void tap(int position) throws InterruptedException {
        ShareDialog share = new ShareDialog(main);
        assertFalse("shown only when asked", share.getDialog().isShowing());
        share.getDialog().show();
        // The list is found through the latest dialog Robolectric recorded, which is the one just
        // shown.
        RecyclerView list = ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.recycler_list);
        // Robolectric lays out no dialog window by itself: lay the channel list out as a phone would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Six channels, so tap accepts positions 0 to 5.
        assertEquals(6, list.getChildCount());
        list.getChildAt(position).performClick();
        assertFalse(share.getDialog().isShowing());
    }

    @Test
    public void copyLinkPutsTheLinkOnTheClipboard() throws Exception {
        tap(4);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must be exactly the share link.
        assertEquals("https://api.example/html/share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        awaitToast("复制成功，快去分享给小伙伴一起快乐吧！");
    }

    @Test
    public void channelsWithoutTheirAppSaySoAndMoreOpensTheChooser() throws Exception {
        tap(2);
        awaitToast("QQ is not installed");
        tap(3);
        awaitToast("QQ is not installed");
        tap(5);
        // The chooser is the next activity Main started, and its EXTRA_INTENT holds the send
        // intent, whose text ends with a space and the link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://api.example/html/share"));
    }
}
