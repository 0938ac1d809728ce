/*
 * Shows a comic grid under four tag rows (category, sort, status, order) inside a collapsing app
 * bar. initViews fills the rows with fixed labels and resets the filter fields, while initListener
 * wires tab clicks, scrolling, refresh, load-more and item clicks, then restores the last saved
 * categories and first page from SharedPreferences. Each filter change or refresh goes through
 * loadComics, which resets page to 1 and asks the lazily built CategoryPresenter for 30 items
 * using the current filter fields. Results arrive in the PageCallback methods, which update the
 * adapters, save data for the next start and roll page back after a failed load-more.
 */
package com.renrorel.cartoon.mvvm.view.fragment;

import com.renrorel.cartoon.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.renrorel.cartoon.mvvm.model.bean.Category;
import com.renrorel.cartoon.mvvm.model.bean.Comic;
import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

import app.state.AppGlobals;
import app.ui.binding.AppBarListBinding;
import app.ui.adapter.ComicList3Binding;
import app.ui.binding.RowItemBinding;
import app.cartoon.callback.ReaderCallback;
import app.cartoon.callback.PageCallback;
import app.ui.adapter.ComicListAdapter2;
import app.ui.adapter.TagAdapter;
import app.ads.ui.StringUtils;
import app.account.CategoryPresenter;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;
import app.tools.core.util.ActivityHolder;
import app.tools.core.util.CacheHelper;
import app.tools.core.util.JsonUtil;

/**
 * 分类页面
 */
public final class HomeCategoryFragmentASNGLKA231221 extends BaseFragment<AppBarListBinding> implements PageCallback {

    /**
     * Categories in tab order after the leading "all" tab; null when nothing was cached and no
     * load has succeeded yet.
     */
    public List<Category> categories;

    /**
     * Last non-empty page received, or the cached first page restored in initListener.
     */
    public List<Comic> comicList;

    /**
     * Whether the extra filter block ll is shown; flipped on each bookmark click.
     */
    public boolean expanded;

    /**
     * Starts true, so the first offset change that is not fully collapsed slides the header back
     * to 0 and clears it.
     */
    public boolean appBarCollapsed = true;

    /**
     * Order value sent with each request: 2 for the first order tab, 1 for the second. initViews
     * selects tab 1 only when this is 1.
     */
    public int filterType = 2;

    /**
     * Page number of the last request: loadComics sets it to 1, load-more raises it, and onError
     * lowers it again.
     */
    public int page;
    /**
     * Filter values sent with each request, mapped from tab positions by the click listeners and
     * reset to 0 in initViews.
     */
    public int categoryId;
    public int sortIndex;
    public int statusIndex;

    /**
     * Supplied to the base class through getBindingInflater.
     */
    public final Function1<LayoutInflater, AppBarListBinding> bindingInflater = FragmentBindingInflater.INSTANCE;

    @Override
    public void onClick(View view) {
        // Bookmark toggles the filter block and swaps its icon to match the new state; the summary
        // text expands the app bar so the filter rows come back into view.
        switch (view.getId()) {
            case R.id.ll_category_bookmark:
                if (expanded) {
                    getBinding().ll.setVisibility(View.GONE);
                    getBinding().bookmark.setImageResource(com.renrorel.cartoon.R.drawable.ic_category_expand);
                } else {
                    getBinding().ll.setVisibility(View.VISIBLE);
                    getBinding().bookmark.setImageResource(com.renrorel.cartoon.R.drawable.ic_category_collapse);
                }
                expanded = !expanded;
                break;
            case R.id.tv_copy:
                getBinding().appBarLayout.setExpanded(true);
                break;
        }
    }

    @Override
    public void onCategoriesLoaded(Bean<List<Category>> bean) {
        // A response other than code 200 with data is ignored, so the tabs and cache keep their
        // previous contents.
        if (bean.getCode() == 200 && bean.getData() != null) {
            this.categories = bean.getData();
            updateCategoryTabs();
            Context context = getContext();
            if (context != null) {
                // The same key serves as both the preferences file name and the entry name;
                // initListener reads it back through CacheHelper.
                String key = HomeCategoryFragmentASNGLKA231221.class.getSimpleName() + "category";
                String json = JsonUtil.toJson(categories);
                if (json != null) {
                    context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, json).apply();
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed load-more asks for the same page again next time.
        if (page > 1) {
            page--;
        }
    }

    private final class PageViewModelProvider extends Lambda implements Function0 {
        PageViewModelProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Builds the presenter through a ViewModelProvider scoped to this fragment, then sets
            // its weak context reference, activity, view and model before handing it out.
            Fragment fragment = HomeCategoryFragmentASNGLKA231221.this;
            ViewModel model = new ViewModelProvider(fragment).get(CategoryPresenter.class);
            BaseViewModel viewModel = (BaseViewModel) model;
            if ((Object) fragment instanceof Activity) {
                viewModel.contextReference = new WeakReference<>(((Activity) (Object) fragment).getBaseContext());
            } else {
                viewModel.contextReference = new WeakReference<>(fragment.getContext());
            }
            viewModel.activity = fragment;
            viewModel.view = fragment;
            viewModel.model = viewModel.createModel();
            return (CategoryPresenter) viewModel;
        }
    }

    private final class ComicAdapterProvider extends Lambda implements Function0 {
        ComicAdapterProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ComicListAdapter2(requireContext());
        }
    }

