/*
 * Gesture listener for the reader's page list that turns taps, flings and drags into scrolling,
 * bar toggling and panel hiding. Taps first close whichever of the brightness and progress panels
 * is open; only when neither is open does the tap position pick a scroll or a menu toggle. Fast
 * flings and long vertical drags hide the bars and both panels. The first long drag in an activity
 * also sends one analytics event, using the activity's scrollCount as a once-only flag. The
 * activity's panel and bar flags, hasScrolled and scrollCount are the state that all three
 * callbacks share.
 */
package app.comic.ui;

import android.view.MotionEvent;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.widget.ComicReadRecyclerView;

import java.util.Map;

import org.json.JSONObject;

import app.state.AppGlobals;
import com.bytedance.applog.AppLog;
import app.ads.ui.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ReadGestureListener implements ComicReadRecyclerView.GestureListener {

    public final ComicReadActivityOINWAS20240226 activity;

    public ReadGestureListener(ComicReadActivityOINWAS20240226 comicReadActivityOINWAS20240226) {
        this.activity = comicReadActivityOINWAS20240226;
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        ComicReadActivityOINWAS20240226 comicReadActivityOINWAS20240226 = this.activity;

        // The brightness panel is checked first, so when both panels are open a single tap closes
        // only that one, and a tap that closes a panel never scrolls.
        if (comicReadActivityOINWAS20240226.brightnessPanelShown) {
            comicReadActivityOINWAS20240226.hideBrightnessPanel();
        } else if (comicReadActivityOINWAS20240226.bottomBarShown) {
            comicReadActivityOINWAS20240226.hideProgressPanel();
        } else {
            // Screen split in thirds: top scrolls up, middle toggles the menu, bottom scrolls down.
            float y = motionEvent.getY();
            // Example: a screen height of 2400 gives f = 800. A tap in the top third scrolls up
            // 1600 px and a tap in the bottom third scrolls down 1600 px.
            float f = this.activity.getResources().getDisplayMetrics().heightPixels / 3.0f;

            if (y < f) {
                this.activity.binding.pageList.smoothScrollBy(0, (int) (-f * 2.0f));
                // hasScrolled is set by every scroll this listener causes: tap scrolls and long
                // drags alike.
                this.activity.hasScrolled = true;
            } else if (y < f * 2.0f) {

                ComicReadActivityOINWAS20240226 comicReadActivityOINWAS202402262 = this.activity;

                // The middle third toggles on topBarShown alone, so the bars are shown or hidden
                // together.
                if (comicReadActivityOINWAS202402262.topBarShown) {
                    comicReadActivityOINWAS202402262.hideBars();
                } else {
                    comicReadActivityOINWAS202402262.showBars();
                }

            } else {

                float f3 = f * 2.0f;
                this.activity.binding.pageList.smoothScrollBy(0, (int) f3);
                this.activity.hasScrolled = true;
            }
        }
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");

        // Only a vertical velocity above 2000 in either direction counts; horizontal speed is
        // ignored.
        if (Math.abs(velocityY) > 2000) {
            this.activity.hideBars();
            this.activity.hideBrightnessPanel();
            this.activity.hideProgressPanel();
        }
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");

        // The distance is measured from the gesture's start e1 to the current event e2, not from
        // distanceY; for example, a drag from y=100 to y=350 is 250 and triggers, while 100 to 250
        // does not.
        if (Math.abs(e2.getY() - e1.getY()) > 200) {
            ComicReadActivityOINWAS20240226 comicReadActivityOINWAS20240226 = this.activity;
            int i = comicReadActivityOINWAS20240226.scrollCount;

            // scrollCount moves from 0 to 1 here, so the event is logged once per activity, while
            // the hiding below runs on every long drag.
            if (i == 0) {
                comicReadActivityOINWAS20240226.scrollCount = i + 1;
                String str = comicReadActivityOINWAS20240226.chapterId;

                Map map = new java.util.LinkedHashMap();
                map.put("readScroll", str);
                UserInfo userInfo = AppGlobals.userInfo;
                // Without user info, String.valueOf receives null and the value sent is the text
                // "null".
                map.put(
                        "userVip",
                        String.valueOf(
                                userInfo != null ? Integer.valueOf(userInfo.getIsvip()) : null
                        )
                );
                JSONObject jSONObject = new JSONObject(map);

                // The JSON gets the common parameters and goes to the analytics logger under
                // "ReadPageClick".
                EventTracker.appendCommonParams(jSONObject);
                AppLog.onEventV3("ReadPageClick", jSONObject);
                String str2 = this.activity.chapterId;

            }

            this.activity.hideBars();
            this.activity.hideBrightnessPanel();
            this.activity.hideProgressPanel();
            this.activity.hasScrolled = true;
        }
    }
}
