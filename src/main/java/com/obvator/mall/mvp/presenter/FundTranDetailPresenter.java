/*
 * Ties FundTranDetailActivity to a FundTranDetailRepository through AbstractPresenter, and
 * declares no requests of its own beyond naming that repository class.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.FundTranDetailRepository;
import com.obvator.mall.mvp.ui.activity.FundTranDetailActivity;

public class FundTranDetailPresenter extends AbstractPresenter<FundTranDetailActivity, FundTranDetailRepository> {

    public FundTranDetailPresenter(FundTranDetailActivity view) {
        super(view);
    }

    @Override
    protected Class<FundTranDetailRepository> getRepositoryClass() {
        return FundTranDetailRepository.class;
    }


}