    @Override
    public Function1<LayoutInflater, AppBarListBinding> getBindingInflater() {
        return bindingInflater;
    }

    /**
     * Each Lazy builds its value on first read. The adapters call requireContext, so they must not
     * be read before the fragment is attached.
     */
    public final Lazy pageViewModel = LazyKt.lazy(new PageViewModelProvider());

    public final Lazy categoryAdapter = LazyKt.lazy(new AdapterProvider(0, this));

    public final Lazy sortAdapter = LazyKt.lazy(new AdapterProvider(1, this));

    public final Lazy statusAdapter = LazyKt.lazy(new AdapterProvider(2, this));

    public final Lazy orderAdapter = LazyKt.lazy(new AdapterProvider(3, this));

    public final Lazy comicAdapter = LazyKt.lazy(new ComicAdapterProvider());

    /**
     * Casts the CategoryPresenter to ReaderCallback, the interface through which the requests
     * below are sent.
     */
    public final ReaderCallback getPageViewModel() {
        return (ReaderCallback) pageViewModel.getValue();
    }

    public final TagAdapter getCategoryAdapter() {
        return (TagAdapter) categoryAdapter.getValue();
    }

    public final TagAdapter getSortAdapter() {
        return (TagAdapter) sortAdapter.getValue();
    }

    public final TagAdapter getStatusAdapter() {
        return (TagAdapter) statusAdapter.getValue();
    }

    public final TagAdapter getOrderAdapter() {
        return (TagAdapter) orderAdapter.getValue();
    }

    public final ComicListAdapter2 getComicAdapter() {
        return (ComicListAdapter2) comicAdapter.getValue();
    }

