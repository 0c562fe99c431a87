/*
 * Binds the organisation check-type screen to its repository, obtained from the app component's
 * repository manager, and sends no requests of its own.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.OrgCheckTypeRepository;
import com.obvator.mall.mvp.ui.activity.OrgCheckTypeActivity;

public class OrgCheckTypePresenter extends BasePresenter<OrgCheckTypeActivity, OrgCheckTypeRepository> {

    public OrgCheckTypePresenter(OrgCheckTypeActivity view) {
        // The view and the repository both go to the base presenter constructor, which the other
        // presenters reach later through the inherited fields.
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrgCheckTypeRepository.class));
        AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

}
