/*
 * Turns gestures on the downloaded-comic reading list into page moves and control changes.
 * ComicReadRecyclerView forwards fling, scroll and touch events here. All three read or write
 * fields on the activity: scrollCount, isLocked, isTransientHidden and controlsVisible. Flings and
 * long drags hide the controls and then call the activity's bar show and hide pair. A plain touch
 * is routed first by lock state and then by which third of the screen it lands in.
 */
package app.comic.ui;

import android.view.MotionEvent;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.view.activity.DownloadComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.widget.ComicReadRecyclerView;

import com.bytedance.applog.AppLog;
import app.state.AppGlobals;
import app.ui.binding.ComicReadBinding;
import app.ads.ui.EventTracker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Taps divide the reading surface into thirds: the top third scrolls the page list up, the bottom
 * third scrolls it down, and the middle toggles the controls. A fast fling or a long vertical drag
 * hides the controls; the first such drag is also reported as a "readScroll" event.
 */
public final class DownloadReadGestureListener implements ComicReadRecyclerView.GestureListener {

    public final DownloadComicReadActivityOINWAS20240226 downloadReadActivity;

    public DownloadReadGestureListener(DownloadComicReadActivityOINWAS20240226 downloadReadActivity) {
        this.downloadReadActivity = downloadReadActivity;
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Only vertical speed counts: a velocityY of -2500 passes because its absolute value
        // exceeds 2000, while 1800 does not, and neither does a purely horizontal fling.
        if (Math.abs(velocityY) > 2000) {
            downloadReadActivity.hideControls();
            DownloadComicReadActivityOINWAS20240226.showBars(downloadReadActivity);
            DownloadComicReadActivityOINWAS20240226.hideBars(downloadReadActivity);
        }
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // The distance is measured from the start of the gesture (e1) to the current event (e2),
        // not per callback. A slow drag therefore passes once it has moved more than 200 pixels in
        // total, up or down.
        if (Math.abs(e2.getY() - e1.getY()) > 200) {
            int i = downloadReadActivity.scrollCount;
            // scrollCount is 0 only until the first qualifying drag, so the event is sent once for
            // as long as the counter is not reset.
            if (i == 0) {
                downloadReadActivity.scrollCount = i + 1;
                Map<String, String> attrs = new LinkedHashMap<>();
                attrs.put("readScroll", null);
                UserInfo user = AppGlobals.userInfo;
                // With no global user the Integer is null, and String.valueOf gives the text
                // "null"; otherwise a VIP value such as 1 becomes "1".
                attrs.put("userVip", String.valueOf(user != null ? Integer.valueOf(user.getIsvip()) : null));
                JSONObject track = new JSONObject(attrs);
                // Common parameters are added to the same JSON object before it is sent as a
                // ReadPageClick event.
                EventTracker.appendCommonParams(track);
                AppLog.onEventV3("ReadPageClick", track);
            }
            // The controls are hidden on every drag past the threshold, not only on the first one
            // that is reported.
            downloadReadActivity.hideControls();
            DownloadComicReadActivityOINWAS20240226.showBars(downloadReadActivity);
            DownloadComicReadActivityOINWAS20240226.hideBars(downloadReadActivity);
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Lock state is checked before anything else: on a locked screen a touch only shows the
        // bars, and no region handling runs.
        if (downloadReadActivity.isLocked) {
            DownloadComicReadActivityOINWAS20240226.showBars(downloadReadActivity);
        } else if (downloadReadActivity.isTransientHidden) {
            DownloadComicReadActivityOINWAS20240226.hideBars(downloadReadActivity);
        } else {
            float currentY = event.getY();
            // The regions are thirds of the display height, not of the view. On a 2400 px tall
            // display, regionHeight is 800: y below 800 scrolls up by 1600, y from 800 to 1600
            // toggles the controls, and anything lower scrolls down by 1600.
            float regionHeight = downloadReadActivity.getResources().getDisplayMetrics().heightPixels / 3.0F;
            if (currentY < regionHeight) {
                // Top third — scroll up by two thirds of the screen.
                DownloadComicReadActivityOINWAS20240226.requireBinding(downloadReadActivity).pageList.smoothScrollBy(
                        0, (int) (-regionHeight * 2));
            } else if (currentY < regionHeight * 2) {
                // Middle — toggle the controls.
                DownloadComicReadActivityOINWAS20240226 activity = downloadReadActivity;
                if (activity.controlsVisible) {
                    activity.hideControls();
                } else if (!activity.controlsVisible) {
                    // The flag is set before the animations start, so a second tap while they are
                    // still running hides the controls instead of showing them again.
                    activity.controlsVisible = true;
                    ((ComicReadBinding) activity.getBinding()).footerFrame.animate().translationY(0.0f).alpha(1.0f).start();
                    ((ComicReadBinding) activity.getBinding()).topPanel.animate().translationY(0.0f).alpha(1.0f).start();
                    // A window flag is cleared after both panels have started animating back in.
                    activity.getWindow().clearFlags(1024);
                }
            } else {
                // Bottom third — scroll down by two thirds of the screen.
                DownloadComicReadActivityOINWAS20240226.requireBinding(downloadReadActivity).pageList.smoothScrollBy(
                        0, (int) (regionHeight * 2));
            }
        }
    }
}
