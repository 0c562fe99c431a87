/*
 * OkHttp interceptor that lets the GlobalHttpHandler replace each outgoing request and logs it and
 * the response according to Level. It then hands the response and its JSON text to the handler,
 * whose returned response goes back up the chain.
 */
package com.obvator.mall.base.http.log;

import com.obvator.mall.framework.http.GlobalHttpHandler;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * Passes every request through GlobalHttpHandler.handleRequest and every response, with its JSON
 * body text read without consuming the body, through handleResponse; logs them as the Level says.
 */
public class RequestInterceptor implements Interceptor {

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler handler;
    private final Level level;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.handler = handler;
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The handler's request, not the original, is the one logged and sent.
        Request request = handler.handleRequest(chain, chain.request());
        if (level == Level.REQUEST || level == Level.ALL) {
            Timber.tag("RequestInterceptor").d("%s %s %s", request.method(), request.url(), request.headers());
        }
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        // peekBody copies the whole body into memory without consuming it, so the handler and
        // later readers can still read the stream; an absent or non-JSON body yields null.
        String bodyString = body != null && isJson(body.contentType()) ? response.peekBody(Long.MAX_VALUE).string() : null;
        if (level == Level.RESPONSE || level == Level.ALL) {
            Timber.tag("RequestInterceptor").d("%d %s %s", response.code(), response.request().url(), bodyString);
        }
        return handler.handleResponse(bodyString, chain, response);
    }

    public static boolean isJson(MediaType mediaType) {
        // Matches on the subtype only: "application/json" and "application/problem+json" both
        // pass, while "text/plain" does not.
        return mediaType != null && mediaType.subtype().toLowerCase(Locale.US).contains("json");
    }
}
