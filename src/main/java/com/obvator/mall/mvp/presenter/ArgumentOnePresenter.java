/*
 * Binds ArgumentOneActivity to an ArgumentOneRepository from the app component's repository
 * manager and defines no requests, so the view gets only the base presenter's behaviour.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.ArgumentOneRepository;
import com.obvator.mall.mvp.ui.activity.ArgumentOneActivity;

public class ArgumentOnePresenter extends BasePresenter<ArgumentOneActivity, ArgumentOneRepository> {

    public ArgumentOnePresenter(ArgumentOneActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(ArgumentOneRepository.class));
        // the error handler is looked up but not kept
        AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

}
