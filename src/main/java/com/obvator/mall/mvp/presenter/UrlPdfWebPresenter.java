/*
 * Presenter for the PDF-from-URL web activity; it adds no behaviour of its own and only names
 * WebViewRepository as its repository type.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.WebViewRepository;
import com.obvator.mall.mvp.ui.activity.UrlPdfWebActivity;

/**
 * function: pdf加载.
 */

public class UrlPdfWebPresenter extends AbstractPresenter<UrlPdfWebActivity, WebViewRepository> {

	public UrlPdfWebPresenter(UrlPdfWebActivity view) {
		super(view);
	}

	@Override
	protected Class<WebViewRepository> getRepositoryClass() {
		return WebViewRepository.class;
	}
}
