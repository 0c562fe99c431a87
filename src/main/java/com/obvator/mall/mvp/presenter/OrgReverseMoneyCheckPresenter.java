/*
 * Connects the organisation reverse-money check screen to its repository, obtained from the app
 * component's repository manager, and defines no requests of its own.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.OrgReverseMoneyCheckRepository;
import com.obvator.mall.mvp.ui.activity.OrgReverseMoneyCheckActivity;

public class OrgReverseMoneyCheckPresenter extends BasePresenter<OrgReverseMoneyCheckActivity, OrgReverseMoneyCheckRepository> {

    public OrgReverseMoneyCheckPresenter(OrgReverseMoneyCheckActivity view) {
        // Both the view and the repository go to the base presenter constructor.
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrgReverseMoneyCheckRepository.class));
        AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }
}
