/*
 * Receiver for chapter results: three hooks take a Bean of ChapterDetails, one takes a Bean of
 * Integer, one takes an untyped Bean, and onError takes a Throwable; none return a value.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails;
import com.shulin.tools.bean.Bean;

public interface ChapterDetailsCallback {
    void onChapterLoaded(Bean<ChapterDetails> details);
    void onError(Throwable t);

    void onChapterPrepared(Bean<ChapterDetails> bean);

    void onChapterUpdated(Bean<ChapterDetails> it);

    void onCountLoaded(Bean<Integer> it);

    void onResult(Bean<Object> it);
}
