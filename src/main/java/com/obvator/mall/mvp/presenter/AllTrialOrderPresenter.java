/*
 * Binds TrialOrderActivity to AllTrialOrderRepository through AbstractPresenter; it adds no
 * request methods and only names its repository type.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.AllTrialOrderRepository;
import com.obvator.mall.mvp.ui.activity.TrialOrderActivity;

public class AllTrialOrderPresenter extends AbstractPresenter<TrialOrderActivity, AllTrialOrderRepository> {

    public AllTrialOrderPresenter(TrialOrderActivity view) {
        super(view);
    }

    @Override
    protected Class<AllTrialOrderRepository> getRepositoryClass() {
        return AllTrialOrderRepository.class;
    }

}
