/*
 * Saves reading progress for the comic open in the reader, written as a coroutine body. invoke
 * builds a fresh copy bound to the given continuation and runs invokeSuspend straight away, so the
 * work happens on the calling thread without suspending. invokeSuspend fills the activity's shared
 * comicHistory record from the activity's comic and the chapter content, and writes it through the
 * DAO. It then stores a "comicId/chapterId" string under the lastRead preference. Nothing is saved
 * when the activity has no history record.
 */
package app.comic.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails;
import com.renrorel.cartoon.mvvm.model.bean.Comic;
import com.renrorel.cartoon.mvvm.model.bean.dto.DaoSession;
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistory;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;

import app.coroutine.support.result.CoroutineLauncher;
import app.main.core.data.db.DatabaseHolder;
import app.state.AppGlobals;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 作用：记录漫画阅读历史，并保存最后阅读的章节
 */
@DebugMetadata(c = "com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226$recordHistory$1", f = "ComicReadActivityOINWAS20240226.kt", l = {}, m = "invokeSuspend")
public final class RecordHistoryCoroutine extends SuspendLambda implements Function2 {
    public final ComicReadActivityOINWAS20240226 activity;
    public final ChapterDetails.Content content;

    public RecordHistoryCoroutine(ComicReadActivityOINWAS20240226 activity, ChapterDetails.Content content, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Both create and invoke copy only the captured activity and content, so each run reads
        // the activity's comic and history fields as they are at that moment.
        return (Continuation<Unit>) (Continuation) new RecordHistoryCoroutine(this.activity, this.content, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation completion = (Continuation) p2;
        RecordHistoryCoroutine coroutine = new RecordHistoryCoroutine(this.activity, this.content, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the incoming result carries a failure, before any state is touched.
        CoroutineLauncher.throwOnFailure($result);
        int position = this.content.getPosition();
        String valueOf = String.valueOf(Looper.myLooper());
        Thread currentThread = Thread.currentThread();
        // The debug line joins the chapter position, the current Looper (printed as "null" on a
        // thread without one) and the thread name; Gson then logs it as a quoted JSON string.
        String str = "*************" + position + ' ' + valueOf + "   " + currentThread.getName();
        if (str != null) {
            Log.d("toLogD", new Gson().toJson(str));
        }
        DtoComicHistory dtoComicHistory = this.activity.comicHistory;
        if (dtoComicHistory != null) {
            // Each comic-derived field falls back to null when the activity has no comic, while
            // the chapter fields always come from content.
            Comic comic = this.activity.comic;
            String str2 = null;
            dtoComicHistory.setId(comic != null ? comic.getId() : null);
            comic = this.activity.comic;
            dtoComicHistory.setName(comic != null ? comic.getTitle() : null);
            comic = this.activity.comic;
            dtoComicHistory.setCover(comic != null ? comic.getvThumb() : null);
            dtoComicHistory.setUid(AppGlobals.uid.toString());
            dtoComicHistory.setChapterId(this.content.getId());
            dtoComicHistory.setChapterName(this.content.getTitle());
            dtoComicHistory.setChapterPosition(this.content.getPosition());
            dtoComicHistory.setChapterCount(this.content.getCount());
            dtoComicHistory.setUpdateTime(System.currentTimeMillis());
            DaoSession session = DatabaseHolder.daoSession;
            // Without a DaoSession the DAO is null, so the insert below throws inside the try; the
            // exception is only printed, and the preference write still runs.
            u1129.u1231.u1077.u1231 dtoComicHistoryDao = session != null ? session.getDtoComicHistoryDao() : null;
            try {
                // insertOrReplace overwrites an existing row with the same key instead of failing
                // on a duplicate.
                dtoComicHistoryDao.insertOrReplace(dtoComicHistory);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Context activity = this.activity.getActivity();
            StringBuilder stringBuilder = new StringBuilder();
            comic = this.activity.comic;
            // With comic id 12 and chapter id 34 this gives "12/34"; a missing comic appends null,
            // giving "null/34".
            String lastRead = stringBuilder.append(comic != null ? comic.getId() : str2).append("/").append(this.content.getId()).toString();
            // Mode 0 is Context.MODE_PRIVATE; apply writes asynchronously, so the value may not be
            // on disk when this method returns.
            SharedPreferences.Editor edit = activity.getSharedPreferences("lastRead", 0).edit();
            edit.putString("lastRead", lastRead);
            edit.apply();
        }
        return Unit.INSTANCE;
    }
}
