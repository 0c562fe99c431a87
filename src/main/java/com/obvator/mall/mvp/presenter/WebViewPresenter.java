/*
 * Presenter for the web view activity with no requests of its own. It uses the same
 * WebViewRepository as the other web and PDF presenters.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.WebViewRepository;
import com.obvator.mall.mvp.ui.activity.WebViewActivity;

/**
 * function: web加载.
 */

public class WebViewPresenter extends AbstractPresenter<WebViewActivity, WebViewRepository> {

	public WebViewPresenter(WebViewActivity view) {
		super(view);
	}

	@Override
	protected Class<WebViewRepository> getRepositoryClass() {
		return WebViewRepository.class;
	}
}
