/*
 * An OkHttp interceptor, used through its singleton, that reads the request body as text via
 * RequestLogger and passes the request headers to EventTracker. It forwards the original request
 * unchanged. It also reads a buffered copy of the response body, so the returned response can
 * still be consumed by the caller.
 */
package app.ui.base;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import app.ads.ui.EventTracker;

public final class LoggingInterceptor implements Interceptor {

    public static final LoggingInterceptor INSTANCE = new LoggingInterceptor();

    @NotNull
    @Override
    public final Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();

        System.nanoTime();
        RequestLogger.readRequestBody(RequestLogger.INSTANCE, request);

        Request newRequest = request.newBuilder().build();

        try {
            Headers headers = newRequest.headers();
            // An IOException from header tracking is swallowed, so the request still proceeds.
            EventTracker.trackHeaders(headers);
        } catch (IOException ignored) {
        }

        Response response = chain.proceed(request);
        System.nanoTime();

        // peekBody buffers a separate copy of the body, up to the given limit, here effectively
        // the whole body. The body of the returned response therefore stays unread.
        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
        RequestLogger.readRequestBody(RequestLogger.INSTANCE, request);
        responseBody.string();
        return response;
    }

}
