/*
 * Submits an edited user name through UserDetailRepository's shared update call and closes the
 * screen once the update succeeds.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.model.repository.UserDetailRepository;
import com.obvator.mall.mvp.ui.activity.UserNameActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * function: 用户名修改.
 */

public class UserNamePresenter extends AbstractPresenter<UserNameActivity, UserDetailRepository> {

	public UserNamePresenter(UserNameActivity userNameActivity) {
		super(userNameActivity);
	}

	@Override
	protected Class<UserDetailRepository> getRepositoryClass() {
		return UserDetailRepository.class;
	}

	/**
	 * The activity finishes only in onNext. On failure, errorHandler reports the error and the
	 * activity stays open, while doFinally hides the dialog in both cases.
	 */
	public void updateUserName(UserDetailInfo detailInfo) {
		repository.updateUserInfo(detailInfo)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.hideLoading())
				.subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
					@Override
					public void onNext(Object i) {
						view.finish();
					}
				});
	}
}
