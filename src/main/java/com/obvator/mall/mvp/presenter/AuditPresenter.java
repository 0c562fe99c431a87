/*
 * Binds AuditDetailActivity to an AuditRepository from the app component's repository manager and
 * defines no requests, so the view gets only the base presenter's behaviour.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.AuditRepository;
import com.obvator.mall.mvp.ui.activity.AuditDetailActivity;

public class AuditPresenter extends BasePresenter<AuditDetailActivity, AuditRepository> {

    public AuditPresenter(AuditDetailActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(AuditRepository.class));
        // the error handler is looked up but not kept
        AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }
}
