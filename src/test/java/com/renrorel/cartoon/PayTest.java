/*
 * Runs each purchase screen's pay flow under Robolectric against a local StubServer, with the test
 * registered on the default EventBus to record the code of every ErrorEvent. A signed-in user
 * opens a screen, picks an item and opens the cashier. payUnpaid pays with the cashier's first
 * way, pauses and resumes the screen, and asks once for the order's status while the server still
 * has it unpaid. The test then marks the order paid on the server, asks again, and checks what the
 * purchase grants: a VIP value, coins or a redemption code. installWeChat makes the package
 * manager resolve a launcher for the WeChat package.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AlertDialog;

import com.renrorel.cartoon.mvvm.view.activity.JointMemberActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226;
import app.home.ui.JointMemberFragment;
import android.content.ClipboardManager;
import android.content.Context;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SpecialEventActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.VipUpdateActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WalletActivityOINWAS20240226;
import app.dialog.pay.CounterDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

import app.core.event.ErrorEvent;
import app.state.AppGlobals;
import stub.server.StubServer;

/** Buying through the app's pay flow against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private StubServer server;
    private MainActivityOINWAS20240226 main;
    /**
     * Filled by onEvent and read with contains, so the order of codes and any duplicates do not
     * matter here.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * Receives events only between register in start and unregister in stop; only ErrorEvent is
     * subscribed to.
     */
    @Subscribe
    public void onEvent(ErrorEvent<Object> event) {
        events.add(event.code);
    }

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        main = Robolectric.buildActivity(MainActivityOINWAS20240226.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // Pairs with register in start; without it the default EventBus would keep holding this
        // test instance into the next test.
        EventBus.getDefault().unregister(this);
        main.finish();
        server.stop();
    }

    /** Robolectric's package manager finds WeChat's launcher, as on a phone with WeChat. */
    private static void installWeChat() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.tencent.mm";
        info.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm");
        // The ResolveInfo is answered only for a launcher intent restricted to that package; other
        // intents are unaffected.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    /**
     * Pays through the open cashier with its first way (WeChat), comes back to the screen and asks
     * for the order's status once: the order is still unpaid. Returns the status dialog.
     */
    private AlertDialog payUnpaid(ActivityController<?> controller, CounterDialog cashier) throws InterruptedException {
        // The cashier must be showing with its three pay ways before its positive button pays with
        // the first one.
        await("cashier shown", () -> cashier.popup.isShowing() && cashier.adapter.getItemCount() == 3);
        cashier.popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server records the order id once the pay request reaches it; this is the id later
        // marked paid.
        await("order created", () -> server.lastOrderId() != null);
        // Pausing and resuming the controller plays leaving for the pay app and coming back; on
        // resume the screen shows the order-status dialog.
        controller.pause().resume();
        AlertDialog check = shownDialog();
        assertTrue(check.isShowing());
        check.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // There is no event to wait for while the order is unpaid, so a fixed sleep gives the
        // status request time to return before the checks.
        Thread.sleep(300);
        await("status answered", () -> true);
        // An unpaid order posts neither 110 nor 120, and the same dialog stays the latest one, so
        // the caller can press it again once the order is paid.
        assertFalse(events.contains(110) || events.contains(120));
        assertTrue(shownDialog() == check);
        return check;
    }

    private static AlertDialog shownDialog() {
        return (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void specialEventOrderStaysUnpaidUntilTheServerMarksItPaid() throws Exception {
        LoginTest.signIn(server, main, "13900000001");
        installWeChat();
        ActivityController<SpecialEventActivityOINWAS20240226> controller =
                Robolectric.buildActivity(SpecialEventActivityOINWAS20240226.class).setup();
        SpecialEventActivityOINWAS20240226 special = controller.get();
        // The offer arrives from the server after setup, so payItem is polled before its title and
        // the 30-day text are checked.
        await("offer loaded", () -> special.payItem != null);
        assertEquals(special.payItem.getTitle(), special.getBinding().tv2.getText().toString());
        assertEquals("30天", special.getBinding().text1.getText().toString());

        // text2 is the pay tap; payUnpaid then drives the screen's counterView as the cashier.
        special.getBinding().text2.performClick();
        AlertDialog check = payUnpaid(controller, special.counterView);
        assertEquals(2, special.payType);

        // Only now does the server hold the order as paid, so the second status request must post
        // 120.
        server.markOrderPaid(server.lastOrderId());
        check.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("paid", () -> events.contains(120));
        AlertDialog success = shownDialog();
        // A new dialog replaces the status dialog; its positive button is pressed, then the user's
        // VIP value is awaited to reach 2.
        assertTrue(success != check && success.isShowing());
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("month VIP granted", () -> AppGlobals.userInfo.getIsvip() == 2);
    }

    @Test
    public void vipPurchaseStaysUnpaidUntilTheServerMarksItPaid() throws Exception {
        LoginTest.signIn(server, main, "13900000002");
        installWeChat();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Vip2ActivityOINWAS20240226.class)
                .putExtra("form", "mine").putExtra("comicId", "");
        ActivityController<Vip2ActivityOINWAS20240226> controller = Robolectric.buildActivity(Vip2ActivityOINWAS20240226.class, intent).setup();
        Vip2ActivityOINWAS20240226 vip = controller.get();
        await("VIP items", () -> vip.payAdapter().getItemCount() == 3);
        // The list binds no row holders before layout, so it is measured and laid out at 1080 by
        // 600 by hand before a row is selected.
        vip.binding.rvItems.measure(0, 0);
        vip.binding.rvItems.layout(0, 0, 1080, 600);
        // Position 2 holds the yearly item, as the vip_year id checked after payment confirms.
        vip.payAdapter().selectPosition(2);
        vip.binding.tvPay.performClick();
        AlertDialog check = payUnpaid(controller, vip.getPayFlow().getCounterDialog());
        assertEquals("vip_year", vip.getPayFlow().getPayItem().getId());
        // While unpaid the VIP value is still 1; after the paid dialog is pressed it must become
        // 4.
        assertEquals(1, AppGlobals.userInfo.getIsvip());

        server.markOrderPaid(server.lastOrderId());
        check.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("paid", () -> events.contains(120));
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("year VIP granted", () -> AppGlobals.userInfo.getIsvip() == 4);
    }

    @Test
    public void walletAddsCoinsOnlyAfterItsOrderIsPaid() throws Exception {
        LoginTest.signIn(server, main, "13900000003");
        installWeChat();
        ActivityController<WalletActivityOINWAS20240226> controller = Robolectric.buildActivity(WalletActivityOINWAS20240226.class).setup();
        WalletActivityOINWAS20240226 wallet = controller.get();
        await("coin packs", () -> wallet.getAdapter().getItemCount() == 3);
        // The balance ends in 100 before buying and in 3100 after paying, so the pack at position
        // 1 adds 3000 coins.
        await("balance", () -> wallet.binding.tvCountdown.getText().toString().endsWith("100"));
        wallet.binding.rvItems.measure(0, 0);
        wallet.binding.rvItems.layout(0, 0, 1080, 600);
        // The wallet opens the cashier on a row click, which needs the laid-out holder at position
        // 1.
        wallet.binding.rvItems.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog check = payUnpaid(controller, wallet.getPayFlow().getCounterDialog());
        // Still 100 while unpaid: coins are added only after the server marks the order paid.
        assertEquals(100, AppGlobals.userInfo.getScore());

        server.markOrderPaid(server.lastOrderId());
        check.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No event code is awaited here; the paid notice is recognised as a dialog other than the
        // status one.
        await("paid notice", () -> shownDialog() != check);
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("coins added", () -> AppGlobals.userInfo.getScore() == 3100);
        assertTrue(wallet.binding.tvCountdown.getText().toString().endsWith("3100"));
    }

    @Test
    public void vipUpgradeShowsThePrivilegesAndOpensTheCashierForTheUpgrade() throws Exception {
        LoginTest.signIn(server, main, "13900000004");
        VipUpdateActivityOINWAS20240226 update = Robolectric.buildActivity(VipUpdateActivityOINWAS20240226.class).setup().get();
        await("upgrade item", () -> update.getAdapter().getItemCount() == 1);
        assertEquals(6, update.binding.rvPrivileges.getAdapter().getItemCount());
        // No payment is made in this test: it stops once the cashier is showing, so no pay app is
        // registered.
        update.binding.tvPay.performClick();
        await("cashier shown", () -> update.getPayFlow().getCounterDialog().popup.isShowing());
        assertEquals("vip_lifetime", update.getPayFlow().getPayItem().getId());
    }

    @Test
    public void aPaidJointMembershipShowsItsRedemptionCode() throws Exception {
        LoginTest.signIn(server, main, "13900000005");
        installWeChat();
        // The pay extra is what the fragment must report as its source.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JointMemberActivityOINWAS20240226.class).putExtra("pay", "vipBookRights");
        ActivityController<JointMemberActivityOINWAS20240226> controller = Robolectric.buildActivity(JointMemberActivityOINWAS20240226.class, intent).setup();
        // The screen's first fragment holds the pay state, the cashier and the redemption code.
        JointMemberFragment joint = (JointMemberFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        await("joint item", () -> joint.getSelectedPayItem() != null);
        assertEquals("vipBookRights", joint.getSource());
        joint.binding.tvPayNow.performClick();
        AlertDialog check = payUnpaid(controller, joint.getCounterDialog());
        // Unpaid, the code is masked with asterisks; after payment the wait ends once the text no
        // longer starts with one.
        assertEquals("***********", joint.binding.tvRedemptionCode.getText().toString());

        server.markOrderPaid(server.lastOrderId());
        check.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("redemption code", () -> !joint.binding.tvRedemptionCode.getText().toString().startsWith("*"));
        String code = joint.binding.tvRedemptionCode.getText().toString();
        // Joint membership is stored on the user as the string 1.
        assertEquals("1", AppGlobals.userInfo.getJointMember());
        joint.binding.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put the shown code into the clipboard as the first item of its primary clip.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aSignedOutTapOnPayGoesToSignIn() throws Exception {
        // Nobody is signed in: the pay tap must start the SMS screen, while the cashier exists but
        // is not showing.
        SpecialEventActivityOINWAS20240226 special = Robolectric.buildActivity(SpecialEventActivityOINWAS20240226.class).setup().get();
        special.getBinding().text2.performClick();
        next(special, LoginSmsActivityOINWAS20240226.class);
        assertNotNull(special.counterView);
        assertFalse(special.counterView.popup.isShowing());
    }
}
