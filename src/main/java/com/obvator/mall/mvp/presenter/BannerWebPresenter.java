/*
 * Pairs BannerWebActivity with a WebViewRepository, naming the repository type through
 * getRepositoryClass for the AbstractPresenter base; it adds no requests.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.WebViewRepository;
import com.obvator.mall.mvp.ui.activity.BannerWebActivity;

public class BannerWebPresenter extends AbstractPresenter<BannerWebActivity, WebViewRepository> {

    public BannerWebPresenter(BannerWebActivity view) {
        super(view);
    }

    @Override
    protected Class<WebViewRepository> getRepositoryClass() {
        return WebViewRepository.class;
    }
}
