/*
 * Listener receiving a Bean that wraps a list of Comic, or a Throwable on failure.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.Comic;
import com.shulin.tools.bean.Bean;

import java.util.List;

public interface ComicListCallback {
    void onComicsLoaded(Bean<List<Comic>> list);
    void onError(Throwable t);
}
