/*
 * Runs the first step of changing the payment password: requesting a code for the user's current
 * number, checking the entered code, and loading customer-service info. Only a successful send
 * starts the 60-second resend countdown on the view's button. A successful code check calls
 * view.logoutAndExit rather than moving to a further step here. Each request shows a loading
 * indicator at subscription, hides it in doFinally and hands failures to the shared
 * RxErrorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;
import com.obvator.mall.mvp.model.repository.UpdatePswRepository;
import com.obvator.mall.mvp.ui.activity.UpdatePswOneActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 修改支付密码第一步
 */
public class UpdatePswOnePresenter extends BasePresenter<UpdatePswOneActivity, UpdatePswRepository> {

    /**
     * Current countdown handle; null before the first start and after cancelCountDown.
     */
    private Disposable countDownDisposable;

    /**
     * Shared handler that ErrorHandleSubscriber sends request errors to, so each subscriber
     * overrides onNext only.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public UpdatePswOnePresenter(UpdatePswOneActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(UpdatePswRepository.class));
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        // With nothing running, or after the countdown completed, this has no effect beyond
        // clearing the field.
        if (countDownDisposable != null) {
            if (!countDownDisposable.isDisposed()) {
                countDownDisposable.dispose();
            }
            countDownDisposable = null;
        }
    }

    /**
     * 开始倒计时 60s
     */
    private void startCountDown() {
        cancelCountDown();
        // Emits 60 down to 0 once a second: take(61) keeps ticks 0 to 60, the first arriving
        // without delay, and each is mapped to 60 minus the tick; for example, tick 59 shows "1s
        // 重新获取".
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // Disabling at subscription time keeps the button off from the first tick
                    // onward.
                    view.setSmsEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> view.setSmsButtonText(String.format(Locale.getDefault(), "%ds 重新获取", aLong)),
                        e -> {
                            // Error and completion restore the same state; disposal calls neither
                            // and leaves the button state untouched.
                            view.setSmsEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        },
                        () -> {
                            view.setSmsEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        });
    }

    /**
     * 获取用户当前手机号的验证码
     */
    public void sendSmsCode() {
        repository.sendUserMobileCode()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("获取验证码...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(
                        new ErrorHandleSubscriber<Object>(errorHandler) {
                            /**
                             * 请求成功
                             */
                            @Override
                            public void onNext(Object object) {
                                view.showToast("短信验证码已发送");
                                // Each successful emission cancels any running countdown and
                                // starts a fresh one from 60.
                                startCountDown();
                            }
                        });
    }

    /**
     * 校验短信验证码是否正确
     */
    public void verifySmsCode(String vCode) {
        VCodeRequest vCodeRequest = new VCodeRequest();
        // Wrapped in a VCodeRequest unchanged; the code is not checked locally.
        vCodeRequest.vCode = vCode;
        repository.authBySmsCode(vCodeRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(
                        new ErrorHandleSubscriber<Object>(errorHandler) {
                            /**
                             * 请求成功
                             */
                            @Override
                            public void onNext(Object o) {
                                // A correct code makes the view log out and exit; failures reach
                                // only the error handler.
                                view.logoutAndExit();
                            }
                        });
    }


    /**
     * 加载客服信息
     */
    public void loadQidianInfo(Integer shopId,
                               Integer id,
                               Integer scene) {
        // Arguments pass to the repository as given, nulls included, and the response goes to
        // view.showServiceInfo.
        repository.getQidianInfo(shopId, id, scene)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(QidianInfoResponse referrerResponse) {
                        view.showServiceInfo(referrerResponse);
                    }
                });
    }

}
