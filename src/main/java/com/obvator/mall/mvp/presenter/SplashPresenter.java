/*
 * Drives the splash screen with a three-second timer that reveals the splash content and a
 * skippable countdown whose label ticks each second. When the countdown ends or fails, it jumps
 * home. Two calls to SplashRepository load the screen ad and report a click on it. The countdown's
 * subscription is kept in timerDisposable, so starting a new countdown cancels the old one. Errors
 * go to errorHandler2, which is taken from the application component.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.model.entity.index.AppScreenImgResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.repository.SplashRepository;
import com.obvator.mall.mvp.ui.activity.SplashActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SplashPresenter extends AbstractPresenter<SplashActivity, SplashRepository> {
    private Disposable timerDisposable;
    private RxErrorHandler errorHandler2 = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public SplashPresenter(SplashActivity activity) {
        super(activity);
    }

    private void startSplashTimer() {
        createTimerObservable().subscribe(new ErrorHandleSubscriber<Long>(errorHandler2) {
            @Override
            public void onNext(Long aLong) {
                view.showSplashContent();
            }
        });
    }

    /**
     * Disposes the running countdown, if any, and clears the field. Calling it twice, or before
     * any countdown has started, does nothing.
     */
    private void cancelCountdown() {
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            timerDisposable = null;
        }
    }

    @Override
    protected Class<SplashRepository> getRepositoryClass() {
        return SplashRepository.class;
    }

    public void startSplash() {
        startSplashTimer();
    }

    public void loadAppScreenAd() {
        repository.getAppScreenAd()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(new ErrorHandleSubscriber<AppScreenImgResponse>(errorHandler2) {
                    @Override
                    public void onNext(AppScreenImgResponse response) {
                        view.showAd(response);
                    }
                });
    }

    /**
     * Also the countdown's completion and error callback, and only one of those two fires per
     * countdown.
     */
    public void skipSplash() {
        view.jumpToHome();
        view.finish();
    }

    /**
     * Example with duration 3: interval emits 0,1,2,3 one second apart, starting at once. take
     * keeps four values, map turns them into 3,2,1,0, and the label shows each one in turn. After
     * the last value, onComplete calls skipSplash. With duration 0, the label shows 0 once and the
     * screen then skips.
     */
    public void startCountdown(int duration) {
        cancelCountdown();
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(duration + 1)
                .map(aLong -> duration - aLong)
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> view.setCountdownText(String.format(Locale.getDefault(), "跳过(%ds)", aLong)), throwable -> skipSplash(), this::skipSplash);
    }

    /**
     * onError is overridden without calling super, so a failed click report never reaches the
     * error handler and the user sees nothing.
     */
    public void recordAdClick(Integer id) {
        IdRequest request = new IdRequest();
        request.id = id;
        repository.clickAppScreenAd(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler2) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Emits a single value after three seconds and delivers it on the main thread, where
     * startSplashTimer's onNext updates the view.
     */
    private Observable<Long> createTimerObservable() {
        return Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
