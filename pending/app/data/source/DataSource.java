package app.data.source;

import image.request.LoadRequest;
import image.request.LoadResult;
import kotlin.coroutines.Continuation;

public interface DataSource {

    /**
     * Suspend-style method: returns the LoadResult, or the coroutine suspension marker if the
     * result comes later.
     */
    Object load(DataProvider dataProvider, Continuation<? super LoadResult> continuation);

    public interface DataProvider {
        LoadRequest provide();
    }


}
