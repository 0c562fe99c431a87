/*
 * Handles account cancellation. destroyAccount sends the user's reason to the server and passes
 * the response to the view, while startCountdown runs a short timer that ends in
 * onCancellationSuccess. The countdown's Disposable is kept in countdownDisposable so
 * cancelCountdown can stop it. startCountdown calls cancelCountdown first so that only one timer
 * runs at a time.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.DestroyRequest;
import com.obvator.mall.mvp.model.entity.user.DestroyResponse;
import com.obvator.mall.mvp.model.repository.CancellationRepository;
import com.obvator.mall.mvp.ui.activity.CancellationActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CancellationPresenter extends AbstractPresenter<CancellationActivity, CancellationRepository> {
    private Disposable countdownDisposable;

    public CancellationPresenter(CancellationActivity view) {
        super(view);
    }

    @Override
    protected Class<CancellationRepository> getRepositoryClass() {
        return CancellationRepository.class;
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            // Cleared after disposing so a second call does nothing and the next startCountdown
            // begins without a stale reference.
            countdownDisposable = null;
        }
    }

    /**
     * 启动倒计时
     */
    public void startCountdown() {
        cancelCountdown();

        Long count = 3L;
        // interval(0, 1s) emits 0 at once, then 1 and 2 a second apart; take(3) stops after those,
        // and map turns them into 2, 1, 0 remaining. Completion therefore comes about two seconds
        // after subscribing and calls onCancellationSuccess.
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(count)
                .map(t -> count - 1 - t)
                .doOnSubscribe(it -> {
                    addDisposable(it);
                    view.setSubmitting(true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    view.setSubmitting(true);
                }, error -> {
                    view.onCancellationSuccess();
                }, () -> {
                    view.onCancellationSuccess();
                });

    }

    /**
     * 注销账号
     */
    public void destroyAccount(String desc) {
        DestroyRequest request = new DestroyRequest();
        // desc carries the reason text; the view receives the DestroyResponse only when the
        // request succeeds.
        request.desc = desc;
        repository.destroy(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> {
                    addDisposable(it);
                    view.showLoading("请稍后...");
                }).doFinally(() -> {
            view.hideLoading();
        }).subscribe(new ErrorHandleSubscriber<DestroyResponse>(errorHandler) {
            @Override
            public void onNext(DestroyResponse response) {
                view.onDestroyResponse(response);
            }
        });
    }
}
