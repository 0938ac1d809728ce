/*
 * Builds and immediately shows a countdown coupon popup for a VoucherDetail, all inside the
 * constructor. The constructor inflates the layout and resolves each required view in turn,
 * wrapping them in a CountDownBinding2. It seeds the countdown from the voucher's remaining time
 * and writes the amount into a label. It then wraps the root in a BottomPopupDialog, wires the
 * receive label and the close icon to analytics events, and shows the dialog. The caller's
 * onConfirm is read only at click time, so it can be assigned after construction even though the
 * dialog is already on screen.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.gson.Gson;
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.renrorel.cartoon.mvvm.view.widget.CountDownLayout;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.ui.EventTracker;
import app.analytics.Analytics;
import app.core.popup.BottomPopupDialog;
import app.core.track.EventParams;
import app.ui.binding.CountDownBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DelayCouponDialog {
    /**
     * Set once in the constructor; the countdown setup and both click handlers reach their views
     * through it.
     */
    public CountDownBinding2 binding;
    /**
     * Created and assigned before either listener is attached, so the handlers that dismiss it
     * always find a created dialog.
     */
    public BottomPopupDialog dialog;
    /**
     * Left null by the constructor; while it stays null, tapping the receive label still logs the
     * event but neither runs a callback nor dismisses the dialog.
     */
    public Function0<Unit> onConfirm;

    public DelayCouponDialog(Activity activity, VoucherDetail voucherDetail) {
        // Inflate the dialog layout; every bound view is required
        View view = activity.getLayoutInflater().inflate(2131427435, null, false);
        // missingId is updated just before each lookup, so when a lookup returns null the
        // exception at the end names exactly that view.
        int missingId = 2131230800;
        View background = view.findViewById(2131230800);
        if (background != null) {
            missingId = 2131230822;
            ImageView firstImage = (ImageView) view.findViewById(2131230822);
            if (firstImage != null) {
                missingId = 2131230826;
                ImageView secondImage = (ImageView) view.findViewById(2131230826);
                if (secondImage != null) {
                    missingId = 2131230916;
                    CountDownLayout countDown = (CountDownLayout) view.findViewById(2131230916);
                    if (countDown != null) {
                        missingId = 2131231027;
                        Guideline guideline = (Guideline) view.findViewById(2131231027);
                        if (guideline != null) {
                            missingId = 2131231085;
                            ImageView thirdImage = (ImageView) view.findViewById(2131231085);
                            if (thirdImage != null) {
                                missingId = 2131231882;
                                TextView firstLabel = (TextView) view.findViewById(2131231882);
                                if (firstLabel != null) {
                                    missingId = 2131232029;
                                    TextView secondLabel = (TextView) view.findViewById(2131232029);
                                    if (secondLabel != null) {
                                        missingId = 2131232073;
                                        TextView thirdLabel = (TextView) view.findViewById(2131232073);
                                        if (thirdLabel != null) {
                                            missingId = 2131232224;
                                            TextView fourthLabel = (TextView) view.findViewById(2131232224);
                                            if (fourthLabel != null) {
                                                // The inflated root is cast to FrameLayout, so the
                                                // layout's top-level element must be a FrameLayout
                                                // or this throws ClassCastException.
                                                FrameLayout frameLayout = (FrameLayout) view;
                                                CountDownBinding2 bind = new CountDownBinding2(frameLayout, background,
                                                        firstImage, secondImage, countDown, guideline, thirdImage,
                                                        firstLabel, secondLabel, thirdLabel, fourthLabel);
                                                Intrinsics.checkNotNullExpressionValue(bind, "DialogDelayCouponBinding…(activity.layoutInflater)");
                                                this.binding = bind;
                                                long millisPerSecond = 1000;
                                                // remainTime is used as an absolute deadline in
                                                // epoch milliseconds: subtracting the current time
                                                // gives the milliseconds left, and long division by
                                                // 1000 truncates to whole seconds. For example, a
                                                // deadline 125,500 ms ahead gives 125. A deadline
                                                // already passed yields a negative value, which is
                                                // passed on unchanged.
                                                long remainTime = voucherDetail.getRemainTime();
                                                // Countdown base time is in seconds
                                                this.binding.countDownLayout.setBaseTime(
                                                        (remainTime - System.currentTimeMillis()) / millisPerSecond);
                                                // Debug output pairing the base time the countdown
                                                // stored with a second, independent recomputation;
                                                // the two can differ by one if a second boundary is
                                                // crossed between the two clock reads. Gson writes
                                                // the string out as a quoted JSON string.
                                                String s = binding.countDownLayout.getBaseTime()
                                                        + "    "
                                                        + (remainTime - System.currentTimeMillis()) / millisPerSecond;
                                                if (s != null) Log.d("************", new Gson().toJson(s));
                                                // The amount is written as plain digits via
                                                // String.valueOf, with no currency sign or
                                                // formatting added here.
                                                int amount = voucherDetail.getAmount();
                                                TextView priceView = this.binding.timeText;
                                                Intrinsics.checkNotNullExpressionValue(priceView, "binding.price");
                                                priceView.setText(String.valueOf(amount));
                                                this.binding.countDownLayout.setBackColor(2131165641);
                                                // Color.parseColor turns these six-digit hex strings
                                                // into fully opaque ARGB ints and throws
                                                // IllegalArgumentException on a malformed string.
                                                this.binding.countDownLayout.setTextColor(Color.parseColor("#800B0F"));
                                                this.binding.countDownLayout.setColonColor(Color.parseColor("#F7A131"));
                                                this.binding.countDownLayout.start(activity);
                                                FrameLayout root = this.binding.rootLayout;
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                BottomPopupDialog bottomPopupDialog = new BottomPopupDialog(activity, root, 17);
                                                // Compared with UnfavoriteDialog, which only calls
                                                // setCancelable and create, this popup also sets
                                                // backDismiss and outside-tap dismissal to false
                                                // before create() runs.
                                                bottomPopupDialog.setCancelable(true, false);
                                                bottomPopupDialog.backDismiss = false;
                                                bottomPopupDialog.setOutsideDismiss(false);
                                                bottomPopupDialog.create();
                                                this.dialog = bottomPopupDialog;

                                                // Receive handler: it sends a pageClick event, then
                                                // runs onConfirm and only afterwards dismisses, so
                                                // the callback executes while the dialog is still
                                                // showing.
                                                binding.labelText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public final void onClick(View v) {
                                                        Intrinsics.checkNotNullParameter("couponClick", "page");
                                                        Intrinsics.checkNotNullParameter("delayCouponReceive", "button");

                                                        // Each value is used as its own key, giving
                                                        // {"couponClick":"couponClick","delayCouponReceive":"delayCouponReceive"}
                                                        // before the common parameters step.
                                                        Map hashMap = new LinkedHashMap();
                                                        hashMap.put("couponClick", "couponClick");
                                                        hashMap.put("delayCouponReceive", "delayCouponReceive");
                                                        JSONObject json = new JSONObject(hashMap);
                                                        EventParams tracker = EventParams.INSTANCE;
                                                        // The JSON object is passed to
                                                        // EventParams.addCommonParams and then the same
                                                        // object is sent as the payload of the "pageClick"
                                                        // event.
                                                        EventParams.addCommonParams(json);
                                                        Analytics.AnalyticsAgent.onEventV3("pageClick", json);
                                                        Function0<Unit> callback = onConfirm;
                                                        if (callback != null) {
                                                            callback.invoke();
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                });

                                                // Close handler: it logs the same event shape with
                                                // "delayCouponClose" as the button entry and
                                                // dismisses without touching onConfirm.
                                                binding.iconImage.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public final void onClick(View v) {
                                                        Intrinsics.checkNotNullParameter("couponClick", "page");
                                                        Intrinsics.checkNotNullParameter("delayCouponClose", "button");

                                                        Map hashMap = new LinkedHashMap();
                                                        hashMap.put("couponClick", "couponClick");
                                                        hashMap.put("delayCouponClose", "delayCouponClose");
                                                        JSONObject json = new JSONObject(hashMap);
                                                        EventParams tracker = EventParams.INSTANCE;
                                                        EventParams.addCommonParams(json);
                                                        Analytics.AnalyticsAgent.onEventV3("pageClick", json);
                                                        dialog.dismiss();
                                                    }
                                                });
                                                // The dialog is shown only when it is not already
                                                // visible, and the "delayCoupon" page-show event is
                                                // reported only together with an actual show.
                                                if (true ^ dialog.isShowing()) {
                                                    dialog.show();
                                                    EventTracker.reportPageShow("delayCoupon");
                                                }
                                                // Successful construction ends here; failing any of
                                                // the nested null checks instead falls through to
                                                // the throw below.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID left in missingId into its package:type/name form
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
