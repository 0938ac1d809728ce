/*
 * Exercises search, the new-works tab and the VIP page against a StubServer started anew for each
 * test. The search activity is built in start with no extras and finished in stop before the
 * server stops. Each list is checked by awaiting its adapter's item count through LoginTest.await.
 * Where a row's views are read, the RecyclerView is first measured and laid out by hand, so view
 * holders exist for the positions read.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.HomeVipActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.SearchActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.fragment.HomeNewWorksFragmentOQUBNIKSA20240226;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import stub.server.StubServer;

/**
 * Search as the Home tab's search icon opens it (no extras), the new-works tab and the VIP page,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private StubServer server;
    /**
     * Built fresh before every test; both search tests type into it through searchFor.
     */
    private SearchActivityOINWAS20240226 search;

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        search = Robolectric.buildActivity(SearchActivityOINWAS20240226.class).setup().get();
    }

    @After
    public void stop() {
        search.finish();
        server.stop();
    }

    /** The hot searches show; a name finds its comic, and its row opens that comic's details. */
    @Test
    public void searchFindsAComicByNameAndOpensIt() throws InterruptedException {
        RecyclerView hot = search.findViewById(R.id.rv_search_hot);
        // The hot searches load by themselves on opening, without any typing.
        await("the four hot searches", () -> hot.getAdapter().getItemCount() == 4);

        RecyclerView results = search.findViewById(R.id.rv_search_result);
        searchFor("星河");
        await("one comic found", () -> results.getAdapter().getItemCount() == 1);
        // Once results arrive, the hot-search section is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_hot).getVisibility());
        // Measuring with 0 specs and laying out at 1080×1920 gives the list a size, so position 0
        // gets a view holder.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        View row = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("星河旅人", ((TextView) row.findViewById(R.id.tv_comic_list_title)).getText().toString());
        row.performClick();
        // Clicking the row starts details with the comic's id as the "id" extra.
        assertEquals("11", next(search, ComicDetailsActivityOINWAS20240226.class).getIntent().getStringExtra("id"));
    }

    /** A word no comic has shows the notice and no rows; the author's name finds the comic too. */
    @Test
    public void missShowsNoneAndAuthorFinds() throws InterruptedException {
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        View empty = search.findViewById(R.id.tv_search_empty);
        searchFor("没有这部漫画");
        // A miss is waited for through the empty notice, and the adapter is then checked to be
        // empty.
        await("the not-found notice", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());

        searchFor("夏目");
        await("the author's comic", () -> results.getAdapter().getItemCount() == 1);
        // A hit hides the notice again.
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** The new-works tab, hosted as the Home tab hosts it, shows the comics newest first and reports scrolling. */
    @Test
    public void newWorksShowsTheNewestComics() throws InterruptedException {
        // A bare FragmentActivity hosts the fragment in android.R.id.content, as the Home tab
        // does.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeNewWorksFragmentOQUBNIKSA20240226 newWorks = new HomeNewWorksFragmentOQUBNIKSA20240226();
        // A one-element array lets the lambda write the result; -1 marks a callback that never
        // ran.
        int[] scrolled = {-1};
        newWorks.setScrollCallback((top, maxHide) -> {
            scrolled[0] = maxHide;
            // The callback is a Kotlin function type, so from Java it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // commitNow attaches the fragment at once, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, newWorks).commitNow();
        RecyclerView grid = newWorks.requireView().findViewById(R.id.rv_new_works);
        await("all seven new works", () -> grid.getAdapter().getItemCount() == 7);
        grid.measure(0, 0);
        // A list 100 pixels high can scroll, and a scrollBy of 100 is expected to report a maxHide
        // of 100.
        grid.layout(0, 0, 1080, 100);
        assertEquals("龙城少年", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comic_list_title)).getText().toString());
        grid.scrollBy(0, 100);
        assertEquals(100, scrolled[0]);
    }

    /** The VIP page (the shortcut row starts it with no extras) lists the paid comics only. */
    @Test
    public void vipPageListsThePaidComics() throws InterruptedException {
        // Built with no extras, as the shortcut row starts it.
        HomeVipActivityOINWAS20240226 vip = Robolectric.buildActivity(HomeVipActivityOINWAS20240226.class).setup().get();
        RecyclerView grid = vip.findViewById(R.id.rv_question);
        await("the five paid comics", () -> grid.getAdapter().getItemCount() == 5);
    }

    /**
     * Types the word into the search field and clicks the search control; results arrive
     * asynchronously, so callers await them.
     */
    private void searchFor(String word) {
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
    }
}
