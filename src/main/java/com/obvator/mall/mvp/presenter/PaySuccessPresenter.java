/*
 * Connects a PaySuccessActivity to a PaySuccessRepository from the app component's repository
 * manager, and defines no requests of its own.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.PaySuccessRepository;
import com.obvator.mall.mvp.ui.activity.PaySuccessActivity;

public class PaySuccessPresenter extends BasePresenter<PaySuccessActivity, PaySuccessRepository> {

    public PaySuccessPresenter(PaySuccessActivity view) {
        // The repository comes from the shared repository manager rather than being constructed
        // here.
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(PaySuccessRepository.class));
        AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }
    
}
