/*
 * Wires the trial submit-success screen to the same SubmitSuccessRepository type used for the
 * plain submit-success screen. The repository is resolved through the application component, and
 * no requests are defined here.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.SubmitSuccessRepository;
import com.obvator.mall.mvp.ui.activity.SubmitTrialSuccessActivity;

public class SubmitTrialSuccessPresenter extends BasePresenter<SubmitTrialSuccessActivity, SubmitSuccessRepository> {

    public SubmitTrialSuccessPresenter(SubmitTrialSuccessActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(SubmitSuccessRepository.class));
        AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }
}
