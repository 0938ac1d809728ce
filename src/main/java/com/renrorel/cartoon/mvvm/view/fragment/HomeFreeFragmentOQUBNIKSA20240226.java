/*
 * Shows a paged list of comics in a pull-to-refresh list, asking a view model for pages of 30 and
 * handling page results in onPageLoaded and onError. initViews creates the view model, wires it
 * back to this fragment and sets up the adapter. initListener issues the first request, attaches
 * the refresh and load-more handlers, and shows a cached first page if one exists. pageNum is
 * shared state: the handlers set it before each request, onPageLoaded reads it to replace or
 * append items, and onError rolls it back. Each successful first page is saved as JSON under the
 * same key initListener reads.
 */
package com.renrorel.cartoon.mvvm.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import app.state.AppGlobals;
import app.ui.binding.SpaceListBinding;
import app.ui.binding.RatioCardBinding;
import app.cartoon.callback.PageCallback2;
import app.cartoon.callback.ProgressCallback;
import app.ui.adapter.ComicListAdapter;
import app.account.ComicListViewModel;
import com.renrorel.cartoon.mvvm.model.bean.Comic;
import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import app.ui.base.BaseFragment;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.BaseViewModel;
import app.tools.core.util.ActivityHolder;
import app.tools.core.util.CacheHelper;
import app.ads.ui.EventTracker;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.renrorel.cartoon.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.renrorel.cartoon.mvvm.view.widget.SpaceRecyclerView;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HomeFreeFragmentOQUBNIKSA20240226 extends BaseFragment<SpaceListBinding> implements PageCallback2 {
    /**
     * Function reference that inflates the layout and binds its views; getBindingInflater returns
     * it.
     */
    public final Function1<LayoutInflater, SpaceListBinding> bindingInflater = BindingInflater.INSTANCE;
    /**
     * Set in initViews and null until then, which is why setUserVisibleHint checks it.
     */
    public ProgressCallback viewModel ;

    /**
     * Page number of the latest request, starting at 1; onPageLoaded uses it to choose between
     * replacing and appending.
     */
    public int pageNum ;

    public ComicListAdapter adapter ;
    /**
     * Holds only the most recent page received, or the restored cache, not the accumulated list.
     */
    public List<Comic> comicList ;

    /**
     * Makes the visibility-triggered first load happen once; it is cleared after either
     * setUserVisibleHint or initListener triggers that load.
     */
    public boolean isFirstLoad = true ;

    /**
     * When true, the status-bar spacer is hidden and initListener loads at once instead of waiting
     * for the fragment to become visible.
     */
    public boolean isHidden ;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initViews has created the view model; in that case the first
        // load is left to initListener.
        if(isFirstLoad && isVisibleToUser && viewModel != null){
            loadFirstPage();
            isFirstLoad = false ;
        }
    }

    public final void loadFirstPage(){
        pageNum = 1 ;
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        // Requests page 1 with a page size of 30; this throws if viewModel is still null.
        viewModel.onProgress(1, 30);
    }

    @Override
    public void initViews() {
        Context context = getContext();
        if(context != null){
            if(!isHidden){
                getBinding().fl.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNullExpressionValue(context, "context");
                View view = getBinding().fl;
                Intrinsics.checkNotNullExpressionValue(view, "binding.fl");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(context, "context");
                // The top padding is the system status bar height, looked up by resource name.
                // When that lookup fails the identifier is 0, and -1 is passed as the padding.
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                view.setPadding(0, identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);

            }else{
                getBinding().fl.setVisibility(View.GONE);
            }

            // bind the view model to this fragment
            ViewModel model = new ViewModelProvider(this).get(ComicListViewModel.class);
            BaseViewModel baseViewModel = (BaseViewModel) model;
            if ((Object) this instanceof Activity) {
                baseViewModel.contextReference = new WeakReference<>(((Activity) (Object) this).getBaseContext());
            } else {
                // The context is held weakly, so the view model does not keep it alive.
                baseViewModel.contextReference = new WeakReference<>(getContext());
            }
            baseViewModel.activity = this;
            // The fragment acts as both the view model's activity and its view; the cast below
            // exposes the view model's onProgress paging call.
            baseViewModel.view = this;
            baseViewModel.model = baseViewModel.createModel();
            viewModel = (ProgressCallback) baseViewModel;
            adapter = new ComicListAdapter(context);
            adapter.footerCount = 1 ;
            getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
            getBinding().rv.setAdapter(adapter);
            // With no item animator, list changes apply without animation.
            getBinding().rv.setItemAnimator(null);
        }
    }

    @Override
    public void initListener() {
        // Both branches depend on initViews having created viewModel; if it is null, loadFirstPage
        // throws.
        if(isHidden){
            loadFirstPage();
        } else if(isFirstLoad && getUserVisibleHint()){
            loadFirstPage();
            isFirstLoad = false ;
        }

        if(adapter != null){
            adapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<RatioCardBinding, Comic>() {
                @Override
                public void onItemClick(View view, RatioCardBinding binding, Comic data, int position) {
                    Intrinsics.checkNotNullParameter(binding, "binding");
                    Intrinsics.checkNotNullParameter(data, "data");
                    Bundle bundle = new Bundle();
                    // Only the comic id is passed to the details screen, under the key "id".
                    bundle.putString("id", data.getId());
                    ActivityHolder.INSTANCE.startActivity(ComicDetailsActivityOINWAS20240226.class, bundle);

                }
            };
        }
        getBinding().scroller.setRefreshEnabled(true);
        getBinding().scroller.setLoadMoreEnabled(true);
        getBinding().scroller.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh resets pageNum to 1, so the next result replaces the list instead of
                // being appended.
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request. If the load fails, onError steps it back
                // so the next load-more retries the same page: a failed page 3 returns pageNum to
                // 2.
                pageNum += 1 ;
                AppGlobals appGlobals = AppGlobals.INSTANCE;
                viewModel.onProgress(pageNum, 30);
            }
        });

        Context context = getContext();
        List<Comic> list = null;
        if(context != null){
            Intrinsics.checkNotNullExpressionValue(context, "it");
            // The cache key is the class's simple name plus "comicList", the same key onPageLoaded
            // writes under. A cached page is shown right away, and a later page-1 result replaces
            // it through setItems.
            list = CacheHelper.load(context, HomeFreeFragmentOQUBNIKSA20240226.class.getSimpleName() + "comicList", new TypeToken<List<Comic>>() {
            });

        }
        this.comicList = list;

        if (list != null && !list.isEmpty()) {
            ComicListAdapter comicListAdapter = this.adapter;
            if (comicListAdapter != null) {
                List<Comic> list2 = this.comicList;
                Intrinsics.checkNotNull(list2);
                comicListAdapter.setItems(list2);
            }
        }
    }

    @Override
    public Function1<LayoutInflater, SpaceListBinding> getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public void onPageLoaded(Bean<Page> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");

        // A result is ignored unless its code is 200 and both the page and its list are non-null;
        // pageNum is left as it is in that case.
        if(bean.getCode() == 200){
            if (bean.getData() != null) {
                Object data = bean.getData();

                if((data != null ? ((Page)data).getList() : null) != null){

                    Object data1 = bean.getData();
                    Intrinsics.checkNotNull(data1);
                    List<Comic> list = ((Page)data1).getList();
                    comicList = list;
                    // pageNum 1 means a first load or a refresh, so the adapter's items are
                    // replaced and the page is cached; any other page is appended.
                    if(pageNum == 1){
                        if (list != null) {
                            if (adapter != null) {
                                adapter.setItems(list);
                            }
                        }
                        Context it = getContext();
                        if (it != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            String buildKey = HomeFreeFragmentOQUBNIKSA20240226.class.getSimpleName() + "comicList";
                            List<Comic> list2 = comicList;
                            Intrinsics.checkNotNullParameter(it, "context");
                            Intrinsics.checkNotNullParameter(buildKey, "title");
                            EventTracker eventTracker = EventTracker.INSTANCE;

                            // The page is stored in a SharedPreferences file named by the key,
                            // under an entry with that same key. If serialization returns null,
                            // nothing is written and any older cache remains.
                            String serializeList = EventTracker.toJson(list2);
                            String value = buildKey;
                            if (serializeList != null) {
                                it.getSharedPreferences(value, Context.MODE_PRIVATE).edit().putString(value, serializeList).apply();
                            }
                        }

                    }else{
                        if(list != null){
                            if(adapter != null){
                                adapter.addItems(list);
                            }

                        }
                    }

                }

            }

        }
    }



    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Only load-more pages are rolled back; a failed first page leaves pageNum at 1.
        if(pageNum > 1){
            pageNum -= 1 ;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Kotlin function-reference wrapper exposed through bindingInflater; invoke inflates
     * fragment_home_free and looks up the banner frame, the list and the spring layout.
     */
    static final class BindingInflater extends FunctionReferenceImpl implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public BindingInflater() {
            super(1, SpaceListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/renrorel/cartoon/databinding/FragmentHomeFreeBinding;", 0);
        }

        @Override
        public final Object invoke(Object inflater) {
            return invoke((LayoutInflater) inflater);
        }

        public final SpaceListBinding invoke(LayoutInflater layoutInflater) {
            Intrinsics.checkNotNullParameter(layoutInflater, "p1");
            // Inflating with a null parent and attachToRoot false returns the layout's own root,
            // unattached.
            View view = layoutInflater.inflate(R.layout.fragment_home_free, null, false);
            // id tracks the lookup in progress, so the exception names the first view that is
            // missing. The root must be a LinearLayout, or the cast throws.
            int id = R.id.fl_banner;
            FrameLayout fl = (FrameLayout) view.findViewById(id);
            if (fl != null) {
                id = R.id.rv_question;
                SpaceRecyclerView rv = (SpaceRecyclerView) view.findViewById(id);
                if (rv != null) {
                    id = R.id.sl_free;
                    SpringLayout scroller = (SpringLayout) view.findViewById(id);
                    if (scroller != null) {
                        return new SpaceListBinding((LinearLayout) view, fl, rv, scroller);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
