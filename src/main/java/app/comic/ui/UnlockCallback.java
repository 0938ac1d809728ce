/*
 * Handles the result of a chapter unlock request on the reading screen. On code 200 it logs a
 * tracking event when unlockRequested is TRUE and stores the remaining unlock count in
 * SharedPreferences. It then asks the presenter to load a chapter chosen by position, marks the
 * current chapter bought, redraws its row, posts an EventBus event keyed by work and chapter, and
 * shows a success toast. Any other code toasts the server's message instead.
 */
package app.comic.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.ads.ui.StringUtils;
import app.ads.ui.ToastUtils;
import com.bytedance.applog.AppLog;
import app.cartoon.callback.AccountActionApi;
import app.core.event.ErrorEvent;
import app.ads.ui.EventTracker;
import app.dialog.ReadControllerHolder;
import app.ui.base.BaseViewPresenter;
import app.ui.base.ResultCallback;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.ChapterList;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.shulin.tools.bean.Bean;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class UnlockCallback implements ResultCallback {

    public final ComicReadActivityOINWAS20240226 readActivity;
    public final Boolean unlockRequested;

    public UnlockCallback(ComicReadActivityOINWAS20240226 readActivity, Boolean unlockRequested) {
        this.readActivity = readActivity;
        this.unlockRequested = unlockRequested;
    }

    @Override
    public void onSuccess(Object item) {
        // The raw item is assumed to be a Bean; any other type throws ClassCastException here.
        Bean bean = (Bean) item;

        if (bean.getCode() == 200) {
            // areEqual is null-safe, so a null unlockRequested counts as false and no event is
            // logged.
            if (Intrinsics.areEqual(unlockRequested, Boolean.TRUE)) {
                // The single pair whiteVideoPlay=unlockSuccess is wrapped in a JSONObject, given
                // the common tracking params and sent as a pageClick event.
                LinkedHashMap trackingParams = new LinkedHashMap<>(java.util.Collections.singletonMap("whiteVideoPlay", "unlockSuccess"));
                JSONObject jsonParams = new JSONObject(trackingParams);
                EventTracker.appendCommonParams(jsonParams);
                AppLog.onEventV3("pageClick", jsonParams);
            }

            // Data is cast to Integer; when it is null, the stored count is left as it was.
            Number unlockTimes = (Integer) bean.getData();
            if (unlockTimes != null) {
                int times = unlockTimes.intValue();

                // The server reports the count including this unlock; store what is left.
                Context context = readActivity.getActivity();
                SharedPreferences.Editor storageEditor = context.getSharedPreferences("unLockTimes", Context.MODE_PRIVATE).edit();
                // For example, data 3 stores 2, and data 0 stores -1, since nothing clamps the
                // value.
                storageEditor.putInt("unLockTimes", (times - 1));
                storageEditor.apply();
            }

            // The chapter position (-1 previous, 0 current, 1 next) picks the load. Any other value makes none. checkNotNull throws
            // if the chapter or either id is null.
            switch (readActivity.getChapterPosition()) {
                // All three cases read the same work and chapter ids from the current chapter;
                // only the presenter method differs: readChapter, loadNextChapter or
                // loadPreviousChapter.
                case 0:
                    AccountActionApi accountApi0 = ComicReadActivityOINWAS20240226.getPresenter(readActivity);
                    String workId0 = readActivity.getCurrentChapterList() != null ? readActivity.getCurrentChapterList().getWork_id() : null;
                    Intrinsics.checkNotNull(workId0);
                    String chapterId0 = readActivity.getCurrentChapterList() != null ? readActivity.getCurrentChapterList().getChapter_id() : null;
                    Intrinsics.checkNotNull(chapterId0);
                    accountApi0.readChapter(workId0, chapterId0);
                    break;
                case 1:
                    AccountActionApi accountApi1 = ComicReadActivityOINWAS20240226.getPresenter(readActivity);
                    String workId1 = readActivity.getCurrentChapterList() != null ? readActivity.getCurrentChapterList().getWork_id() : null;
                    Intrinsics.checkNotNull(workId1);
                    String chapterId1 = readActivity.getCurrentChapterList() != null ? readActivity.getCurrentChapterList().getChapter_id() : null;
                    Intrinsics.checkNotNull(chapterId1);
                    accountApi1.loadNextChapter(workId1, chapterId1);
                    break;
                case -1:
                    AccountActionApi accountApi2 = ComicReadActivityOINWAS20240226.getPresenter(readActivity);
                    String workId2 = readActivity.getCurrentChapterList() != null ? readActivity.getCurrentChapterList().getWork_id() : null;
                    Intrinsics.checkNotNull(workId2);
                    String chapterId2 = readActivity.getCurrentChapterList() != null ? readActivity.getCurrentChapterList().getChapter_id() : null;
                    Intrinsics.checkNotNull(chapterId2);
                    accountApi2.loadPreviousChapter(workId2, chapterId2);
                    break;
            }

            if (readActivity.getCurrentChapterList() != null) {
                // The bought flag is set only after the load request has been issued, and only on
                // the local chapter object.
                readActivity.getCurrentChapterList().set_buy(1);
            }

            if (readActivity.getCurrentChapterList() != null) {
                String chapterId = readActivity.getCurrentChapterList().getChapter_id();
                if (chapterId != null) {
                    ReadControllerHolder readController = readActivity.getControllerHolder();
                    // The chapter's index in the controller is looked up by id, and that adapter
                    // row is redrawn so it reflects the new bought flag.
                    int position = readController.indexOfChapter(chapterId);
                    readController.getAdapter().notifyItemChanged(position);
                }
            }

            {
                ChapterList workListKey;
                ChapterList chapterIdKey;
                // If there is no current chapter, both ids are null, and StringBuilder appends the
                // text null for each.
                String workListIdStr = (workListKey = readActivity.getCurrentChapterList()) != null ? workListKey.getWork_id() : null;
                ChapterList chapterIdKeyKey = readActivity.getCurrentChapterList();
                String chapterIdStr = (chapterIdKey = chapterIdKeyKey) != null ? chapterIdKey.getChapter_id() : null;
                StringBuilder keyBuilder = new StringBuilder();
                keyBuilder.append(workListIdStr)
                        .append("/")
                        .append(chapterIdStr);
                // For example, work 12 and chapter 34 give 12/34, while no current chapter gives
                // null/null.
                String key = keyBuilder.toString();

                // The key is posted as an ErrorEvent with code 114 on the default EventBus.
                ErrorEvent event = new ErrorEvent<>(114, key);
                EventBus.getDefault().post(event);
            }

            BaseViewPresenter toastActivity = readActivity.getActivity();
            String toastText = readActivity.getString(R.string.comic_unlock_success_toast);
            String toastFinal = toastText != null ? StringUtils.convert(toastText, "lf") : "";

            // The toast is skipped when the resource is null or converts to an empty string.
            if (!Intrinsics.areEqual(toastFinal, "")) {
                Toast toast = Toast.makeText(toastActivity, toastFinal, Toast.LENGTH_LONG);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setText(toastFinal);
                toast.show();
            }
        } else {
            // On any non-200 code, only the server message is shown: nothing is stored, loaded,
            // marked or posted.
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failures are ignored.
    }
}
