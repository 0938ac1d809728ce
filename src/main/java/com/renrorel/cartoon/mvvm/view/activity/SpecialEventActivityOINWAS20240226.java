/*
 * Runs a single-offer purchase page. initView reads intent extras, sends page-show events, loads
 * the user, calls onFailed(5) on the pay view model, loads the background and builds a pulsing
 * animation for the pay button. Tapping the pay button either opens login or calls onFileReady.
 * onPaymentUrl decrypts the returned counters into a CounterDialog. Its pay click,
 * CheckoutCallback, stores payType and needRefresh and starts an order, and onOrderCreated picks a
 * PayUtils route by payType. Success arrives through onPayResult or an EventBus ErrorEvent; both
 * clear the voucher, post code 120, report the payment and show a confirm dialog.
 */
package com.renrorel.cartoon.mvvm.view.activity;

import com.renrorel.cartoon.R;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.renrorel.cartoon.mvvm.model.bean.CheckoutCounter;
import com.renrorel.cartoon.mvvm.model.bean.PayItem;
import com.renrorel.cartoon.mvvm.model.bean.PayResult;
import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.model.bean.VipListBean;
import com.renrorel.cartoon.mvvm.view.utils.PayUtils;
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.SpringTextBinding;
import app.state.AppGlobals;
import app.cartoon.callback.DownloadListener;
import app.cartoon.callback.PayCallback;
import app.cartoon.callback.StatusCallback;
import app.cartoon.callback.UserCallback;
import app.ads.ui.EventTracker;
import app.ads.ui.StringUtils;
import app.ads.ui.ToastUtils;
import app.dialog.AdVersionPayBindingInflater;
import app.dialog.ConfirmDialog;
import app.dialog.ContentTextBinder;
import app.dialog.pay.CounterDialog;
import app.dialog.pay.LoadingDialog;
import app.account.PayViewModel;
import app.account.UserViewModel;
import app.ui.base.BaseViewPresenter;
import app.ui.base.BaseViewModel;
import app.ui.base.EmptyDialogFragment;
import app.core.event.ErrorEvent;
import app.tools.core.util.CacheHelper;
import app.tools.core.util.JsonUtil;
import app.tools.core.util.ToastHolder;
import app.comic.mvvm.view.util.CryptoUtils;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpecialEventActivityOINWAS20240226 extends BaseViewPresenter<SpringTextBinding> implements PayCallback, UserCallback {
    /**
     * Built by CounterViewModelFactory on the first getValue. The PayViewModel instance is used
     * through DownloadListener casts here and in the inner callbacks.
     */
    public final Lazy counterViewModel = LazyKt.lazy(new CounterViewModelFactory());
    /**
     * Created by showPayDialog the first time it is needed and reused after that, so only one
     * confirm dialog exists per activity.
     */
    public ConfirmDialog dialog;
    /**
     * Created at the end of initView. initListener attaches a ReleaseCallback to it, and onResume
     * calls refresh after the user comes back from a payment.
     */
    public LoadingDialog payHelper;
    /**
     * Set to true by CheckoutCallback before an external payment starts. onResume reads it once
     * and then clears it on every resume, so each payment attempt triggers at most one refresh.
     */
    public boolean needRefresh;
    /**
     * Created in initView and filled by onPaymentUrl. CheckoutCallback dismisses it after each pay
     * click.
     */
    public CounterDialog counterView;
    /**
     * Holds the first item from onPayItemsLoaded and stays null until that arrives. While it is
     * null, a logged-in user's tap on the pay button does nothing.
     */
    public PayItem payItem;
    /**
     * A null value makes the pay button open login instead of starting checkout.
     */
    public UserInfo userInfo;
    /**
     * Set by CheckoutCallback from the chosen counter. onOrderCreated reads it to pick a payment
     * route, onResume skips the refresh for value 19, and payment reports send it as a string.
     */
    public int payType;
    /**
     * Created in initView but not started there. onResume starts it, onPause pauses it and
     * onDestroy cancels it.
     */
    public AnimatorSet animatorSet;
    public final Lazy vipViewModel = LazyKt.lazy(new VipViewModelFactory());
    public final Lazy payUtilsLazy = LazyKt.lazy(new PayUtilsFactory());
    /**
     * Stays empty unless the intent carries a "shortcut" extra. The value "2" switches the report
     * tags to "outShortCutVip".
     */
    public String shortcutType = "";
    /**
     * Keeps this default only when the intent has no extras at all. If extras exist without a
     * "from" key, initView sets it to "shortcut".
     */
    public String fromSource = "weekVip";

    /**
     * Static accessor that lets the inner callbacks reach the lazily built pay view model through
     * the DownloadListener interface.
     */
    public static final DownloadListener getCounterViewModel(SpecialEventActivityOINWAS20240226 activity) {
        return (DownloadListener) activity.counterViewModel.getValue();
    }

    @Override
    public void onClick(@NonNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only the view with id special_back is handled here. The pay button gets its own listener
        // in initView.
        if (v.getId() == R.id.special_back) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the animator.
        final AnimatorSet set = this.animatorSet;
        if (set != null) {
            set.cancel();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull ErrorEvent<Object> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The data must equal "specialPay", which is the tag onOrderCreated passes to payByAli for
        // payType 19.
        if (event.code == 110 && Intrinsics.areEqual(event.data, "specialPay")) {
            AppGlobals.voucherDetail = null;
            EventBus.getDefault().post(new ErrorEvent<>(120, null));
            // Unlike onPayResult, the non-"2" case reports "readPageShortVip" rather than
            // fromSource.
            EventTracker.reportPayment(payItem,
                    Intrinsics.areEqual(shortcutType, "2") ? "outShortCutVip" : "readPageShortVip", "", String.valueOf(payType));
            showPayDialog();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // keyCode 4 is KEYCODE_BACK. Both branches delegate to the base class, so the back key
        // keeps its default behavior.
        return keyCode == 4 && event.getRepeatCount() == 0 ? super.onKeyDown(keyCode, event) : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        final AnimatorSet set = this.animatorSet;
        if (set != null) {
            // onResume calls start, not resume, on this set.
            set.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Payment types other than 19 refresh the loading helper when the page returns to the
        // foreground. Type 19 is left to the "specialPay" event that onEvent handles.
        if (this.needRefresh && this.payType != 19) {
            final LoadingDialog helper = this.payHelper;
            if (helper != null) {
                helper.refresh();
            }
        }

        // Cleared on every resume, including resumes that did no refresh, so a later resume will
        // not repeat it.
        this.needRefresh = false;
        final AnimatorSet set = this.animatorSet;
        if (set != null) {
            set.start();
        }

    }

    @NonNull
    @Override
    public SpringTextBinding initBinding() {
        // Inflated with no parent. The root is later cast to SpringLayout, so the layout's root
        // element must be that type.
        View root = this.getLayoutInflater().inflate(R.layout.activity_special_event, null, false);
        // id of the view currently looked up, reported if it is missing
        int missingId = R.id.special_back;
        // missingId is moved forward before each lookup, so the exception names the first absent
        // view. For example, if special_top is missing, the first two lookups succeed and the
        // message names special_top.
        ImageView imageView1 = (ImageView) root.findViewById(R.id.special_back);
        if (imageView1 != null) {
            missingId = R.id.iv_bg;
            ImageView imageView2 = (ImageView) root.findViewById(R.id.iv_bg);
            if (imageView2 != null) {
                missingId = R.id.special_top;
                ImageView imageView3 = (ImageView) root.findViewById(R.id.special_top);
                if (imageView3 != null) {
                    missingId = R.id.special_image3;
                    ImageView imageView4 = (ImageView) root.findViewById(R.id.special_image3);
                    if (imageView4 != null) {
                        missingId = R.id.special_day;
                        TextView textView1 = (TextView) root.findViewById(R.id.special_day);
                        if (textView1 != null) {
                            missingId = R.id.special_label;
                            TextView textView2 = (TextView) root.findViewById(R.id.special_label);
                            if (textView2 != null) {
                                missingId = R.id.special_pay;
                                TextView textView3 = (TextView) root.findViewById(R.id.special_pay);
                                if (textView3 != null) {
                                    missingId = R.id.tv_price;
                                    TextView textView4 = (TextView) root.findViewById(R.id.tv_price);
                                    if (textView4 != null) {
                                        missingId = R.id.tv_price_placeholder;
                                        TextView textView5 = (TextView) root.findViewById(R.id.tv_price_placeholder);
                                        if (textView5 != null) {
                                            missingId = R.id.tv_price_x;
                                            TextView textView6 = (TextView) root.findViewById(R.id.tv_price_x);
                                            if (textView6 != null) {
                                                missingId = R.id.tv_sub_title;
                                                TextView textView7 = (TextView) root.findViewById(R.id.tv_sub_title);
                                                if (textView7 != null) {
                                                    // Views are passed by position. The order must match
                                                    // the binding constructor's parameters, or fields
                                                    // get the wrong views without any error.
                                                    SpringTextBinding binding = new SpringTextBinding((SpringLayout) root,
                                                            imageView1, imageView2, imageView3, imageView4, textView1,
                                                            textView2, textView3, textView4, textView5, textView6, textView7);
                                                    Intrinsics.checkNotNullExpressionValue(binding,
                                                            "ActivitySpecialEventBind\u2026g.inflate(layoutInflater)");
                                                    return binding;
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
        }

        // Turns the numeric id into its resource name so the error message is readable.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onOrderCreated(@NonNull Bean<String> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // A code-200 response with null data returns without any message.
        if (bean.getCode() == 200) {
            String data = bean.getData();
            if (data == null) {
                return;
            }
            // Payment route by payType: 2 uses payByWx, 5 and 7 use payByWxMiniProgram, and 19
            // uses payByAli with the "specialPay" tag. Any other value, such as 9, falls through
            // to payByH5.
            switch (this.payType) {
                case 2:
                    this.getPayUtils().payByWx(data);
                    break;
                case 5:
                case 7:
                    this.getPayUtils().payByWxMiniProgram(data);
                    break;
                case 19:
                    this.getPayUtils().payByAli(data, "specialPay");
                    break;
                default:
                    this.getPayUtils().payByH5(data);
            }

        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onPaymentUrl(@NonNull Bean<String> checkoutCounter) {
        Intrinsics.checkNotNullParameter(checkoutCounter, "checkoutCounter");
        // Three cases end in the same toast of the server message: a non-200 code, empty data, or
        // data that yields no counters.
        if (checkoutCounter.getCode() == 200) {
            CharSequence data = checkoutCounter.getData();
            if (data != null && data.length() != 0) {
                // The payload is encrypted. It is decrypted, parsed as a JSON array, and each
                // element is parsed on its own, with null results dropped so one bad element does
                // not discard the rest.
                String json = CryptoUtils.decrypt((String) checkoutCounter.getData());
                JsonArray jsonArray = JsonUtil.fromJson(json, TypeToken.get(JsonArray.class));
                ArrayList<CheckoutCounter> counters = new ArrayList<>();
                if (jsonArray != null) {
                    for (JsonElement element : jsonArray) {
                        CheckoutCounter counter = JsonUtil.fromJson(element.toString(), TypeToken.get(CheckoutCounter.class));
                        if (counter != null) {
                            counters.add(counter);
                        }
                    }
                }

                final CounterDialog counterDialog = this.counterView;
                if (counterDialog != null) {
                    // setData runs even with an empty list, so the dialog never keeps counters
                    // from an earlier response.
                    counterDialog.setData(counters);
                }

                // The popup opens only when at least one counter was parsed. The pay item is
                // attached first, so the dialog has it when the user picks a counter.
                if (!counters.isEmpty()) {
                    final CounterDialog itemDialog = this.counterView;
                    if (itemDialog != null) {
                        itemDialog.setPayItem(payItem);
                    }

                    final CounterDialog refreshDialog = this.counterView;
                    if (refreshDialog != null) {
                        refreshDialog.adapter.notifyDataSetChanged();
                        refreshDialog.popup.show();
                    }
                } else {
                    BaseViewPresenter<SpringTextBinding> activity = this.getActivity();
                    String msg = checkoutCounter.getMsg();
                    if (activity != null && msg != null && !Intrinsics.areEqual(msg, "")) {
                        // The static ToastHolder toast is created once with the first message.
                        // After that, its duration (0 is LENGTH_SHORT) and text are reset each
                        // time, so a new message replaces the one showing instead of queuing
                        // behind it.
                        if (ToastHolder.toast == null) {
                            ToastHolder.toast = Toast.makeText(activity, msg, 0);
                        }

                        Toast toast = ToastHolder.toast;
                        if (toast != null) {
                            toast.setDuration(0);
                        }

                        toast = ToastHolder.toast;
                        if (toast != null) {
                            toast.setText(msg);
                        }

                        toast = ToastHolder.toast;
                        if (toast != null) {
                            toast.show();
                        }
                    }
                }

            } else {
                BaseViewPresenter<SpringTextBinding> activity = this.getActivity();
                String msg = checkoutCounter.getMsg();
                if (activity != null && msg != null && !Intrinsics.areEqual(msg, "")) {
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, msg, 0);
                    }

                    Toast toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.setDuration(0);
                    }

                    toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.setText(msg);
                    }

                    toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.show();
                    }
                }

            }
        } else {
            BaseViewPresenter<SpringTextBinding> activity = this.getActivity();
            String msg = checkoutCounter.getMsg();
            if (activity != null && msg != null && !Intrinsics.areEqual(msg, "")) {
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(activity, msg, 0);
                }

                Toast toast = ToastHolder.toast;
                if (toast != null) {
                    toast.setDuration(0);
                }

                toast = ToastHolder.toast;
                if (toast != null) {
                    toast.setText(msg);
                }

                toast = ToastHolder.toast;
                if (toast != null) {
                    toast.show();
                }
            }

        }
    }

    @Override
    public void onPayResult(@NonNull Bean<PayResult> data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Any exception in this handler is swallowed, so a malformed result leaves the page
        // unchanged.
        try {
            if (data.getCode() == 200) {
                PayResult result = data.getData();
                // Only order status 1 counts as paid. Any other status, or a null result, is
                // ignored silently.
                if (result != null && result.getOrderStatus() == 1) {
                    AppGlobals.voucherDetail = null;
                    EventBus.getDefault().post(new ErrorEvent<>(120, null));
                    // A shortcut value of "2" overrides the recorded source. Otherwise the source
                    // from the intent is reported.
                    if (Intrinsics.areEqual(shortcutType, "2")) {
                        EventTracker.reportPayment(payItem, "outShortCutVip", "", String.valueOf(payType));
                    } else {
                        EventTracker.reportPayment(payItem, fromSource, "", String.valueOf(payType));
                    }

                    showPayDialog();
                }
            }
        } catch (Exception e) {
            // ignored
        }

    }

    @Override
    public void onError(@NonNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        BaseViewPresenter<SpringTextBinding> activity = this.getActivity();
        // Shows the throwable's toString, which includes its class name, through the same shared
        // toast as onPaymentUrl.
        String text = e.toString();
        if (activity != null && text != null && !Intrinsics.areEqual(text, "")) {
            if (ToastHolder.toast == null) {
                ToastHolder.toast = Toast.makeText(activity, text, 0);
            }

            Toast toast = ToastHolder.toast;
            if (toast != null) {
                toast.setDuration(0);
            }

            toast = ToastHolder.toast;
            if (toast != null) {
                toast.setText(text);
            }

            toast = ToastHolder.toast;
            if (toast != null) {
                toast.show();
            }
        }

    }

    @Override
    public void initListener() {
        // Both dialogs are created in initView. If this method runs before them, the null checks
        // skip them and no callbacks are attached.
        CounterDialog counterDialog = this.counterView;
        if (counterDialog != null) {
            counterDialog.onPayClick = new CheckoutCallback();
        }

        ((SpringTextBinding) this.getBinding()).icon.setOnClickListener(this);
        LoadingDialog helper = this.payHelper;
        if (helper != null) {
            helper.listener = new ReleaseCallback();
        }

    }

    public final void showPayDialog() {
        if (this.dialog == null) {
            this.dialog = new ConfirmDialog(this.getActivity(), 0);
        }

        ConfirmDialog confirmDialog = this.dialog;
        Intrinsics.checkNotNull(confirmDialog);
        // The listener is replaced on every call. Confirming calls onStart on the user view model
        // through the StatusCallback interface.
        confirmDialog.onConfirmListener = new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                ((StatusCallback) SpecialEventActivityOINWAS20240226.this.vipViewModel.getValue()).onStart();
            }
        };
        confirmDialog.show();
    }

    @Override
    public void onPayItemLoaded(@NonNull Bean<PayItem> bean) {
        // This screen loads a list of items, so the single-item callback has nothing to do.
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPayItemsLoaded(@NonNull Bean<List<PayItem>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");

        int code = bean.getCode();
        // A non-200 code other than 11842 is dropped with no message.
        if (code != 200) {
            if (code == 11842) {
                BaseViewPresenter<SpringTextBinding> activity = this.getActivity();
                String msg = bean.getMsg();
                Intrinsics.checkNotNullParameter(activity, "activity");
                AdVersionPayBindingInflater inflater = AdVersionPayBindingInflater.INSTANCE;
                EmptyDialogFragment dialogFragment = new EmptyDialogFragment();
                dialogFragment.bindingInflater = inflater;
                // Code 11842 shows the server message in an EmptyDialogFragment inflated by
                // AdVersionPayBindingInflater, with ContentTextBinder filling in the text.
                dialogFragment.setOnBinding(new ContentTextBinder(dialogFragment, msg, activity));
                FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
                // showAllowingStateLoss lets the dialog appear even if the activity state has
                // already been saved.
                dialogFragment.showAllowingStateLoss(fragmentManager);
            }

        } else {
            List<PayItem> items = bean.getData();
            // Only the first item is used. An empty or null list leaves payItem and the texts as
            // they were, so the pay button stays inactive.
            if (items != null && !items.isEmpty()) {
                this.payItem = items.get(0);
                TextView textView = ((SpringTextBinding) this.getBinding()).tv2;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
                PayItem item = this.payItem;
                textView.setText((CharSequence) (item != null ? item.getTitle() : null));
                textView = ((SpringTextBinding) this.getBinding()).text3;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPrice");
                item = this.payItem;
                textView.setText((CharSequence) (item != null ? item.getPrice() : null));
                textView = ((SpringTextBinding) this.getBinding()).text4;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPricePlaceholder");
                item = this.payItem;
                // The same price is written into both price views.
                textView.setText((CharSequence) (item != null ? item.getPrice() : null));
                item = this.payItem;
                if (item != null) {
                    Number expiryDate = item.getExpiry_date();
                    if (expiryDate != null) {
                        // Expiry is treated as seconds, and the day count uses integer division.
                        // For example, 604800 gives 604800/60/60/24 = 7, and 129600 (1.5 days)
                        // shows 1. intValue also truncates any fractional seconds first.
                        int seconds = expiryDate.intValue();
                        TextView dayView = ((SpringTextBinding) this.getBinding()).text1;
                        Intrinsics.checkNotNullExpressionValue(dayView, "binding.tvDay");
                        dayView.setText((CharSequence) (seconds / 60 / 60 / 24 + "天"));
                    }
                }
            }
        }
    }

    @Override
    public void onVipListLoaded(@NonNull Bean<VipListBean> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        // The page-show report goes out before extras are read, so it is sent even when there are
        // no extras.
        EventTracker.reportPageShow("specialEventShow");
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A missing "shortcut" extra leaves shortcutType as the empty string.
            String shortcut = extras.getString("shortcut");
            if (shortcut != null) {
                this.shortcutType = shortcut;
            }
            String from = extras.getString("from");
            if (from == null) {
                from = "shortcut";
            }
            this.fromSource = from;
            EventTracker.reportPageElement("speicalCouponshow", from);
        }

        // The "vipPayShow" event is tagged "outShortCutVip" only for shortcut value "2"; every
        // other value uses "readPageShortVip".
        if (Intrinsics.areEqual(this.shortcutType, "2")) {
            Intrinsics.checkNotNullParameter("outShortCutVip", "value");
            LinkedHashMap<String, String> param = new LinkedHashMap<>();
            param.put("vipPayShow", "outShortCutVip");
            EventTracker.sendPageEvent("PageShow", param);
        } else {
            Intrinsics.checkNotNullParameter("readPageShortVip", "value");
            LinkedHashMap<String, String> param = new LinkedHashMap<>();
            param.put("vipPayShow", "readPageShortVip");
            EventTracker.sendPageEvent("PageShow", param);
        }
        // The global user is preferred. The "userInfo" cache entry is used only when the global
        // value is null.
        this.userInfo = AppGlobals.userInfo;
        if (this.userInfo == null) {
            this.userInfo = (UserInfo) CacheHelper.load(this.getActivity(), "userInfo", new TypeToken<UserInfo>() {
            });
        }

        // Keeps userInfo in step with later updates. A bean with null data sets userInfo back to
        // null, which makes the pay button open login again.
        AppGlobals.userInfoLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Bean bean = (Bean) o;
                userInfo = (UserInfo) bean.getData();
            }
        });
        ((DownloadListener) this.counterViewModel.getValue()).onFailed(5);
        ImageView backgroundView = ((SpringTextBinding) this.getBinding()).image2;
        Intrinsics.checkNotNullExpressionValue(backgroundView, "binding.ivBg");
        Context context = backgroundView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Coil loads the drawable resource into the background view asynchronously.
        ImageLoader imageLoader = Coil.imageLoader(context);
        Integer background = com.renrorel.cartoon.R.drawable.special_event_bg;
        Context requestContext = backgroundView.getContext();
        Intrinsics.checkNotNullExpressionValue(requestContext, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(requestContext);
        requestBuilder.data(background);
        requestBuilder.target(backgroundView);
        imageLoader.enqueue(requestBuilder.build());
        TextView payView = ((SpringTextBinding) this.getBinding()).text2;
        AnimatorSet set = new AnimatorSet();
        // Each axis scales 1.0, then 1.2, then back to 1.0 over 3000 ms and repeats forever (-1 is
        // INFINITE). The X and Y animators play together, so the button pulses evenly.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(payView, "scaleX", new float[]{1.0F, 1.2F, 1.0F}).setDuration(3000L);
        Intrinsics.checkNotNullExpressionValue(scaleX, "ObjectAnimator.ofFloat(v…le, 1f).setDuration(3000)");
        scaleX.setRepeatCount(-1);
        scaleX.setRepeatMode(-1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(payView, "scaleY", new float[]{1.0F, 1.2F, 1.0F}).setDuration(3000L);
        Intrinsics.checkNotNullExpressionValue(scaleY, "ObjectAnimator.ofFloat(v…le, 1f).setDuration(3000)");
        scaleY.setRepeatCount(-1);
        scaleY.setRepeatMode(-1);
        set.playTogether(scaleX, scaleY);
        // Stored but not started here. The first onResume starts it.
        this.animatorSet = set;
        BaseViewPresenter<SpringTextBinding> activity = this.getActivity();
        // counterView is created before the click listener that can lead to it. initListener
        // depends on this and on payHelper being created at the end of this method.
        this.counterView = new CounterDialog(activity);
        ((SpringTextBinding) this.getBinding()).text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Without a user, the tap opens login auth. With a user but no loaded payItem, the
                // tap does nothing.
                if (userInfo == null) {
                    ShanYanUtils.INSTANCE.openLoginAuth(SpecialEventActivityOINWAS20240226.this.getActivity());
                } else {
                    if (payItem != null) {
                        DownloadListener viewModel = SpecialEventActivityOINWAS20240226.getCounterViewModel(SpecialEventActivityOINWAS20240226.this);
                        // The current time in milliseconds, as a string, is passed to the pay view
                        // model.
                        viewModel.onFileReady(String.valueOf(System.currentTimeMillis()));
                    }
                }
            }
        });
        activity = this.getActivity();
        this.payHelper = new LoadingDialog(activity);
    }

    /**
     * Built lazily from the activity on first use and reused after that.
     */
    public final PayUtils getPayUtils() {
        return (PayUtils) this.payUtilsLazy.getValue();
    }

    @Override
    public void onTokenLoaded(@NonNull Bean<String> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onUserLoaded(@NonNull Bean<UserInfo> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    /**
     * Pay-click handler that initListener installs on counterView. The generic invoke unboxes the
     * four arguments and forwards them to the typed invoke.
     */
    final class CheckoutCallback extends Lambda implements Function4 {
        CheckoutCallback() {
            super(4);
        }

        @Override
        public Object invoke(Object type, Object id, Object miniAppId, Object path) {
            this.invoke(((Number) type).intValue(), (String) id, (String) miniAppId, (String) path);
            return Unit.INSTANCE;
        }

        public final void invoke(int type, @NonNull String id, @NonNull String miniAppId, @NonNull String path) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(miniAppId, "miniAppId");
            Intrinsics.checkNotNullParameter(path, "path");
            // payType and needRefresh are stored before the branch runs. If the required app is
            // not installed, needRefresh is still true, so onResume may still refresh for a
            // payment that never started.
            SpecialEventActivityOINWAS20240226.this.payType = type;
            SpecialEventActivityOINWAS20240226.this.needRefresh = true;
            // Types 2, 7, 9, 12 and 15 need isWechatInstalled and then call onProgressed with the
            // counter id. Types 11, 16, 21 and 22 open a mini program with the id, type, miniAppId
            // and path. Every other type needs isAlipayInstalled and then calls onProgressed.
            switch (type) {
                case 2:
                case 7:
                case 9:
                case 15:
                case 12: {
                    if (SpecialEventActivityOINWAS20240226.this.getPayUtils().isWechatInstalled()) {
                        SpecialEventActivityOINWAS20240226.getCounterViewModel(SpecialEventActivityOINWAS20240226.this).onProgressed("", SpecialEventActivityOINWAS20240226.this.payType, id);
                    }
                    break;
                }
                case 11: {
                    if (getPayUtils().isWechatInstalled()) {
                        SpecialEventActivityOINWAS20240226.this.getPayUtils().openMiniProgram(id, String.valueOf(SpecialEventActivityOINWAS20240226.this.payType), miniAppId, path);
                    }
                    break;
                }
                case 21:
                case 22:
                case 16: {
                    if (getPayUtils().isWechatInstalled()) {
                        SpecialEventActivityOINWAS20240226.this.getPayUtils().openMiniProgram(id, String.valueOf(SpecialEventActivityOINWAS20240226.this.payType), miniAppId, path);
                    }
                    break;
                }
                default: {
                    if (getPayUtils().isAlipayInstalled()) {
                        SpecialEventActivityOINWAS20240226.getCounterViewModel(SpecialEventActivityOINWAS20240226.this).onProgressed("", SpecialEventActivityOINWAS20240226.this.payType, id);
                    }
                }
            }
            // The counter dialog is dismissed after every pick, even when the check failed and no
            // payment started.
            CounterDialog counterDialog = SpecialEventActivityOINWAS20240226.this.counterView;
            if (counterDialog != null) {
                counterDialog.dismiss();
            }

        }

    }

    /**
     * ViewModelProvider scopes the PayViewModel to this activity. The factory then wires the
     * context, the activity as both owner and view, and a model from createModel. It runs on the
     * first getValue, so the activity must already be attached by then.
     */
    final class CounterViewModelFactory extends Lambda implements Function0 {
        CounterViewModelFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            SpecialEventActivityOINWAS20240226 activity = SpecialEventActivityOINWAS20240226.this;
            ViewModel model = new ViewModelProvider(activity).get(PayViewModel.class);
            BaseViewModel viewModel = (BaseViewModel) model;
            Intrinsics.checkNotNullParameter(activity, "o");
            // The base context is held through a WeakReference. The activity itself is assigned
            // directly on the next two lines.
            viewModel.contextReference = new WeakReference<>(activity.getBaseContext());
            viewModel.activity = activity;
            viewModel.view = activity;
            viewModel.model = viewModel.createModel();
            return (PayViewModel) viewModel;
        }
    }

    /**
     * Same wiring as CounterViewModelFactory, but for UserViewModel. It is reached through
     * vipViewModel when the confirm dialog is confirmed.
     */
    final class VipViewModelFactory extends Lambda implements Function0 {
        VipViewModelFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            SpecialEventActivityOINWAS20240226 activity = SpecialEventActivityOINWAS20240226.this;
            ViewModel model = new ViewModelProvider(activity).get(UserViewModel.class);
            BaseViewModel viewModel = (BaseViewModel) model;
            Intrinsics.checkNotNullParameter(activity, "o");
            viewModel.contextReference = new WeakReference<>(activity.getBaseContext());
            viewModel.activity = activity;
            viewModel.view = activity;
            viewModel.model = viewModel.createModel();
            return (UserViewModel) viewModel;
        }
    }

    /**
     * Creates the PayUtils helper that backs payUtilsLazy. It is used for the app-installed checks
     * and for each payment route.
     */
    final class PayUtilsFactory extends Lambda implements Function0 {
        PayUtilsFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new PayUtils(SpecialEventActivityOINWAS20240226.this.getActivity());
        }
    }

    /**
     * Assigned to payHelper.listener in initListener.
     */
    final class ReleaseCallback extends Lambda implements Function0 {
        ReleaseCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Calls onStarted on the pay view model each time the loading helper invokes its
            // listener.
            getCounterViewModel(SpecialEventActivityOINWAS20240226.this).onStarted();
            return Unit.INSTANCE;
        }

    }
}
