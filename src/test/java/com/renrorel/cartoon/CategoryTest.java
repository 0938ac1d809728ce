/*
 * Robolectric tests of the category screen, each with its own StubServer. A test opens the
 * activity through open, with or without a type extra, and waits for its header fragment. It then
 * drives the fragment by tapping RecyclerView rows and dispatching a raw drag, and checks the
 * comic adapter's ids after each step.
 */
package com.renrorel.cartoon;

import static com.renrorel.cartoon.LoginTest.await;
import static com.renrorel.cartoon.LoginTest.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.cartoon.mvvm.model.bean.Comic;
import com.renrorel.cartoon.mvvm.view.activity.CategoryActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.fragment.HomeCategoryFragmentASNGLKA231221;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.account.CategoryPresenter;
import stub.server.StubServer;

/**
 * The category page, started as the Home shortcut row ("分类", no extras) and the feed's "more"
 * (extra type) start it, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** All comics hottest first (the page of 30 holds them all, so a pull past the end adds none); a category, then a status, narrows them; a comic opens its details; a filter with no comics empties the list. */
    @Test
    public void categoryPageFiltersPagesAndOpensDetails() throws InterruptedException {
        CategoryActivityOINWAS20240226 page = open(null);
        HomeCategoryFragmentASNGLKA231221 category = fragment(page);
        // Waiting for ten categories first makes sure the rows tapped later at positions 6 and 8
        // exist.
        await("the categories after 全部", () -> category.getCategoryAdapter().getItemCount() == 10);
        await("all comics, hottest first", () -> ids(category).equals(List.of("12", "15", "11", "13", "16", "14", "17")));

        RecyclerView comics = category.getBinding().rv;
        // Laid out before the drag, so the comics list has rows and bounds when the gesture
        // reaches the refresh layout.
        layout(comics);
        pullPastTheEnd(category.getBinding().refreshLayout);
        CategoryPresenter presenter = (CategoryPresenter) category.getPageViewModel();
        // The second page shows up as the presenter's LiveData coming back empty; the count of 7
        // afterwards shows the rows already shown were kept.
        await("the empty second page", () -> presenter.getCategoryDetails.getValue().getData().getList().isEmpty());
        assertEquals(7, ids(category).size());

        tap(category.getBinding().rv1, 8);
        await("悬疑's comics", () -> ids(category).equals(List.of("16", "17")));
        // A second tap on the same list replaces the first choice: 16, 17 becomes 14, 17.
        tap(category.getBinding().rv1, 6);
        await("日常's comics", () -> ids(category).equals(List.of("14", "17")));
        // The status choice combines with the category, leaving only 14, and the header joins
        // category, status and order with two spaces.
        tap(category.getBinding().rv3, 1);
        await("日常's finished comic", () -> ids(category).equals(List.of("14")));
        assertEquals("日常  完结  最热", category.getBinding().tvCheck.getText().toString());

        // With one comic left, row 0 is comic 14, so the details activity must carry that id.
        tap(comics, 0);
        ComicDetailsActivityOINWAS20240226 details = next(page, ComicDetailsActivityOINWAS20240226.class);
        assertEquals("14", details.getIntent().getStringExtra("id"));

        // The category changes while the status choice stays, and no comic matches both, so an
        // empty answer must clear the list, not keep old rows.
        tap(category.getBinding().rv1, 8);
        await("no finished 悬疑 comic, so an empty list", () -> ids(category).isEmpty());
    }

    /** "More" of the hot group (type hot) orders by update, newest first; of the tanbi group (type tanbi), by heat. */
    @Test
    public void moreTypeChoosesTheOrder() throws InterruptedException {
        HomeCategoryFragmentASNGLKA231221 hot = fragment(open("hot"));
        // The size of 7, with only the first four ids compared, shows the type changes the order
        // but not which comics appear.
        await("newest first", () -> ids(hot).size() == 7 && ids(hot).subList(0, 4).equals(List.of("13", "15", "11", "17")));
        assertEquals("最新", hot.getBinding().tvCheck.getText().toString());

        HomeCategoryFragmentASNGLKA231221 tanbi = fragment(open("tanbi"));
        await("hottest first", () -> ids(tanbi).size() == 7 && ids(tanbi).subList(0, 4).equals(List.of("12", "15", "11", "13")));
        assertEquals("最热", tanbi.getBinding().tvCheck.getText().toString());
    }

    private static CategoryActivityOINWAS20240226 open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivityOINWAS20240226.class);
        if (type != null) intent.putExtra("type", type);
        // setup runs the activity through create, start and resume; a null type leaves the extra
        // out.
        return Robolectric.buildActivity(CategoryActivityOINWAS20240226.class, intent).setup().get();
    }

    private static HomeCategoryFragmentASNGLKA231221 fragment(CategoryActivityOINWAS20240226 page) throws InterruptedException {
        // The fragment may be added after setup returns, so the lookup is polled before the cast.
        await("the category fragment", () -> page.getSupportFragmentManager().findFragmentById(R.id.frame_header) != null);
        return (HomeCategoryFragmentASNGLKA231221) page.getSupportFragmentManager().findFragmentById(R.id.frame_header);
    }

    private static List<String> ids(HomeCategoryFragmentASNGLKA231221 category) {
        List<String> ids = new ArrayList<>();
        for (Object comic : category.getComicAdapter().items) ids.add(((Comic) comic).getId());
        return ids;
    }

    private static void tap(RecyclerView list, int position) {
        layout(list);
        // findViewHolderForAdapterPosition gives null for a row not laid out, which is why layout
        // comes first; a row below 1920 px would still be null.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
    }

    /** A drag upwards on the SpringLayout, let go with the list at its end. */
    private static void pullPastTheEnd(View spring) {
        long now = SystemClock.uptimeMillis();
        // A down at y 1500 and an up at y 100, 100 ms apart, with no move events: a 1400 px upward
        // drag sent straight to the view.
        spring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static void layout(RecyclerView list) {
        // Specs of 0 are UNSPECIFIED; the fixed bounds then give the list a 1080 by 1920 frame.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }
}
