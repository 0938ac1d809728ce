/*
 * Drives the customer-service screen under Robolectric against a StubServer started anew for each
 * test. The online-service row opens a chat page, the refund row opens a form whose submit leads
 * to a success screen, and the help-question groups expand and lead to a question page. Tests that
 * need an account call signIn before opening any screen, so AppGlobals already holds the token and
 * user the screens read. The screens fill their lists asynchronously, so every tap first waits for
 * a laid-out row through the await helper from LoginTest. stop finishes the service screen, if one
 * was opened, before stopping the server.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.awaitToast;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.view.activity.QuestionActivity;
import com.renrorel.cartoon.mvvm.view.activity.ReimburseActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ServiceActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ServiceChatActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SubmitSuccessActivityOINWAS20240226;
import com.shulin.tools.bean.Bean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.cartoon.api.PayRepo;
import app.ui.adapter.QuestionAdapter2;
import app.cartoon.api.UserApi;
import app.cartoon.api.UserRepositoryImpl;
import app.core.BaseApplication;
import app.state.AppGlobals;
import stub.server.StubServer;

/** Customer service, help questions and the VIP refund, through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Started on the default port in start and stopped in stop, so each test talks to its own
     * server instance.
     */
    private StubServer server;
    /**
     * Set only by openService and stays null in tests that never open the screen, which is why
     * stop checks it before finishing.
     */
    private ServiceActivityOINWAS20240226 service;

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stop() {
        if (service != null) service.finish();
        server.stop();
    }

    /** Signs the mobile in through the app's repositories; with vip, buys a month of VIP that the test marks paid. */
    private void signIn(String mobile, boolean vip) {
        // blockingFirst waits on each repository call, so these steps run strictly in order: this
        // call with the mobile, then the SMS login, then any payment, then the user fetch.
        new UserRepositoryImpl().uploadAvatar(mobile, 1, "").blockingFirst();
        // The SMS code is read straight back from the server for this mobile rather than typed,
        // and the access token from the reply goes into AppGlobals.token for the calls that
        // follow.
        Bean<UserInfo> user = BaseApplication.getRetrofit().create(UserApi.class)
                .loginSms(mobile, server.smsCode(mobile)).blockingFirst();
        AppGlobals.token = user.getData().getAccess_token();
        if (vip) {
            PayRepo pay = new PayRepo();
            // The payment must be created with code 200 before fetchPayResult can return an order
            // id to mark paid.
            assertEquals(200, pay.createPayment("", 2, "vip_month").blockingFirst().getCode());
            server.markOrderPaid(pay.fetchPayResult().blockingFirst().getData().getOrderId());
        }
        // Fetched after any payment, so the stored userInfo carries the membership state the
        // refund screen checks.
        AppGlobals.userInfo = new UserRepositoryImpl().fetchCurrentUser().blockingFirst().getData();
    }

    private ServiceActivityOINWAS20240226 openService() {
        // setup runs create, start and resume, so the screen starts loading its lists at once.
        service = Robolectric.buildActivity(ServiceActivityOINWAS20240226.class).setup().get();
        return service;
    }

    /** Lays the list out and answers its row at position, or null while there is none. */
    private static View laidOutRow(RecyclerView list, int position) {
        // Measures the list as a 1080-pixel-wide screen up to 1920 tall and lays it out; without
        // this no view holder exists for any position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Null while the adapter has not yet bound this position, which row waits out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Polls until the row exists, then lays the list out once more to return that row.
        await("row " + position, () -> laidOutRow(list, position) != null);
        return laidOutRow(list, position);
    }

    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        row(list, position).performClick();
    }

    private static void fillRefund(ReimburseActivityOINWAS20240226 refund) {
        // The reason is long enough to pass the form's length rule checked in
        // serviceAndRefundRules, and the phone matches the mobile signed in by
        // aRefundRequestReachesTheSuccessScreen.
        refund.binding.edReason.setText("买错了会员，想退款");
        refund.binding.edPhone.setText("13800000021");
    }

    @Test
    public void aRefundRequestReachesTheSuccessScreen() throws Exception {
        signIn("13800000021", true);
        openService();
        // Row 1 of the first list opens the refund form; row 0 opens online service.
        tapRow(service.binding.firstList, 1);
        ReimburseActivityOINWAS20240226 refund = next(service, ReimburseActivityOINWAS20240226.class);
        // Waits for the time-used text the form fills in after loading the membership bought in
        // signIn.
        await("time used", () -> "1天".equals(refund.binding.tvUseTime.getText().toString()));

        fillRefund(refund);
        refund.binding.btSubmit.performClick();
        next(refund, SubmitSuccessActivityOINWAS20240226.class);
        // The form finishes itself once the success screen has started.
        assertTrue(refund.isFinishing());
    }

    @Test
    public void onlineServiceOpensTheChatPage() throws Exception {
        openService();
        tapRow(service.binding.firstList, 0);
        ServiceChatActivityOINWAS20240226 chat = next(service, ServiceChatActivityOINWAS20240226.class);
        // The chat URL is the server's base URL with customer_service.html appended, and the web
        // view loads that same value.
        assertEquals(server.baseUrl() + "customer_service.html", AppGlobals.customerServiceUrl);
        assertEquals(AppGlobals.customerServiceUrl, shadowOf(chat.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void aHelpQuestionOpensAndTakesFeedback() throws Exception {
        openService();
        RecyclerView groups = service.binding.secondList;
        // The title can only be tapped once both question groups are bound.
        await("question groups", () -> service.questionAdapter.getItemCount() == 2);
        row(groups, 0).findViewById(R.id.title).performClick();
        // A one-element array lets the lambda hand the nested list back out.
        RecyclerView[] questions = new RecyclerView[1];
        await("group open", () -> {
            View group = laidOutRow(groups, 0);
            // The nested list is looked up again on each pass because the group row can be rebound
            // between layouts.
            questions[0] = group == null ? null : group.findViewById(R.id.rv_question);
            return questions[0] != null && questions[0].getVisibility() == View.VISIBLE;
        });
        // The second question of the open group starts QuestionActivity from the service screen.
        tapRow(questions[0], 1);

        QuestionActivity question = next(service, QuestionActivity.class);
        assertEquals("会员可以看哪些漫画？", question.binding.subtitleText.getText().toString());
        assertEquals("会员可畅读全部付费章节和会员专享漫画。", question.binding.detailText.getText().toString());
        // priceText on the question page sends the feedback, which the toast then confirms.
        question.binding.priceText.performClick();
        awaitToast("感谢您的反馈");
    }

    @Test
    public void serviceAndRefundRules() throws Exception {
        // Someone who is not a member is told so, and the dialog's button closes the screen.
        signIn("13800000022", false);
        assertEquals(1, AppGlobals.userInfo.getIsvip());
        openService();
        tapRow(service.binding.firstList, 1);
        ReimburseActivityOINWAS20240226 refused = next(service, ReimburseActivityOINWAS20240226.class);
        // The dialog the form shows when the signed-in user is not a member.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_vip_ok).performClick();
        assertTrue(refused.isFinishing());
        // Dismissed with back, the dialog leaves the form, whose submit then sends nothing.
        ReimburseActivityOINWAS20240226 kept = Robolectric.buildActivity(ReimburseActivityOINWAS20240226.class).setup().get();
        ShadowDialog.getLatestDialog().cancel();
        fillRefund(kept);
        kept.binding.btSubmit.performClick();
        // Still open after submit, so no success screen was started.
        assertFalse(kept.isFinishing());
        kept.finish();

        // One group of help questions is open at a time: opening the second closes the first.
        QuestionAdapter2 groups = service.questionAdapter;
        await("question groups", () -> groups.getItemCount() == 2);
        row(service.binding.secondList, 0).findViewById(R.id.title).performClick();
        row(service.binding.secondList, 1).findViewById(R.id.title).performClick();
        // expanded holds one flag per group; after group 0 then group 1 is opened, only index 1 is
        // true.
        assertEquals(Arrays.asList(false, true), groups.expanded);

        // A member's submit button is enabled only once the reason has 8 characters and the contact 5.
        signIn("13800000023", true);
        // Built after the new member signs in, so it reads that member's state.
        ReimburseActivityOINWAS20240226 refund = Robolectric.buildActivity(ReimburseActivityOINWAS20240226.class).setup().get();
        refund.binding.edReason.setText("太短");
        refund.binding.edPhone.setText("13800000023");
        // Clickable stands for the enabled state here: false with the short reason, true once the
        // longer one is entered.
        assertFalse(refund.binding.btSubmit.isClickable());
        refund.binding.edReason.setText("买错了会员，想退款");
        assertTrue(refund.binding.btSubmit.isClickable());
        refund.finish();
    }
}
