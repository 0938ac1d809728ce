/*
 * Loads an image for the request a DataProvider supplies, as a Kotlin suspend call yielding an
 * ImageResult.
 */
package app.data.source;

import coil.request.ImageRequest;
import coil.request.ImageResult;
import kotlin.coroutines.Continuation;

public interface DataSource {

    Object load(DataProvider dataProvider, Continuation<? super ImageResult> continuation);

    public interface DataProvider {
        ImageRequest provide();
    }


}
