/*
 * Keeps the signed-in user in the default MMKV store: a token, a numeric id and the user as JSON,
 * plus consent, first-launch and cart flags. Being logged in means only that the stored token is
 * non-empty. The single instance registers on EventBus when created and receives LoginEvent
 * results. It saves successful logins and passes each outcome to the one listener set by
 * requestLogin or requestLoginFromActivity. The Observable helpers wrap that listener so callers
 * receive the user as a stream, opening the login screen when needed.
 */
package com.obvator.mall.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.LoginEvent;
import com.obvator.mall.mvp.model.event.LogoutEvent;
import com.obvator.mall.mvp.ui.activity.LoginActivity;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UserManager {

    /**
     * Taken from the app component when the singleton is first built, so that component must exist
     * before the first getInstance call.
     */
    private Gson gson = AppComponentHolder.getInstance().getAppComponent().gson();

    private LoginListener listener;

    /**
     * Null and empty tokens are both stored as the empty string, which isLoggedIn treats as logged
     * out.
     */
    private void saveToken(String token) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        mmkv.putString("mm_token", token);
    }

    public static UserManager getInstance() {
        return SingletonHolder.instance;
    }

    public void saveUserCheckType(String checkType) {
        MMKV.defaultMMKV().putString("user_check_type", checkType);
    }

    public void setCanCartToDetail(boolean canCartToDetail) {
        MMKV.defaultMMKV().putBoolean("can_cart_to_detail", canCartToDetail);
    }

    public boolean isFirstLaunch() {
        return MMKV.defaultMMKV().getBoolean("mm_user_first", true);
    }

    public String getToken() {
        return MMKV.defaultMMKV().getString("mm_token", "");
    }

    public String getUserCheckType() {
        return MMKV.defaultMMKV().getString("user_check_type", "ZHIMACREDIT");
    }

    public int getUserId() {
        return MMKV.defaultMMKV().getInt("mm_user_id", 0);
    }

    /**
     * Returns null when there is no token or no stored JSON, so a non-empty token alone does not
     * guarantee a user object.
     */
    public LoginUserInfo getUserInfo() {
        if (!isLoggedIn()) {
            return null;
        }
        String userInfoJson = MMKV.defaultMMKV().getString("mm_user_info", "");
        if (TextUtils.isEmpty(userInfoJson)) {
            return null;
        }
        return this.gson.fromJson(userInfoJson, LoginUserInfo.class);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Clearing the stored user also empties the token, so isLoggedIn is already false when
     * LogoutEvent is posted; the listener is left in place.
     */
    public void logout() {
        Timber.tag("UserManager").d("logout");
        saveUserInfo(null);
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * isLogin wins over cancelLogin, and anything else is a failure. On success the user is saved
     * before the listener runs, so getUserInfo inside the listener already sees it. The callbacks
     * clear the listener themselves.
     */
    @Subscriber
    public void onLoginResult(LoginEvent loginEvent) {
        Timber.d("UserManager onLoginResult");
        if (loginEvent == null) {
            return;
        }
        if (loginEvent.isLogin) {
            Timber.d("UserManager onLoginResult:%s", loginEvent.toString());
            saveUserInfo(loginEvent.userInfo);
            LoginListener loginListener = this.listener;
            if (loginListener != null) {
                loginListener.onSuccess(loginEvent.userInfo);
            }
        } else if (loginEvent.cancelLogin) {
            Timber.d("UserManager onLoginResult:cancelLogin");
            LoginListener loginListener = this.listener;
            if (loginListener != null) {
                loginListener.onCancel();
            }
        } else {
            Timber.d("UserManager onLoginResult:loginFail:%s", loginEvent.message);
            LoginListener loginListener = this.listener;
            if (loginListener != null) {
                loginListener.onFailure(loginEvent.message);
            }
        }
    }

    private UserManager() {
        EventBus.getDefault().register(this);
    }

    public void setAgreed(boolean agreed) {
        MMKV.defaultMMKV().putBoolean("mm_user_agree", agreed);
    }

    public boolean isAgreed() {
        return MMKV.defaultMMKV().getBoolean("mm_user_agree", false);
    }

    public boolean canCartToDetail() {
        return MMKV.defaultMMKV().getBoolean("can_cart_to_detail", true);
    }

    /**
     * A null user writes an empty token, id 0 and null JSON; e.g. a user with token abc and id 7
     * becomes logged out, and getUserId returns 0.
     */
    public void saveUserInfo(LoginUserInfo loginUserInfo) {
        String userInfoJson;
        saveToken(loginUserInfo == null ? "" : loginUserInfo.token);
        MMKV.defaultMMKV().putInt("mm_user_id", loginUserInfo == null ? 0 : loginUserInfo.userId);
        MMKV mmkv = MMKV.defaultMMKV();
        if (loginUserInfo == null) {
            userInfoJson = null;
        } else {
            userInfoJson = this.gson.toJson(loginUserInfo);
        }
        mmkv.putString("mm_user_info", userInfoJson);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        MMKV.defaultMMKV().putBoolean("mm_user_first", firstLaunch);
    }

    private void startLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("extra_page_type", 1);
        activity.startActivity(intent);
    }

    public void launchLogin(FragmentActivity fragmentActivity) {
        fragmentActivity.startActivity(new Intent(fragmentActivity, LoginActivity.class));
    }

    /**
     * Nothing happens until subscription. Then a logged-in user is emitted at once; otherwise a
     * FragmentLoginCallback becomes the listener and the login screen opens. Subscription runs on
     * the main thread because it may start an activity.
     */
    public Observable<LoginUserInfo> getLoginUser(FragmentActivity fragmentActivity) {
        return Observable.<LoginUserInfo>create(observableEmitter -> {
            if (isLoggedIn()) {
                observableEmitter.onNext(getUserInfo());
                observableEmitter.onComplete();
                return;
            }
            requestLogin(fragmentActivity, new FragmentLoginCallback(this, observableEmitter));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * NEW_TASK lets this start from a non-activity context, such as the one the HTTP handler
     * passes. CLEAR_TOP with SINGLE_TOP reuses an existing login screen and drops the screens
     * above it.
     */
    public void launchLoginClearTop(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * setFlags replaces any earlier flags; REORDER_TO_FRONT brings an existing login screen
     * forward instead of creating another.
     */
    public void launchLoginWithMessage(Context context, String message) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("login_other_msg", message);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public void launchLoginForProduct(Context context, String productSign, Integer productId, Integer specId, Integer productCount) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("product_sign", productSign);
        intent.putExtra("product_id", productId);
        intent.putExtra("spc_id", specId);
        intent.putExtra("product_count", productCount);
        context.startActivity(intent);
    }

    /**
     * Any earlier listener is replaced without being notified. When already logged in, onSuccess
     * runs synchronously with the stored user and no screen opens.
     */
    public void requestLogin(FragmentActivity fragmentActivity, LoginListenerAdapter loginListenerAdapter) {
        if (this.listener != null) {
            this.listener = null;
        }
        this.listener = loginListenerAdapter;
        if (isLoggedIn()) {
            loginListenerAdapter.onSuccess(getUserInfo());
        } else {
            launchLogin(fragmentActivity);
        }
    }

    /**
     * Always opens the login screen with page type 1, even for a logged-in user.
     */
    public void requestLoginFromActivity(Activity activity, LoginListenerAdapter loginListenerAdapter) {
        if (this.listener != null) {
            this.listener = null;
        }
        this.listener = loginListenerAdapter;
        startLoginActivity(activity);
    }

    /**
     * When not logged in (the login gate of the app's taps) opens the login screen at once and
     * errors; otherwise opens the login screen and finishes through ActivityLoginCallback.
     */
    public Observable<LoginUserInfo> bindPhone(Activity activity) {
        if (!isLoggedIn()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // This branch starts the login screen when bindPhone is called, not when the returned
            // Observable is subscribed.
            return Observable.error(new Exception("未登录无法绑定手机号"));
        }
        return Observable.<LoginUserInfo>create(observableEmitter -> requestLoginFromActivity(activity,
                new ActivityLoginCallback(this, observableEmitter))).subscribeOn(AndroidSchedulers.mainThread());
    }

    public void clearListener() {
        this.listener = null;
    }

    private static class SingletonHolder {
        private static final UserManager instance = new UserManager();
    }

    private interface LoginListener {
        /**
         * 取消登录
         */
        void onCancel();

        /**
         * 登录成功
         */
        void onSuccess(LoginUserInfo loginUserInfo);

        /**
         * Receives the event's message when a login result is neither success nor cancel.
         */
        void onFailure(String message);
    }

    /**
     * onCancel and onFailure do nothing; subclasses must override onSuccess, because throw null
     * raises a NullPointerException.
     */
    public static class LoginListenerAdapter implements LoginListener {
        @Override
        public void onCancel() {

        }

        @Override
        public void onSuccess(LoginUserInfo loginUserInfo) {
            throw null;
        }

        @Override
        public void onFailure(String message) {
        }
    }
}
