/*
 * Drives the user check screen: it requests an SMS code, verifies the entered code and loads
 * customer service info, each as a repository request observed on the main thread. Every request
 * registers its subscription with addDisposable and shows a loading dialog on subscribe. It closes
 * the dialog with dismissLoading in doFinally and sends failures to errorHandler, so onNext only
 * sees success. A successful send starts a 60-second countdown on the SMS button that
 * cancelCountdown can stop. The repository, view and errorHandler fields are inherited from
 * AbstractPresenter.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;
import com.obvator.mall.mvp.model.repository.CheckUserRepository;
import com.obvator.mall.mvp.ui.activity.CheckUserActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功能:业务逻辑类
 *
 */
public class CheckUserPresenter extends AbstractPresenter<CheckUserActivity, CheckUserRepository> {
    /**
     * Running countdown, or null; replaced on each startCountdown.
     */
    private Disposable timerDisposable;


    public CheckUserPresenter(CheckUserActivity activity) {
        super(activity);
    }

    /**
     * Names the repository type this presenter works with; the repository field itself comes from
     * AbstractPresenter.
     */
    @Override
    protected Class<CheckUserRepository> getRepositoryClass() {
        return CheckUserRepository.class;
    }

    /**
     * take(61) over a zero-delay interval maps ticks 0 to 60 onto 60 down to 0. The text runs from
     * "60s 重新获取" to "0s 重新获取", and completion then restores "发送验证码".
     */
    private void startCountdown() {
        cancelCountdown();
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)  //最大值为60的公差为1的降序
                .map(t -> 60 - t)
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.setSmsButtonEnabled(false);
                })

                //在主线程执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> view.setSmsButtonText(String.format(Locale.getDefault(), "%ds 重新获取", t)),
                        t -> {
                            // Error and completion reset the button; disposal by cancelCountdown
                            // does not, leaving it disabled with the last count shown.
                            view.setSmsButtonEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        },
                        () -> {
                            view.setSmsButtonEnabled(true);
                            view.setSmsButtonText("发送验证码");
                        });
    }

    /**
     * Does nothing when no countdown exists; otherwise disposes it if still live and forgets it.
     */
    public void cancelCountdown() {
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * 功能:请求验证码
     *
     */
    public void sendSmsCode() {
        // startCountdown is only reached after the send succeeds, so a failed send leaves the
        // button as it was.
        repository.sendUserMobileCode().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            addDisposable(disposable);
            view.showLoadingDialog("获取验证码...");
        }).doFinally(() -> view.dismissLoading()).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(@NonNull Object data) {
                view.showToast("短信验证码已发送");
                startCountdown();
            }
        });
    }

    /**
     * 短信验证
     *
     */

    public void verifySmsCode(String verCode) {
        VCodeRequest request = new VCodeRequest();
        request.vCode = verCode;
        repository.authBySmsCode(request).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            addDisposable(disposable);
            view.showLoadingDialog("请稍后...");
        }).doFinally(() -> view.dismissLoading()).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(@NonNull Object data) {
                // Only a successful verification opens the cancellation screen. Failures go to
                // errorHandler instead.
                view.openCancellation();
            }
        });
    }

    /**
     * 获取客服信息
     *
     */

    public void loadQidianInfo(Integer shopId, Integer id, Integer scene) {
        // The three ids are passed to the repository as given; the reply goes whole to
        // showCustomerService.
        repository.getQidianInfo(shopId, id, scene).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            addDisposable(disposable);
            view.showLoadingDialog("请稍后...");
        }).doFinally(() -> view.dismissLoading()).subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
            @Override
            public void onNext(@NonNull QidianInfoResponse infoResponse) {
                view.showCustomerService(infoResponse);
            }
        });
    }
}
