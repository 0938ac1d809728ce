package app.comic.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.ads.ui.StringUtils;
import app.ads.ui.ToastUtils;
import app.analytics.Analytics;
import app.cartoon.callback.AccountActionApi;
import app.common.util.BundleFactory;
import app.core.event.ErrorEvent;
import app.core.manager.EventTracker;
import app.dialog.ReadControllerHolder;
import app.ui.base.BaseViewPresenter;
import app.ui.base.ResultCallback;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.ChapterList;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivity;
import com.shulin.tools.bean.Bean;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Handles the result of a chapter unlock request. Only code 200 runs the unlock steps; any other
 * code shows the server's message instead.
 */
public final class UnlockCallback implements ResultCallback {

    public final ComicReadActivity readActivity;
    public final Boolean unlockRequested;

    public UnlockCallback(ComicReadActivity readActivity, Boolean unlockRequested) {
        this.readActivity = readActivity;
        this.unlockRequested = unlockRequested;
    }

    @Override
    public void onSuccess(Object item) {
        Bean bean = (Bean) item;

        if (bean.getCode() == 200) {
            // areEqual accepts a null flag, so tracking runs only when unlockRequested is exactly
            // TRUE.
            if (Intrinsics.areEqual(unlockRequested, Boolean.TRUE)) {
                LinkedHashMap trackingParams = BundleFactory.buildMap("whiteVideoPlay", "key", "whiteVideoPlay", "unlockSuccess");
                JSONObject jsonParams = new JSONObject(trackingParams);
                EventTracker.instance.track(jsonParams);
                Analytics.AnalyticsAgent.onEventV3("pageClick", jsonParams);
            }

            // Data must be an Integer or the cast throws. Null data skips the stored count but
            // still unlocks.
            Number unlockTimes = (Integer) bean.getData();
            if (unlockTimes != null) {
                int times = unlockTimes.intValue();

                // The server reports the count including this unlock; store what is left.
                Context context = readActivity.getActivity();
                // The preferences file and the key share the name "unLockTimes". For example, data
                // 3 stores 2, and data 0 stores -1.
                SharedPreferences.Editor storageEditor = context.getSharedPreferences("unLockTimes", 0).edit();
                storageEditor.putInt("unLockTimes", (times - 1));
                storageEditor.apply();
            }

            // unlockType picks the account call. Any other value makes none. checkNotNull throws
            // if the chapter or either id is null.
            switch (readActivity.unlockType) {
                case 0:
                    AccountActionApi accountApi0 = ComicReadActivity.accountApi(readActivity);
                    String workId0 = readActivity.chapter != null ? readActivity.chapter.getWork_id() : null;
                    Intrinsics.checkNotNull(workId0);
                    String chapterId0 = readActivity.chapter != null ? readActivity.chapter.getChapter_id() : null;
                    Intrinsics.checkNotNull(chapterId0);
                    accountApi0.changePassword(workId0, chapterId0);
                    break;
                case 1:
                    AccountActionApi accountApi1 = ComicReadActivity.accountApi(readActivity);
                    String workId1 = readActivity.chapter != null ? readActivity.chapter.getWork_id() : null;
                    Intrinsics.checkNotNull(workId1);
                    String chapterId1 = readActivity.chapter != null ? readActivity.chapter.getChapter_id() : null;
                    Intrinsics.checkNotNull(chapterId1);
                    accountApi1.bindAccount(workId1, chapterId1);
                    break;
                case -1:
                    AccountActionApi accountApi2 = ComicReadActivity.accountApi(readActivity);
                    String workId2 = readActivity.chapter != null ? readActivity.chapter.getWork_id() : null;
                    Intrinsics.checkNotNull(workId2);
                    String chapterId2 = readActivity.chapter != null ? readActivity.chapter.getChapter_id() : null;
                    Intrinsics.checkNotNull(chapterId2);
                    accountApi2.verifyCode(workId2, chapterId2);
                    break;
            }

            // Marked bought before the row refresh below, so the rebound item reflects the
            // purchase.
            if (readActivity.chapter != null) {
                readActivity.chapter.set_buy(1);
            }

            if (readActivity.chapter != null) {
                String chapterId = readActivity.chapter.getChapter_id();
                if (chapterId != null) {
                    ReadControllerHolder readController = readActivity.getReadController();
                    int position = readController.indexOfChapter(chapterId);
                    readController.getAdapter().notifyItemChanged(position);
                }
            }

            {
                ChapterList workListKey;
                ChapterList chapterIdKey;
                String workListIdStr = (workListKey = readActivity.chapter) != null ? workListKey.getWork_id() : null;
                ChapterList chapterIdKeyKey = readActivity.chapter;
                String chapterIdStr = (chapterIdKey = chapterIdKeyKey) != null ? chapterIdKey.getChapter_id() : null;
                StringBuilder keyBuilder = new StringBuilder();
                // A null chapter or id is appended as "null", so the key is always "work/chapter",
                // for example "12/345".
                keyBuilder.append(workListIdStr)
                        .append("/")
                        .append(chapterIdStr);
                String key = keyBuilder.toString();

                ErrorEvent event = new ErrorEvent<>(114, key);
                EventBus.getDefault().post(event);
            }

            BaseViewPresenter toastActivity = readActivity.getActivity();
            String toastText = readActivity.getString(R.string.comic_unlock_success_toast);
            // A null string becomes "", and an empty text shows no toast.
            String toastFinal = toastText != null ? StringUtils.replaceLineFeed(toastText, "lf") : "";

            if (!Intrinsics.areEqual(toastFinal, "")) {
                Toast toast = Toast.makeText(toastActivity, toastFinal, Toast.LENGTH_LONG);
                // Repeats the duration and text already given to makeText.
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setText(toastFinal);
                toast.show();
            }
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failures are ignored.
    }
}
