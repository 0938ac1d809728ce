/*
 * Runs as a no-argument Kotlin function that, when invoked, asks the reading activity to load a
 * chapter, but only while the activity's isLoadEnabled flag is set.
 */
package app.comic.ui;

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ComicReadActivity的回调：允许加载时加载章节
 */
public final class ComicReadPostAction extends Lambda implements Function0 {
    public final ComicReadActivityOINWAS20240226 activity;

    public ComicReadPostAction(ComicReadActivityOINWAS20240226 activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // When the flag is off, nothing is loaded and Unit is still returned.
        if (this.activity.isLoadEnabled) {
            ComicReadActivityOINWAS20240226.loadChapter(this.activity, 2, null, 2);
        }
        return Unit.INSTANCE;
    }
}
