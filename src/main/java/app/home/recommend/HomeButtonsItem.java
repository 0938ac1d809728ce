/*
 * Builds the home feed's row of shortcut buttons as a list item. createBinding wraps the item view
 * around its inner RecyclerView, and init fills that list with label and icon pairs and wires up
 * the taps. init reads the binding, so the host must call createBinding before init. A tap is
 * matched on its label and reported as a homeClick event with the constructor's page name and a
 * per-button key, and then the matching screen opens through the shared activity holder. When no
 * FragmentActivity stands behind the item's context, nothing is wired at all.
 */
package app.home.recommend;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

import com.renrorel.cartoon.mvvm.model.bean.HomeChildButtonBean;
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.renrorel.cartoon.mvvm.view.activity.CategoryActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.HomeVipActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.LeaderboardActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SpecialEventActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.WelfareActivityOINWAS20240226;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import com.bytedance.applog.AppLog;
import app.ui.base.BaseItem;
import app.ui.base.BaseRecyclerAdapter;
import app.tools.core.util.ActivityHolder;
import app.ads.ui.EventTracker;
import app.state.AppGlobals;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.adapter.HomeChildButtonAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class HomeButtonsItem extends BaseItem {
    /**
     * Sent as the page field of every click event. The same value is also handed to the base
     * class.
     */
    public final String pageName;
    /**
     * Layout that getLayoutId returns. It is set once in the constructor and never changed in this
     * class.
     */
    public int layoutId;
    /** The signed-in user the feed last showed (the hot tab keeps it here). */
    public com.renrorel.cartoon.mvvm.model.bean.UserInfo userInfo;

    /**
     * A null page name is rejected with an exception right after the base constructor runs, so
     * click events never carry a null page.
     */
    public HomeButtonsItem(String dfPage) {
        super(dfPage);
        Intrinsics.checkNotNullParameter(dfPage, "dfPage");
        this.pageName = dfPage;
        this.layoutId = R.layout.item_home_button;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Binds by hand. The root view must be a ConstraintLayout containing rv_question, and that
     * child becomes the binding's listView. If the child is missing, a NullPointerException names
     * the missing resource instead of returning a half-built binding.
     */
    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.rv_question);
        if (findViewById != null) {
            RecyclerBinding binding = new RecyclerBinding((ConstraintLayout) view, (RecyclerView) findViewById);
            Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeButtonBinding.bind(view)");
            return binding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_question)));
    }

    @Override
    public void init() {
        // Labels and icon ids pair by index. The loop sizes by the labels and indexes the icons,
        // so both arrays must keep the same length and order. The labels are also the keys matched
        // in the click switch, so renaming one without its case leaves that button doing nothing.
        // The icons are named drawables: the code gave mipmap numbers 2131493080, 2131493084, 2131493208, 2131493145, whose type byte is interpolator here.
        List[] listArr = {kotlin.collections.CollectionsKt.listOf(new String[]{"分类", "排行榜", "VIP", "充值"}), kotlin.collections.CollectionsKt.listOf(new Integer[]{R.drawable.home_button_category, R.drawable.home_button_ranking, R.drawable.home_button_vip, R.drawable.home_button_pay})};
        // Copies both fixed lists into mutable ones, which the loop below reads in step by index.
        ArrayList arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        arrayList.addAll(listArr[0]);
        arrayList2.addAll(listArr[1]);
        // getContext may be a wrapper around the activity, for example a theme wrapper, so the
        // loop below unwraps it until it reaches the activity.
        Context context = getContext();
        Intrinsics.checkNotNullParameter(context, "$this$getFragmentActivity");
        // Walk up the ContextWrapper chain to find the hosting FragmentActivity.
        while (true) {
            // The walk stops at the first FragmentActivity in the chain. A context that is not a
            // ContextWrapper ends the walk with null, and then the whole setup below is skipped,
            // leaving the list with no adapter and no click handling.
            if (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity) {
                    break;
                }
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "c.baseContext");
                context = baseContext;
            } else {
                context = null;
                break;
            }
        }
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        if (fragmentActivity != null) {
            // Pairs each label with the icon at the same index into a bean. For example, index 1
            // gives the ranking icon with the 排行榜 label. The beans go to the adapter in this
            // order.
            ArrayList arrayList3 = new ArrayList();
            BaseRecyclerAdapter homeChildButtonAdapter = new HomeChildButtonAdapter(fragmentActivity);
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                String str = (String) arrayList.get(i);
                Object obj2 = arrayList2.get(i);
                arrayList3.add(new HomeChildButtonBean(((Number) obj2).intValue(), str));
            }
            homeChildButtonAdapter.setItems(arrayList3);
            // The cast holds only if getBinding returns the RecyclerBinding built by
            // createBinding.
            RecyclerView recyclerView = ((RecyclerBinding) getBinding()).listView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
            recyclerView.setAdapter(homeChildButtonAdapter);
            // Each tap arrives with the row's binding and its bean. The binding is only
            // null-checked, and the bean's label alone decides the action.
            homeChildButtonAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object binding, Object item, int i) {
                    ImageTextBinding imageTextBinding = (ImageTextBinding) binding;
                    HomeChildButtonBean homeChildButtonBean = (HomeChildButtonBean) item;
                    Intrinsics.checkNotNullParameter(imageTextBinding, "binding");
                    Intrinsics.checkNotNullParameter(homeChildButtonBean, "data");
                    String name = homeChildButtonBean.getName();
                    // Every case follows the same order: build the page and button params, pass
                    // them through fillEventParams, send homeClick, then start the screen. This
                    // means the event is sent before any navigation is attempted.
                    switch (name) {
                        case "VIP":
                            String str = HomeButtonsItem.this.pageName;
                            LinkedHashMap paramMap = kotlin.collections.MapsKt.linkedMapOf(new kotlin.Pair<>("page", str), new kotlin.Pair<>("button", "vip"));
                            JSONObject params = new JSONObject(paramMap);
                            EventTracker.fillEventParams(params);
                            AppLog.onEventV3("homeClick", params);
                            ActivityHolder.instance.startActivity(HomeVipActivityOINWAS20240226.class);
                            return;
                        case "充值":
                            String str2 = HomeButtonsItem.this.pageName;
                            LinkedHashMap paramMap2 = kotlin.collections.MapsKt.linkedMapOf(new kotlin.Pair<>("page", str2), new kotlin.Pair<>("button", "Pay"));
                            JSONObject params2 = new JSONObject(paramMap2);
                            EventTracker.fillEventParams(params2);
                            AppLog.onEventV3("homeClick", params2);
                            // The bundle marks the hot tab as the source and carries an empty
                            // comic id.
                            Bundle bundle = new Bundle();
                            bundle.putString("form", "hotTab");
                            bundle.putString("comicId", "");
                            VoucherDetail voucherDetail = AppGlobals.voucherDetail;
                            // A current voucher of type 3 opens the special event screen. No
                            // voucher, or any other type, opens the Vip2 screen. The two checks
                            // test opposite conditions, so exactly one screen starts.
                            if (voucherDetail != null && voucherDetail.getType() == 3) {
                                ActivityHolder.instance.startActivity(SpecialEventActivityOINWAS20240226.class, bundle);
                            }
                            VoucherDetail voucherDetail2 = AppGlobals.voucherDetail;
                            if (voucherDetail2 == null || voucherDetail2.getType() != 3) {
                                ActivityHolder.instance.startActivity(Vip2ActivityOINWAS20240226.class, bundle);
                                return;
                            }
                            return;
                        case "分类":
                            String str3 = HomeButtonsItem.this.pageName;
                            LinkedHashMap paramMap3 = kotlin.collections.MapsKt.linkedMapOf(new kotlin.Pair<>("page", str3), new kotlin.Pair<>("button", "btCategory"));
                            JSONObject params3 = new JSONObject(paramMap3);
                            EventTracker.fillEventParams(params3);
                            AppLog.onEventV3("homeClick", params3);
                            ActivityHolder.instance.startActivity(CategoryActivityOINWAS20240226.class);
                            return;
                        case "排行榜":
                            String str4 = HomeButtonsItem.this.pageName;
                            LinkedHashMap paramMap4 = kotlin.collections.MapsKt.linkedMapOf(new kotlin.Pair<>("page", str4), new kotlin.Pair<>("button", "btRanking"));
                            JSONObject params4 = new JSONObject(paramMap4);
                            EventTracker.fillEventParams(params4);
                            AppLog.onEventV3("homeClick", params4);
                            ActivityHolder.instance.startActivity(LeaderboardActivityOINWAS20240226.class);
                            return;
                        case "领金币":
                            String str5 = HomeButtonsItem.this.pageName;
                            LinkedHashMap paramMap5 = kotlin.collections.MapsKt.linkedMapOf(new kotlin.Pair<>("page", str5), new kotlin.Pair<>("button", "btGold"));
                            JSONObject params5 = new JSONObject(paramMap5);
                            EventTracker.fillEventParams(params5);
                            AppLog.onEventV3("homeClick", params5);
                            ActivityHolder.instance.startActivity(WelfareActivityOINWAS20240226.class);
                            return;
                        // A label with no matching case does nothing and sends no event.
                        default:
                            return;
                    }
                }
            };
        }
    }
}
