package com.obvator.mall.framework.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sees every request before it is sent and every response with its body text
 * (see RequestInterceptor).
 */
public interface GlobalHttpHandler {

    Response handleResponse(String httpResult, Interceptor.Chain chain, Response response);

    Request handleRequest(Interceptor.Chain chain, Request request);
}