    @Override
    public void initViews() {
        Context context = getContext();
        if (context != null) {
            // When not full screen, fl is shown and padded by the status bar height so content
            // starts below it. If the system dimen is not found, the top padding is -1.
            if (!fullScreen) {
                getBinding().fl.setVisibility(View.VISIBLE);
                //获取状态栏的高度使其占满状态栏
                View view = getBinding().fl;
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                view.setPadding(0, identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
            } else {
                getBinding().fl.setVisibility(View.GONE);
            }
            // Six-column grids hold the tags; nested scrolling and item animations are turned off
            // so the rows stay still inside the app bar.
            getBinding().rv1.setLayoutManager(new GridLayoutManager(getContext(), 6));
            getBinding().rv1.setAdapter(getCategoryAdapter());
            getBinding().rv1.setNestedScrollingEnabled(false);
            getBinding().rv1.setItemAnimator(null);
            // Starts with only the "all" tab; updateCategoryTabs replaces this list once
            // categories are known.
            List<String> list = new ArrayList<>();
            list.add(StringUtils.convert(getString(R.string.category_all), "lf"));
            getCategoryAdapter().setItems(list);
            getCategoryAdapter().selectItem(0);

            getBinding().rv2.setLayoutManager(new GridLayoutManager(context, 6));
            getBinding().rv2.setAdapter(getSortAdapter());
            getBinding().rv2.setNestedScrollingEnabled(false);
            getBinding().rv2.setItemAnimator(null);
            List<String> list1 = new ArrayList<>();
            list1.add(StringUtils.convert(getString(R.string.category_all), "lf"));
            list1.add(StringUtils.convert(getString(R.string.category_free), "lf"));
            list1.add(StringUtils.convert(getString(R.string.category_paid), "lf"));
            getSortAdapter().setItems(list1);
            getSortAdapter().selectItem(0);

            getBinding().rv3.setLayoutManager(new GridLayoutManager(getContext(), 6));
            getBinding().rv3.setAdapter(getStatusAdapter());
            getBinding().rv3.setNestedScrollingEnabled(false);
            getBinding().rv3.setItemAnimator(null);
            List<String> list2 = new ArrayList<>();
            list2.add(StringUtils.convert(getString(R.string.category_all), "lf"));
            list2.add(StringUtils.convert(getString(R.string.category_finished), "lf"));
            list2.add(StringUtils.convert(getString(R.string.category_ongoing), "lf"));
            getStatusAdapter().setItems(list2);
            getStatusAdapter().selectItem(0);

            getBinding().rv4.setLayoutManager(new GridLayoutManager(getContext(), 6));
            getBinding().rv4.setAdapter(getOrderAdapter());
            getBinding().rv4.setNestedScrollingEnabled(false);
            getBinding().rv4.setItemAnimator(null);
            List<String> list3 = new ArrayList<>();
            list3.add(StringUtils.convert(getString(R.string.category_hottest), "lf"));
            list3.add(StringUtils.convert(getString(R.string.category_newest), "lf"));
            getOrderAdapter().setItems(list3);
            // updateTitle is called only after all four adapters have items, because it reads the
            // selected item of each one.
            getOrderAdapter().selectItem(filterType == 1 ? 1 : 0);
            updateTitle();

            // The comic grid uses three columns.
            getBinding().rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            getBinding().rv.setAdapter(getComicAdapter());
            getBinding().rv.setItemAnimator(null);

            // Filters and page are reset here, but no request is sent; the first load comes from
            // setUserVisibleHint or, in full screen, from initListener.
            categoryId = 0;
            sortIndex = 0;
            statusIndex = 0;
            page = 1;
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Runs once, on the first time the fragment becomes visible: onClose, then a page-1 load,
        // then firstLoad is cleared so later visibility changes do nothing.
        if (firstLoad && visible) {
            getPageViewModel().onClose();
            loadComics();
            firstLoad = false;
        }
    }

    @Override
    public void onPageLoaded(Bean<Page> bean) {
        // Only code 200 with data is used. An empty first page clears the list; a failed page, or an
        // empty later one, leaves it unchanged.
        if (bean.getCode() == 200 && bean.getData() != null) {
            List<Comic> list = bean.getData().getList();
            if (list != null && !list.isEmpty()) {
                comicList = bean.getData().getList();
                // Only page 1 replaces the list and is saved for the next start; later pages are
                // appended and not saved.
                if (page == 1) {
                    if (comicList != null) {
                        getComicAdapter().setItems(comicList);
                    }
                    Context context = getContext();
                    if (context != null) {
                        String key = HomeCategoryFragmentASNGLKA231221.class.getSimpleName() + "comicList";
                                String json = JsonUtil.toJson(comicList);
                        if (json != null) {
                            context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, json).apply();
                        }
                    }
                } else {
                    if (comicList != null) {
                        getComicAdapter().addItems(comicList);
                    }
                }
            } else if (page == 1) {
                getComicAdapter().setItems(new ArrayList<>());
            }
        }
    }

    @Override
    public void initListener() {
        // In full screen the load starts at once, without waiting for a visibility hint.
        if (fullScreen) {
            getPageViewModel().onClose();
            loadComics();
        }

        getCategoryAdapter().itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, Object o1, int i) {
                RowItemBinding binding = (RowItemBinding) o;
                String data = (String) o1;
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");

                getCategoryAdapter().selectItem(i);
                updateTitle();
                // Tab 0 is the prepended "all" tab, so tab i maps to categories[i - 1]; for
                // example, tab 3 sends the id of the third category.
                categoryId = i == 0 ? 0 : categories.get(i - 1).getId();
                loadComics();
            }
        };
        getSortAdapter().itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, Object o1, int i) {
                RowItemBinding binding = (RowItemBinding) o;
                String data = (String) o1;
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");

                getSortAdapter().selectItem(i);
                updateTitle();
                // Sort tab positions map to request values 0→0, 1→2, 2→3; any other position
                // leaves sortIndex unchanged.
                switch (i) {
                    case 0:
                        sortIndex = 0;
                        break;
                    case 1:
                        sortIndex = 2;
                        break;
                    case 2:
                        sortIndex = 3;
                        break;
                }
                loadComics();
            }
        };
        getStatusAdapter().itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, Object o1, int i) {
                RowItemBinding binding = (RowItemBinding) o;
                String data = (String) o1;
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");

                getStatusAdapter().selectItem(i);
                updateTitle();

                // Status tab positions map to 0→0, 1→2, 2→1.
                switch (i) {
                    case 0:
                        statusIndex = 0;
                        break;
                    case 1:
                        statusIndex = 2;
                        break;
                    case 2:
                        statusIndex = 1;
                        break;
                }
                loadComics();
            }
        };

        getOrderAdapter().itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, Object o1, int i) {
                RowItemBinding binding = (RowItemBinding) o;
                String data = (String) o1;
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");

                getOrderAdapter().selectItem(i);
                updateTitle();

                switch (i) {
                    case 0:
                        filterType = 2;
                        break;
                    case 1:
                        filterType = 1;
                        break;
                }
                loadComics();
            }
        };

        getBinding().appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
                // Fully collapsed means the scrolled distance equals the app bar height minus the
                // cl height; for example, with a 600 px bar and a 200 px cl, an offset of -400
                // takes this branch. The flag makes each slide run once per state change.
                if (appBarLayout.getHeight() - getBinding().cl.getHeight() == Math.abs(i)) {
                    if (!appBarCollapsed) {
                        getBinding().cl.animate().translationY(-getBinding().cl.getHeight()).start();
                        getBinding().tvCheck.animate().translationY(-getBinding().tvCheck.getHeight()).start();
                        appBarCollapsed = true;
                    }
                } else {
                    if (appBarCollapsed) {
                        getBinding().cl.animate().translationY(0).start();
                        getBinding().tvCheck.animate().translationY(0).start();
                        appBarCollapsed = false;
                    }
                }
            }
        });

        getBinding().refreshLayout.setRefreshEnabled(true);
        getBinding().refreshLayout.setLoadMoreEnabled(true);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadComics();
            }

            @Override
            public void onLoadMore() {
                // Raises page before the request; onError lowers it again if this load fails.
                page++;
                AppGlobals appGlobals = AppGlobals.INSTANCE;
                getPageViewModel().onLayoutChanged(categoryId, sortIndex, statusIndex, filterType, page, 30);
            }
        });

        getBinding().bookmarkLayout.setOnClickListener(this);
        getBinding().tvCheck.setOnClickListener(this);

        // Opens the details screen for the tapped comic, passing its id under the key "id".
        getComicAdapter().itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, Object o1, int i) {
                ComicList3Binding binding = (ComicList3Binding) o;
                Comic data = (Comic) o1;
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");

                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                ActivityHolder.INSTANCE.startActivity(ComicDetailsActivityOINWAS20240226.class, bundle);
            }
        };

        Context context = getContext();
        // Restores the cached categories and first page so the screen shows content before the
        // network answers. An empty or missing cache leaves the grid as it is.
        List cachedComics = null;
        List cachedCategories;
        if (context != null) {
            cachedCategories = CacheHelper.load(context, HomeCategoryFragmentASNGLKA231221.class.getSimpleName() + "category", new TypeToken<List<? extends Category>>() {});
        } else {
            cachedCategories = null;
        }
        categories = cachedCategories;
        updateCategoryTabs();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            cachedComics = CacheHelper.load(activity, HomeCategoryFragmentASNGLKA231221.class.getSimpleName() + "comicList", new TypeToken<List<? extends Comic>>() {});
        }
        comicList = cachedComics;
        if (comicList != null && !comicList.isEmpty()) {
            getComicAdapter().setItems(comicList);
        }
    }

    public final void updateCategoryTabs() {
        // Rebuilds the category tabs as "all" followed by each category name, skipping null names,
        // then selects "all". Nothing changes while categories is null.
        if (categories != null) {
            List<String> list5 = new ArrayList<>();
            String string = getString(R.string.category_all);
            list5.add(string != null ? StringUtils.convert(string, "lf") : "");
            for (Category category : categories) {
                String name = category.getName();
                if (name != null) {
                    list5.add(name);
                }
            }
            getCategoryAdapter().setItems(list5);
            getCategoryAdapter().selectItem(0);
        }
    }

    public boolean firstLoad = true;

    public boolean fullScreen;

    /**
     * Every filter change and refresh comes through here, so results always restart at page 1,
     * with 30 items per page.
     */
    public final void loadComics() {
        page = 1;
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        getPageViewModel().onLayoutChanged(categoryId, sortIndex, statusIndex, filterType, page, 30);
    }

    public final void updateTitle() {
        // Joins the labels of the category, sort and status rows whose selection is not 0,
        // separated by two spaces, then always appends the order label. For example, with category
        // tab 2, sort and status at 0, and order tab 1, the text is the category label, two
        // spaces, then the second order label.
        StringBuilder builder = new StringBuilder();
        if (getCategoryAdapter().selectedIndex != 0) {
            builder.append(getCategoryAdapter().items.get(getCategoryAdapter().selectedIndex));
        }
        if (getSortAdapter().selectedIndex != 0) {
            if (!Intrinsics.areEqual(builder.toString(), "")) {
                builder.append("  ");
            }
            builder.append(getSortAdapter().items.get(getSortAdapter().selectedIndex));
        }
        if (getStatusAdapter().selectedIndex != 0) {
            if (!Intrinsics.areEqual(builder.toString(), "")) {
                builder.append("  ");
            }
            builder.append(getStatusAdapter().items.get(getStatusAdapter().selectedIndex));
        }
        if (!Intrinsics.areEqual(builder.toString(), "")) {
            builder.append("  ");
        }
        builder.append(getOrderAdapter().items.get(getOrderAdapter().selectedIndex));
        getBinding().tvCheck.setText(builder.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
