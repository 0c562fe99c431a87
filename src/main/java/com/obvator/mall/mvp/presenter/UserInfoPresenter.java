/*
 * Loads user details for the user info screen and passes them to the activity on the main thread.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.model.repository.UserInfoRepository;
import com.obvator.mall.mvp.ui.activity.UserInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * function: 并获取用户信息.
 */

public class UserInfoPresenter extends AbstractPresenter<UserInfoActivity, UserInfoRepository> {

	public UserInfoPresenter(UserInfoActivity userInfoActivity) {
		super(userInfoActivity);
	}

	/**
	 * Runs without a loading dialog, so nothing shows progress while the request is pending.
	 * Failures reach only errorHandler, and showUserInfo is not called.
	 */
	public void loadUserInfo() {
		repository.getUserInfo()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
				})
				.subscribe(new ErrorHandleSubscriber<UserDetailInfo>(errorHandler) {
					@Override
					public void onNext(UserDetailInfo authResultResponse) {
						view.showUserInfo(authResultResponse);
					}
				});
	}

	@Override
	protected Class<UserInfoRepository> getRepositoryClass() {
		return UserInfoRepository.class;
	}
}
