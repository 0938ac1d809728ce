/*
 * Drives the download service under Robolectric with a StubServer, seeding the greenDAO queue
 * directly and then starting the service once per chapter. Results are read back from the queue
 * rows, where status 5 means stored and 4 means given up, and from page files under
 * files/download/workId/chapterId/n. ErrorEvent codes posted on the EventBus are collected by
 * onEvent, which is registered in start and unregistered in stop.
 */
package com.renrorel.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.renrorel.cartoon.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.renrorel.cartoon.mvvm.model.bean.dto.ComicDownloadQueueBeanDao;
import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.renrorel.cartoon.mvvm.view.utils.download.DownloadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cartoon.common.data.db.DaoManager;
import app.core.event.ErrorEvent;
import stub.server.StubServer;

/**
 * Downloading: chapters queued as the details page queues them (a greenDAO queue row with status 1
 * and the service started with WORK_ID and CHAPTER_ID) are fetched from the stand-in and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private StubServer server;
    /**
     * Codes of the ErrorEvents received while registered, in arrival order.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ErrorEvent<Object> event) {
        events.add(event.code);
    }

    @Before
    public void start() throws Exception {
        LoginTest.newProcess();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // Registered before any service starts, so no event from the downloads is missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /** The service waits 11 s before it looks at its queue, so this waits longer than LoginTest.await. */
    private static void awaitLong(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 1200 rounds with a 25 ms sleep, at least 30 s, before failing.
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        fail("never: " + what);
    }

    private static DownloadComicBean queued(String workId, String chapterId, int priority) {
        DownloadComicBean bean = new DownloadComicBean();
        bean.setWorkId(workId);
        bean.setChapter_id(chapterId);
        bean.setPriority(priority);
        // Status 1 is the queued state; the tests wait for it to become 5 or 4.
        bean.setStatus(1);
        return bean;
    }

    private static ComicDownloadQueueBeanDao dao() {
        return DaoManager.daoSession.getComicDownloadQueueBeanDao();
    }

    private static int status(String workId, String chapterId) {
        for (DownloadComicBean bean : dao().load(workId).getDownloadComics()) {
            if (bean.getChapter_id().equals(chapterId)) return bean.getStatus();
        }
        // -1 means the comic's row has no entry for that chapter.
        return -1;
    }

    private static ServiceController<DownloadService> startDownload(ServiceController<DownloadService> service, String workId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("WORK_ID", workId).putExtra("CHAPTER_ID", chapterId);
        // The first start builds and creates the service with start id 1; later starts reuse that
        // controller with a new intent and start id 2, so the service is created once.
        if (service == null) return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        return service.withIntent(intent).startCommand(0, 2);
    }

    @Test
    public void twoChaptersAreStoredAndTheirRowsUpdated() throws Exception {
        List<DownloadComicBean> chapters = new ArrayList<>();
        chapters.add(queued("11", "1101", 0));
        chapters.add(queued("11", "1102", 1));
        // One queue row for comic 11 holds both chapters, with priorities 0 and 1; insertOrReplace
        // overwrites any row left from earlier.
        dao().insertOrReplace(new ComicDownloadQueueBean("11", "", "星河旅人", 0, chapters));

        ServiceController<DownloadService> service = startDownload(null, "11", "1101");
        startDownload(service, "11", "1102");
        awaitLong("both chapters downloaded", () -> status("11", "1101") == 5 && status("11", "1102") == 5);

        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Expected page counts are 3 for 1101 and 2 for 1102, stored as files 1 to 3 and 1 to 2,
        // and each entry's URL is its file's file: URI.
        int[] pages = {3, 2};
        String[] ids = {"1101", "1102"};
        for (int c = 0; c < 2; c++) {
            DownloadComicBean stored = dao().load("11").getDownloadComics().get(c);
            assertEquals(pages[c], stored.getContent().size());
            for (int n = 1; n <= pages[c]; n++) {
                File page = new File(files, "download/11/" + ids[c] + "/" + n);
                assertTrue(page + " stored", page.length() > 0);
                assertEquals(Uri.fromFile(page).toString(), stored.getContent().get(n - 1).getUrl());
            }
        }
        // Code 667 must be posted after the downloads, and 666 never.
        assertTrue("the details page's refresh event", events.contains(667));
        assertFalse(events.contains(666));
        service.destroy();
    }

    @Test
    public void aLockedChapterIsMarkedFailedAndNothingIsStored() throws Exception {
        List<DownloadComicBean> chapters = new ArrayList<>();
        chapters.add(queued("11", "1103", 0));
        dao().insertOrReplace(new ComicDownloadQueueBean("11", "", "星河旅人", 0, chapters));

        ServiceController<DownloadService> service = startDownload(null, "11", "1103");
        // The locked chapter ends at status 4 and leaves no first page file.
        awaitLong("the locked chapter given up", () -> status("11", "1103") == 4);
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/11/1103/1").exists());
        service.destroy();
    }
}
