/*
 * Hooks into every HTTP exchange. Outgoing requests are rebuilt with content type, language,
 * bearer token, platform, version and device headers, and incoming JSON bodies are checked for
 * session codes. Code 30000 logs the user out and reopens login over a cleared stack; code 30002
 * logs out and opens login with the server's message. The response itself is never altered or
 * replaced.
 */
package com.obvator.mall.baseimpl;

import android.content.Context;
import android.text.TextUtils;

import com.obvator.mall.base.http.log.RequestInterceptor;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.framework.http.GlobalHttpHandler;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.DeviceUtil;

import timber.log.Timber;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionAwareHttpHandler implements GlobalHttpHandler {
    /**
     * The context is ignored; all state comes from the UserManager and AppComponentHolder
     * singletons.
     */
    public SessionAwareHttpHandler(Context context) {}

    @Override
    public Response handleResponse(String httpResult, Interceptor.Chain chain, Response response) {
        try {
            // Parsing happens only when there is body text and the body's content type is JSON;
            // other responses pass through unexamined.
            if (!TextUtils.isEmpty(httpResult)) {
                if (response.body() != null && RequestInterceptor.isJson(response.body().contentType())) {
                    com.obvator.mall.mvp.model.entity.Response result = AppComponentHolder.getInstance().getAppComponent().gson()
                            .fromJson(httpResult, com.obvator.mall.mvp.model.entity.Response.class);
                    if (result != null) {
                        if ("30000".equals(result.code)) {
                            Timber.tag("GlobalHttpHandlerImpl").d("登录信息过期：%s",httpResult);
                            UserManager.getInstance().logout();
                            UserManager.getInstance().launchLoginClearTop(AppComponentHolder.getInstance());
                        }else if ("30002".equals(result.code)) {
                            Timber.tag("GlobalHttpHandlerImpl").d("其它设备登陆：%s",httpResult);
                            UserManager.getInstance().logout();
                            UserManager.getInstance().launchLoginWithMessage(AppComponentHolder.getInstance(), result.msg);
                        }
                    }
                 }
            }
        } catch (Exception e) {
            // Any failure while parsing or redirecting, such as malformed JSON, is only logged, so
            // a bad body never breaks the call chain.
            Timber.tag("GlobalHttpHandlerImpl").e(e);
        }
        return response;
    }

    @Override
    public Request handleRequest(Interceptor.Chain chain, Request request) {
         // Starts from chain.request(), not the request parameter. addHeader appends while header
         // replaces an existing value; with no stored token, Authorization is "Bearer " followed
         // by nothing.
         return chain.request().newBuilder()//一些版本请求信息的header
                 .addHeader("Content-Type","application/json;charset=UTF-8")
                 .addHeader("Accept-Language", "en,zh")
                 .header("Authorization","Bearer "+ UserManager.getInstance().getToken())
                 .header("p","1")
                 .header("v",String.valueOf(111400))
                 .header("device",DeviceUtil.getManufacturer()+" "+DeviceUtil.getModel())//设备
                 .build();
    }
}
