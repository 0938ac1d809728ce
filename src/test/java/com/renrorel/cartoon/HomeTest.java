package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renrorel.cartoon.mvvm.model.bean.Config;
import com.renrorel.cartoon.mvvm.view.activity.CategoryActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.LeaderboardActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.RecommendListActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SearchActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.fragment.HomeHotV1FragmentOQUBNIKSA20240226;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.plugins.RxJavaPlugins;

import app.account.AdViewModel;
import app.core.event.ErrorEvent;
import app.home.recommend.RecommendItem3;
import app.home.ui.HomeFragmentByHot231019AbTestByUpdate;
import app.state.AppGlobals;
import app.ui.binding.DetailPageBinding2;
import stub.server.StubServer;

/**
 * The Home tab against the server stand-in: Main's feed, and the screens its rows start (the "more"
 * list and the ranking are started as those rows start them, with the same extras).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Comics 12 and 14 are the catalogue's finished ones. */
    private static final int FINISHED = 2;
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

    /** Main opens on the Home tab's hot page: its banners and groups from the stand-in; a comic of a group opens its details. */
    @Test
    public void homeTabShowsTheFeedAndACardOpensItsComic() throws InterruptedException {
        HomeHotV1FragmentOQUBNIKSA20240226 hot = childOf(home(), HomeHotV1FragmentOQUBNIKSA20240226.class);
        RecyclerView feed = hot.binding.recyclerView;
        // banner, shortcut row, the hot plat's three groups and the bottom row
        await("the hot page's groups", () -> feed.getAdapter().getItemCount() == 6);
        await("the hot page's banners", () -> hot.getBanners() != null && hot.getBanners().size() == 3);
        layout(feed);
        RecommendItem3 group = (RecommendItem3) hot.getHolderList().get(2);
        RecyclerView comics = ((DetailPageBinding2) group.getBinding()).contentList;
        layout(comics);
        comics.findViewHolderForAdapterPosition(0).itemView.performClick();
        ComicDetailsActivityOINWAS20240226 details = next(main, ComicDetailsActivityOINWAS20240226.class);
        assertEquals("13", details.getIntent().getStringExtra("id"));
    }

    /** The container's icons open search and the category page; the teenager event hides the feed and its end shows it again. */
    @Test
    public void iconsOpenTheirScreensAndTeenagerModeHidesTheFeed() throws InterruptedException {
        HomeFragmentByHot231019AbTestByUpdate home = home();
        home.binding.secondIcon.performClick();
        next(main, SearchActivityOINWAS20240226.class);
        home.binding.firstIcon.performClick();
        next(main, CategoryActivityOINWAS20240226.class);

        EventBus.getDefault().post(new ErrorEvent<>(124, true));
        assertEquals(View.GONE, home.binding.flContent.getVisibility());
        assertEquals(View.VISIBLE, home.binding.llTeenager.getVisibility());
        EventBus.getDefault().post(new ErrorEvent<>(124, false));
        assertEquals(View.VISIBLE, home.binding.flContent.getVisibility());
    }

    /** With versionControl 1 there is no new-works tab: Home shows three tabs, the last the joint membership. */
    @Test
    public void withoutTheNewWorksTabHomeHasThreeTabs() {
        Config config = AppGlobals.config;
        int versionControl = config.getVersionControl();
        String coMember = config.getCoMember();
        config.setVersionControl(1);
        config.setCoMember("1");
        try {
            main.finish();
            main = Robolectric.buildActivity(MainActivityOINWAS20240226.class).setup().get();
            TabLayout tabs = home().binding.tabLayout;
            assertEquals(3, tabs.getTabCount());
            assertEquals("联合会员", tabs.getTabAt(2).getText().toString());
        } finally {
            config.setVersionControl(versionControl);
            config.setCoMember(coMember);
        }
    }

    /** Signed in without VIP, Home asks the ad slot that holds nothing for them (26) and goes on without an error. */
    @Test
    public void signedInHomeTakesAnEmptyAdSlot() throws InterruptedException {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            AdViewModel ads = new ViewModelProvider(home()).get(AdViewModel.class);
            await("the guest's ad", () -> ads.adLiveData.getValue() != null && ads.adLiveData.getValue().getCode() == 200);
            LoginTest.signIn(server, main, "13800000061");
            main.bottomNav.getChildAt(0).performClick();
            await("slot 26 answered", () -> !errors.isEmpty() || ads.adLiveData.getValue().getCode() == 404);
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** For a VIP user, Home's floating ad (slot 24) keeps its close button and the upgrade pop-up (slot 25) opens. */
    @Test
    public void aVipUserGetsTheFloatingCouponAndTheUpgradePopup() throws InterruptedException {
        HomeFragmentByHot231019AbTestByUpdate home = home();
        // The guest's slot 26 is answered first, so its answer cannot land after slot 24's.
        AdViewModel ads = new ViewModelProvider(home).get(AdViewModel.class);
        await("the guest's ad", () -> ads.adLiveData.getValue() != null);
        EventBus.getDefault().post(new ErrorEvent<>(106, "wx-home-vip"));
        await("signed in by WeChat", () -> AppGlobals.userInfo != null);
        // Becoming VIP is PayTest's path; here the signed-in user is VIP already.
        AppGlobals.userInfo.setIsvip(2);
        home.updateAdFloating();
        await("the upgrade pop-up", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        await("slot 24's close button", () -> home.binding.dragView.mBinding.ivClose.getVisibility() == View.VISIBLE);
    }

    private HomeFragmentByHot231019AbTestByUpdate home() {
        return childOf(main.getSupportFragmentManager().getFragments(), HomeFragmentByHot231019AbTestByUpdate.class);
    }

    private static <T extends Fragment> T childOf(HomeFragmentByHot231019AbTestByUpdate home, Class<T> cls) {
        return childOf(home.getChildFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T childOf(java.util.List<Fragment> fragments, Class<T> cls) {
        for (Fragment fragment : fragments) {
            if (cls.isInstance(fragment)) return cls.cast(fragment);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    /** "More" of group 101 (four comics in the catalogue) lists them, and a tap opens that comic's details. */
    @Test
    public void moreListsTheGroupAndOpensADetailsPage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendListActivityOINWAS20240226.class);
        intent.putExtra("title", "编辑推荐");
        intent.putExtra("id", "101");
        RecommendListActivityOINWAS20240226 more = Robolectric.buildActivity(RecommendListActivityOINWAS20240226.class, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.rv_question);
        await("the group's comics", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("编辑推荐", ((TextView) more.findViewById(R.id.bar_title)).getText().toString());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("樱花坂的约定", ((TextView) first.itemView.findViewById(R.id.tv_comic_list_title)).getText().toString());
        first.itemView.performClick();
        ComicDetailsActivityOINWAS20240226 details = next(more, ComicDetailsActivityOINWAS20240226.class);
        assertEquals("12", details.getIntent().getStringExtra("id"));
    }

    /** The ranking shows the first type's comics by heat, the top three with medals; another type shows its own rows. */
    @Test
    public void rankingShowsATypesRows() throws InterruptedException {
        LeaderboardActivityOINWAS20240226 ranking = Robolectric.buildActivity(LeaderboardActivityOINWAS20240226.class).setup().get();
        RecyclerView types = ranking.findViewById(R.id.rv_type);
        RecyclerView rows = ranking.findViewById(R.id.rv_question);
        await("the four ranking types", () -> types.getAdapter().getItemCount() == 4);
        await("the popularity ranking's seven comics", () -> rows.getAdapter().getItemCount() == 7);
        layout(rows);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("樱花坂的约定", ((TextView) first.findViewById(R.id.tv_sub_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_ranking).getVisibility());
        View fourth = rows.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("04", ((TextView) fourth.findViewById(R.id.tv_ranking)).getText().toString());

        layout(types);
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        await("the finished ranking's comics", () -> rows.getAdapter().getItemCount() == FINISHED);
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }
}
