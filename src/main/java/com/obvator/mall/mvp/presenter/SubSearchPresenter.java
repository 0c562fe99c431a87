/*
 * Connects the sub-search screen to SubSearchRepository through AbstractPresenter and defines no
 * requests of its own. The inherited constructor and repository lookup do all the work.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.SubSearchRepository;
import com.obvator.mall.mvp.ui.activity.SubSearchActivity;

public class SubSearchPresenter extends AbstractPresenter<SubSearchActivity, SubSearchRepository> {
    public SubSearchPresenter(SubSearchActivity activity) {
        super(activity);
    }

    @Override
    protected Class<SubSearchRepository> getRepositoryClass() {
        return SubSearchRepository.class;
    }
}
