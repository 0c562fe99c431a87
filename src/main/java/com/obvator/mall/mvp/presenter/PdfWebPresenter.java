/*
 * Ties a PdfWebActivity to WebViewRepository. The base presenter receives only the view, and the
 * repository type comes from getRepositoryClass.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.WebViewRepository;
import com.obvator.mall.mvp.ui.activity.PdfWebActivity;

public class PdfWebPresenter extends AbstractPresenter<PdfWebActivity, WebViewRepository> {

    public PdfWebPresenter(PdfWebActivity view) {
        super(view);
    }

    @Override
    protected Class<WebViewRepository> getRepositoryClass() {
        return WebViewRepository.class;
    }
}
