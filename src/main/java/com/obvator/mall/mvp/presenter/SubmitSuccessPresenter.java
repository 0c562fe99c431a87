/*
 * Wires the submit-success screen to a SubmitSuccessRepository that it obtains from the
 * application component's repository manager, and defines no requests of its own.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.SubmitSuccessRepository;
import com.obvator.mall.mvp.ui.activity.SubmitSuccessActivity;

public class SubmitSuccessPresenter extends BasePresenter<SubmitSuccessActivity, SubmitSuccessRepository> {

    public SubmitSuccessPresenter(SubmitSuccessActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(SubmitSuccessRepository.class));
        AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    }
}
