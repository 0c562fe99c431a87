/*
 * Turns a throwable from the Rx error pipeline into a toast, after logging it under the
 * Catch-Error tag. The instanceof chain is checked in order: network, timeout, HTTP and parsing
 * failures get fixed texts, and only other throwables fall through to their own message.
 */
package com.obvator.mall.baseimpl;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.obvator.mall.util.ToastUtils;

import timber.log.Timber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseErrorHandler implements ResponseErrorListener {

    /**
     * Maps four status codes (500, 404, 403, 307) to fixed texts; any other code, e.g. 401,
     * returns the exception's own message.
     */
    private String getErrorMessage(HttpException httpException) {
        if (httpException.code() == 500)
            return "服务器发生错误";
        if (httpException.code() == 404)
            return "请求地址不存在";
        if (httpException.code() == 403)
            return "请求被服务器拒绝";
        if (httpException.code() == 307)
            return "请求被重定向到其他页面";
        return httpException.message();
    }

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t);
        // This text survives only when no branch below matches, which needs a null message;
        // concatenation then gives the fixed text, a newline and the word null.
        String defaultMessage = "未知错误" + "\n" + t.getMessage();

        if (t instanceof UnknownHostException) {
            defaultMessage = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            defaultMessage = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            defaultMessage = getErrorMessage(httpException);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            defaultMessage = "数据解析错误";
        } else if (t.getMessage() != null) {
            // Messages starting with this fixed prefix end here and show no toast.
            if (t.getMessage().startsWith("您的账号已于")) {
                return;
            }
            defaultMessage = t.getMessage();
        }
        ToastUtils.show(defaultMessage);
    }
}
