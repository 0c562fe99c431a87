/*
 * Pairs ArtWebActivity with an ArtWebViewRepository, naming the repository type through
 * getRepositoryClass for the AbstractPresenter base; it adds no requests.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.ArtWebViewRepository;
import com.obvator.mall.mvp.ui.activity.ArtWebActivity;

public class ArtWebPresenter extends AbstractPresenter<ArtWebActivity, ArtWebViewRepository> {

    public ArtWebPresenter(ArtWebActivity view) {
        super(view);
    }

    @Override
    protected Class<ArtWebViewRepository> getRepositoryClass() {
        return ArtWebViewRepository.class;
    }
}
