/*
 * Drives the user profile editing screen. It loads the current user details and fetches the area
 * drop-down list, either to open a picker or to refresh the activity's items quietly. It also
 * saves edited details. Each request is observed on the main thread, registers its subscription
 * through addDisposable, and routes errors to errorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.model.repository.UserDetailRepository;
import com.obvator.mall.mvp.ui.activity.UserDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * function: 修改用户信息.
 */

public class UserDetailPresenter extends AbstractPresenter<UserDetailActivity, UserDetailRepository> {

	public UserDetailPresenter(UserDetailActivity userDetailActivity) {
		super(userDetailActivity);
	}

	public void loadUserInfo() {
		repository.getUserInfo()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.hideLoading())
				.subscribe(new ErrorHandleSubscriber<UserDetailInfo>(errorHandler) {
					@Override
					public void onNext(UserDetailInfo userInfo) {
						view.showUserInfo(userInfo);
					}
				});
	}

	/**
	 * Shows a loading dialog, then opens the area picker with the fetched list.
	 */
	public void loadAreaDropList() {
		repository.getAreaAllDropList()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.hideLoading())
				.subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {
					@Override
					public void onNext(List<DropItem> list) {
						view.showAreaSelectPopup(list);
					}
				});
	}

	/**
	 * Same area request as loadAreaDropList, but with no loading dialog and no popup. The list is
	 * only stored in the view via setDropItems.
	 */
	public void refreshAreaDropList() {
		repository.getAreaAllDropList()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
				})
				.subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {
					@Override
					public void onNext(List<DropItem> list) {
						view.setDropItems(list);
					}
				});
	}

	/**
	 * On success the view is refreshed with the object that was sent, not with server data,
	 * because the response is typed Object and ignored.
	 */
	public void saveUserInfo(final UserDetailInfo userDetailInfo) {
		repository.updateUserInfo(userDetailInfo)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.hideLoading())
				.subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

					@Override
					public void onNext(Object i) {
						view.showUserInfo(userDetailInfo);
					}
				});
	}

	@Override
	protected Class<UserDetailRepository> getRepositoryClass() {
		return UserDetailRepository.class;
	}
}
