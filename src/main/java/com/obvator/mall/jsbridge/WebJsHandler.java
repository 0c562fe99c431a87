/*
 * Exposes native actions to pages in WebViewActivity through a dsbridge JavaScript interface. Each
 * public method receives the page's message and a CompletionHandler. Most reply with a JSON
 * Response; openWindow and showTitleBar complete with no value when they succeed. Methods that
 * need arguments pass the message through parseParams, which parses the JSON on an io thread,
 * delivers the typed object on the main thread and registers the subscription with the activity.
 * Login and phone binding run through UserManager observables, login and logout share doLogin, and
 * back and title changes are posted on EventBus.
 */
package com.obvator.mall.jsbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.js.Call;
import com.obvator.mall.mvp.model.entity.js.HomePageParams;
import com.obvator.mall.mvp.model.entity.js.LogoutInfo;
import com.obvator.mall.mvp.model.entity.js.TitleVisible;
import com.obvator.mall.mvp.model.entity.js.Url;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.WebGoBackEvent;
import com.obvator.mall.mvp.model.event.WebTitleVisibleEvent;
import com.obvator.mall.mvp.ui.activity.WebViewActivity;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

import wendu.dsbridge.CompletionHandler;

/**
 * Js交互Handler
 *
 */
public class WebJsHandler {

    /**
     * This is the hosting activity, used for navigation and finishing and for registering parse
     * subscriptions through addDisposable.
     */
    private WebViewActivity activity;
    /**
     * Gson and the RxErrorHandler come from the app-wide component; the error handler is given to
     * every ErrorHandleSubscriber here.
     */
    private Gson gson;
    private RxErrorHandler errorHandler;

