/*
 * Presenter for the ad web screen that makes no requests of its own. It only names
 * WebViewRepository for AbstractPresenter to obtain.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.WebViewRepository;
import com.obvator.mall.mvp.ui.activity.AdWebActivity;

public class AdWebPresenter extends AbstractPresenter<AdWebActivity, WebViewRepository> {

    public AdWebPresenter(AdWebActivity view) {
        super(view);
    }

    @Override
    protected Class<WebViewRepository> getRepositoryClass() {
        return WebViewRepository.class;
    }
}
