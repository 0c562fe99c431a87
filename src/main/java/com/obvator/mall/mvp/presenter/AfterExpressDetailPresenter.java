/*
 * Binds an AfterExpressDetailActivity to an AfterExpressDetailRepository obtained from the app
 * component's repository manager; it declares no request methods of its own, so any behaviour
 * comes from BasePresenter.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.AfterExpressDetailRepository;
import com.obvator.mall.mvp.ui.activity.AfterExpressDetailActivity;

public class AfterExpressDetailPresenter extends BasePresenter< AfterExpressDetailActivity,AfterExpressDetailRepository> {

    public AfterExpressDetailPresenter(AfterExpressDetailActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(AfterExpressDetailRepository.class));
        AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }
}
