/*
 * Presenter for the real-name verification screen. It takes the generic BasePresenter route and
 * gets its UserCheckRepository from the app component's repository manager, and it defines no
 * requests of its own.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.UserCheckRepository;
import com.obvator.mall.mvp.ui.activity.UserCheckActivity;

/**
 * function: 实名认证.
 */

public class UserCheckPresenter extends BasePresenter<UserCheckActivity, UserCheckRepository> {

	public UserCheckPresenter(UserCheckActivity userCheckActivity) {
		// The repository is looked up before the superclass receives it, so the app component must
		// already be available when the activity creates this presenter.
		super(userCheckActivity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(UserCheckRepository.class));
		AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
	}
}
