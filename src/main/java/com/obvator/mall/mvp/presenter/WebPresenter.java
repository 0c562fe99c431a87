/*
 * Presenter for the general web activity; it adds no logic and only names WebViewRepository as its
 * repository type.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.WebViewRepository;
import com.obvator.mall.mvp.ui.activity.WebActivity;

/**
 * function: web加载.
 */

public class WebPresenter extends AbstractPresenter<WebActivity, WebViewRepository> {

	public WebPresenter(WebActivity view) {
		super(view);
	}

	@Override
	protected Class<WebViewRepository> getRepositoryClass() {
		return WebViewRepository.class;
	}
}
