/*
 * Fetches the real-name verification result and hands it to the activity. loadAuthResult
 * subscribes to the repository call and delivers the result on the main thread. A loading dialog
 * is shown from subscription until the stream ends by success, error or disposal. Failures go to
 * the shared RxErrorHandler instead of onNext.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.repository.UserCheckResoutRepository;
import com.obvator.mall.mvp.ui.activity.UserCheckResultActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * function: 实名认证结果.
 */

public class UserCheckResultPresenter extends BasePresenter<UserCheckResultActivity, UserCheckResoutRepository> {

	/**
	 * Taken from the app component and passed to every subscriber, so request errors are reported
	 * in one place rather than per screen.
	 */
	private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

	public UserCheckResultPresenter(UserCheckResultActivity userCheckResultActivity) {
		super(userCheckResultActivity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(UserCheckResoutRepository.class));
	}

	public void loadAuthResult() {
		repository.getAuthResult()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					// Handed to addDisposable so the base presenter tracks this subscription; the
					// dialog is shown only once the request has actually been subscribed.
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						view.hideLoading();
					}
				})
				.subscribe(new ErrorHandleSubscriber<AuthResultResponse>(errorHandler) {
					@Override
					public void onNext(AuthResultResponse authResultResponse) {
						view.showAuthResult(authResultResponse);
					}
				});
	}
}
