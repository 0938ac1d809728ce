package unnamed;

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.model.bean.ChapterList;

import app.cartoon.callback.AccountActionApi;

/**
 * Acts on the chapter captured in the read activity callback. Type 0 loads the previous chapter and type 1
 * the next one, both with the chapter's work id and chapter id.
 */
public final class ChapterLoadRunnable implements Runnable {

    public final int type;

    public final ComicReadActivityOINWAS20240226 readCallback;

    public final ChapterList chapter;

    public ChapterLoadRunnable(int type, ComicReadActivityOINWAS20240226 readCallback, ChapterList chapter) {
        this.type = type;
        this.readCallback = readCallback;
        this.chapter = chapter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AccountActionApi api = ComicReadActivityOINWAS20240226.getPresenter(this.readCallback);
                String work_id = this.chapter.getWork_id();
                String chapter_id = this.chapter.getChapter_id();
                api.loadPreviousChapter(work_id, chapter_id);
                return;
            case 1:
                AccountActionApi api2 = ComicReadActivityOINWAS20240226.getPresenter(this.readCallback);
                String work_id2 = this.chapter.getWork_id();
                String chapter_id2 = this.chapter.getChapter_id();
                api2.loadNextChapter(work_id2, chapter_id2);
                return;
            default:
                throw null;
        }
    }
}
