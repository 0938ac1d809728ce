/*
 * A helper that turns a request's body into UTF-8 text by writing it into an in-memory buffer.
 */
package app.ui.base;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public final class RequestLogger {

    public static final RequestLogger INSTANCE = new RequestLogger();

    // Reads the body of a copy of the request as UTF-8 text.
    public static final String readRequestBody(RequestLogger logger, Request request) {
        Request copy = request.newBuilder().build();
        Buffer buffer = new Buffer();
        try{
            RequestBody body = copy.body();
            if (body != null) {
                body.writeTo (buffer);
            }
        }catch (IOException ignored){
            // A write failure yields this fixed message instead of an exception. A request without
            // a body yields an empty string.
            return "something error,when show requestBody";
        }
        String s=buffer.readUtf8();
        return s;
    }
}
