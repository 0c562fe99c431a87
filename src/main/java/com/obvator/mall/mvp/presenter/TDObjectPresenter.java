/*
 * Connects the TDObject screen to TDObjectRepository through AbstractPresenter. It adds no
 * requests, so the inherited constructor and repository lookup are all it provides.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.TDObjectRepository;
import com.obvator.mall.mvp.ui.activity.TDObjectActivity;

public class TDObjectPresenter extends AbstractPresenter<TDObjectActivity, TDObjectRepository> {
    public TDObjectPresenter(TDObjectActivity activity) {
        super(activity);
    }

    @Override
    protected Class<TDObjectRepository> getRepositoryClass() {
        return TDObjectRepository.class;
    }
}
