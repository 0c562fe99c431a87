/*
 * Connects an AllContractActivity to AllContractRepository through AbstractPresenter and defines
 * no requests itself; getRepositoryClass only names the repository type.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.AllContractRepository;
import com.obvator.mall.mvp.ui.activity.AllContractActivity;

public class AllContractPresenter extends AbstractPresenter<AllContractActivity,AllContractRepository> {


    public AllContractPresenter(AllContractActivity view) {
        super(view);
    }



    @Override
    protected Class<AllContractRepository> getRepositoryClass() {
        return AllContractRepository.class;
    }


}
