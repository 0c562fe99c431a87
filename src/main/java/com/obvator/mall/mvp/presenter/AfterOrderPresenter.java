/*
 * Connects an AfterOrderActivity to AfterOrderRepository through AbstractPresenter and declares no
 * requests of its own; getRepositoryClass only names the repository type.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.AfterOrderRepository;
import com.obvator.mall.mvp.ui.activity.AfterOrderActivity;

public class AfterOrderPresenter extends AbstractPresenter<AfterOrderActivity, AfterOrderRepository> {


    public AfterOrderPresenter(AfterOrderActivity view) {
        super(view);
    }



    @Override
    protected Class<AfterOrderRepository> getRepositoryClass() {
        return AfterOrderRepository.class;
    }


}
