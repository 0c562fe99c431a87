/*
 * Ties a PlWebActivity to WebViewRepository, the same type PdfWebPresenter uses, supplied through
 * getRepositoryClass.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.WebViewRepository;
import com.obvator.mall.mvp.ui.activity.PlWebActivity;

public class PlWebPresenter extends AbstractPresenter<PlWebActivity, WebViewRepository> {

    public PlWebPresenter(PlWebActivity view) {
        super(view);
    }

    @Override
    protected Class<WebViewRepository> getRepositoryClass() {
        return WebViewRepository.class;
    }
}
