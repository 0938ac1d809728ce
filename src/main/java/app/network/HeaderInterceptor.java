/*
 * Copies each outgoing request, sets the app's base header values and a token header on the copy,
 * and sends the copy down the chain.
 */
package app.network;

import java.io.IOException;
import java.util.Map;

import com.renrorel.cartoon.app.App;

import app.state.AppGlobals;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the install's fixed headers and the current login token to every request.
 */
public final class HeaderInterceptor implements Interceptor {
    private final App app;

    public HeaderInterceptor(App app) {
        this.app = app;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // With no base header, the request still gets the token.
        BaseHeader header = app.getBaseHeader();
        if (header != null) {
            for (Map.Entry<String, String> entry : header.getValues().entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        // Set last, so it overrides any token entry among the base headers; a null token goes out
        // as an empty value.
        builder.header("token", AppGlobals.token == null ? "" : AppGlobals.token);
        return chain.proceed(builder.build());
    }
}
