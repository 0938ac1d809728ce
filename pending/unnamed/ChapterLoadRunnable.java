package unnamed;

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226$18;

import app.cartoon.callback.AccountActionApi;

/**
 * Acts on the chapter captured in the read activity callback. Type 0 calls verifyCode and type 1
 * calls bindAccount, both with the chapter's work id and chapter id.
 */
public final class ChapterLoadRunnable implements Runnable {

    public final int type;

    public final Object readCallback;

    public ChapterLoadRunnable(int type, Object readCallback) {
        this.type = type;
        this.readCallback = readCallback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // readCallback must be that callback object. Its this$0 field supplies the
                // activity and its val$chapter field supplies the chapter.
                AccountActionApi api = ComicReadActivityOINWAS20240226.getAccountActionApi(((ComicReadActivityOINWAS20240226$18) this.readCallback).this$0);
                String work_id = ((ComicReadActivityOINWAS20240226$18) this.readCallback).val$chapter.getWork_id();
                String chapter_id = ((ComicReadActivityOINWAS20240226$18) this.readCallback).val$chapter.getChapter_id();
                api.verifyCode(work_id, chapter_id);
                return;
            case 1:
                AccountActionApi api2 = ComicReadActivityOINWAS20240226.getAccountActionApi(((ComicReadActivityOINWAS20240226$18) this.readCallback).this$0);
                String work_id2 = ((ComicReadActivityOINWAS20240226$18) this.readCallback).val$chapter.getWork_id();
                String chapter_id2 = ((ComicReadActivityOINWAS20240226$18) this.readCallback).val$chapter.getChapter_id();
                api2.bindAccount(work_id2, chapter_id2);
                return;
            default:
                throw null;
        }
    }
}
