/*
 * Presenter for the agreement screen. Its only action closes the agreement by opening the main
 * screen and then finishing the activity.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.model.XieyiRepository;
import com.obvator.mall.mvp.ui.activity.XieyiActivity;

/**
 * function: 协议.
 */

public class XieyiPresenter extends AbstractPresenter<XieyiActivity, XieyiRepository> {

	public XieyiPresenter(XieyiActivity xieyiActivity) {
		super(xieyiActivity);
		AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
	}

	@Override
	protected Class<XieyiRepository> getRepositoryClass() {
		return XieyiRepository.class;
	}


	/**
	 * Public entry point. It goes through dismissAgreement and hideAndFinish, and each step adds
	 * no logic of its own.
	 */
	public void closeAgreement() {
		dismissAgreement();
	}

	private void dismissAgreement() {
		hideAndFinish();
	}

	/**
	 * openMain is called before finish, so the main screen is started while this activity still
	 * exists.
	 */
	private void hideAndFinish() {
		view.openMain();
		view.finish();
	}

}