    public WebJsHandler(WebViewActivity activity) {
        this.activity = activity;
        gson = AppComponentHolder.getInstance().getAppComponent().gson();
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * 用户绑定手机号
     */
    @JavascriptInterface
    public void bindMobile(Object jsMsg, CompletionHandler<String> handler) {
        // A non-null user with a non-zero userId replies 200 with the user as data; a null user or
        // a userId of 0 counts as cancelled and replies code 500001 with an empty message.
        Timber.tag("JsHandler").d("bindMobile");
        //手机号绑定
        UserManager.getInstance()
                .bindPhone(activity)
                .subscribe(new ErrorHandleSubscriber<LoginUserInfo>(errorHandler) {
                    @Override
                    public void onNext(LoginUserInfo data) {
                        Response response;
                        if (data != null && data.userId != 0) {
                            // 绑定手机号成功
                            response = new Response("绑定成功", "200");
                            response.data = data;
                        } else {
                            // 绑定手机号取消
                            response = new Response("", "500001");
                        }
                        handler.complete(gson.toJson(response));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets RxErrorHandler process the error first, and the
                        // page's callback is still answered with code 500 and the message.
                        super.onError(t);
                        Response response = new Response<>("出错：" + t.getMessage(), "500");
                        handler.complete(gson.toJson(response));
                    }
                });
    }

    /**
     * 拨号
     */
    @JavascriptInterface
    public void call(Object jsMsg, CompletionHandler<String> handler) {
        Timber.tag("JsHandler").d("call");
        parseParams(jsMsg, Call.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Call>(errorHandler) {
                    @Override
                    public void onNext(Call jsParameter) {
                        Response<?> result;
                        // A missing or empty mobile replies 500 without dialing; the 200 reply is
                        // sent once callPhoneWithPermission returns, not when a call connects.
                        if (jsParameter != null && !TextUtils.isEmpty(jsParameter.mobile)) {
                            Navigator.callPhoneWithPermission(activity, jsParameter.mobile);
                            result = new Response("成功", "200");
                        } else {
                            result = new Response("解析参数出错", "500");
                        }
                        handler.complete(gson.toJson(result));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Response response = new Response<>("出错：" + t.getMessage(), "500");
                        handler.complete(gson.toJson(response));
                    }
                });
    }

    /**
     * 退出页面
     */
    @JavascriptInterface
    public void exit(Object jsMsg, CompletionHandler<String> handler) {
        Timber.tag("JsHandler").d("exit");
        // The reply is completed before the activity is finished, so the page gets its answer
        // while it is still loaded.
        Response response = new Response("成功", "200");
        handler.complete(gson.toJson(response));
        RecyclerViewUtils.finishActivity(activity);
    }

    /**
     * 获取登录用户信息
     */
    @JavascriptInterface
    public void getUserInfo(Object jsMsg, CompletionHandler<String> handler) {
        Timber.tag("JsHandler").d("getUserInfo");
        Response response;
        // Both branches reply 200, so the page tells the login state from the message and from
        // whether data holds the user info.
        if (UserManager.getInstance().isLoggedIn()) {
            response = new Response("已登录", "200");
            response.data = UserManager.getInstance().getUserInfo();
        } else {
            response = new Response("未登录", "200");
        }
        handler.complete(gson.toJson(response));
    }

    /**
     * 返回上一页
     */
    @JavascriptInterface
    public void goBack(Object jsMsg, CompletionHandler<String> handler) {
        Timber.tag("JsHandler").d("goBack");
        // Back navigation is requested by posting WebGoBackEvent on the default EventBus, and the
        // 200 reply follows right after the post.
        EventBus.getDefault().post(new WebGoBackEvent());
        Response response = new Response("成功", "200");
        handler.complete(gson.toJson(response));
    }

    /**
     * 打开登录页面
     */
    @JavascriptInterface
    public void login(Object jsMsg, CompletionHandler<String> handler) {
        Timber.tag("JsHandler").d("login");
        // Shares doLogin with logout, so both send the same login result format.
        doLogin(handler);
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void logout(Object jsMsg, CompletionHandler<String> handler) {
        Timber.tag("JsHandler").d("logout");
        parseParams(jsMsg, LogoutInfo.class)
                .subscribe(new ErrorHandleSubscriber<LogoutInfo>(errorHandler) {
                    @Override
                    public void onNext(LogoutInfo logoutInfo) {
                        // The local session is cleared before launchLogin is read; when it is
                        // true, the reply is the outcome of the new login flow instead of the
                        // logout message.
                        UserManager.getInstance().logout();
                        if (logoutInfo.launchLogin) {
                            doLogin(handler);
                        } else {
                            Response response = new Response("退出登录成功", "200");
                            handler.complete(gson.toJson(response));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Response response = new Response<>("出错：" + t.getMessage(), "500");
                        handler.complete(gson.toJson(response));
                    }
                });
    }

    /**
     * 打开新窗口
     */
    @JavascriptInterface
    public void openWindow(Object jsMsg, CompletionHandler<String> handler) {
        Timber.tag("JsHandler").d("openWindow");
        parseParams(jsMsg, Url.class)
                .subscribe(new ErrorHandleSubscriber<Url>(errorHandler) {
                    @Override
                    public void onNext(Url url) {
                        // Opens the parsed url through Navigator and completes with no value; a
                        // parse failure replies 500 instead.
                        Navigator.openWebView(activity, url.url);
                        handler.complete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Response response = new Response<>("出错：" + t.getMessage(), "500");
                        handler.complete(gson.toJson(response));
                    }
                });
    }

    /**
     * 是否显示标题栏
     */
    @JavascriptInterface
    public void showTitleBar(Object jsMsg, CompletionHandler<String> handler) {
        Timber.tag("JsHandler").d("showTitleBar");
        parseParams(jsMsg, TitleVisible.class)
                .subscribe(new ErrorHandleSubscriber<TitleVisible>(errorHandler) {
                    @Override
                    public void onNext(TitleVisible visibleParams) {
                        // The show flag is passed on as a WebTitleVisibleEvent, and the page gets
                        // an empty completion.
                        EventBus.getDefault().post(new WebTitleVisibleEvent(visibleParams.show));
                        handler.complete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Response response = new Response<>("出错：" + t.getMessage(), "500");
                        handler.complete(gson.toJson(response));
                    }
                });
    }

    /**
     * 返回首页
     */
    @JavascriptInterface
    public void toHomePage(Object jsMsg, CompletionHandler<String> handler) {
        Timber.tag("JsHandler").d("toHomePage");
        parseParams(jsMsg, HomePageParams.class)
                .subscribe(new ErrorHandleSubscriber<HomePageParams>(errorHandler) {
                    @Override
                    public void onNext(HomePageParams params) {
                        // The reply goes out before Navigator.openMainAtIndex is given
                        // params.index, so the page is answered before the switch.
                        Response response = new Response("返回首页成功", "200");
                        handler.complete(gson.toJson(response));
                        //切换到首页
                        Navigator.openMainAtIndex(activity, params.index);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Response response = new Response<>("出错：" + t.getMessage(), "500");
                        handler.complete(gson.toJson(response));
                    }
                });
    }

    /**
     * 打开登录页
     */
    private void doLogin(CompletionHandler<String> handler) {
        // Maps the login result the same way bindMobile does: a non-zero userId replies 200 with
        // data, a null user or 0 replies 500001 as cancelled, and errors reply 500.
        UserManager.getInstance()
                .getLoginUser(activity)
                .subscribe(new ErrorHandleSubscriber<LoginUserInfo>(errorHandler) {
                    @Override
                    public void onNext(LoginUserInfo data) {
                        Response response;
                        if (data != null && data.userId != 0) {
                            // 登录成功
                            response = new Response("登录成功", "200");
                            response.data = data;
                        } else {
                            // 登录取消
                            response = new Response("", "500001");
                        }
                        handler.complete(gson.toJson(response));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Response response = new Response<>("出错：" + t.getMessage(), "500");
                        handler.complete(gson.toJson(response));
                    }
                });
    }

    /**
     * 转换参数
     */
    private <T> Observable<T> parseParams(Object jsMsg, final Class<T> classOfT) {
        // Parses jsMsg.toString() with Gson into classOfT on the io scheduler and emits it on the
        // main thread. Malformed JSON reaches onError. A JSON null literal makes map return null,
        // which RxJava also turns into an error. The subscription is handed to
        // activity.addDisposable when subscribe is called.
        return Observable.just(jsMsg)
                .map(params -> gson.fromJson(params.toString(), classOfT))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> activity.addDisposable(disposable));
    }
}
