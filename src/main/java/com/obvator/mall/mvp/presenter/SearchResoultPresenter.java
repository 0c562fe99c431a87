/*
 * Connects the search result screen to SearchProductRepository by passing the view to the
 * superclass and naming that repository class when asked for it.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.SearchProductRepository;
import com.obvator.mall.mvp.ui.activity.SearchResoultActivity;

public class SearchResoultPresenter extends AbstractPresenter<SearchResoultActivity,SearchProductRepository> {
    public SearchResoultPresenter(SearchResoultActivity view) {
        super(view);
    }

    @Override
    protected Class<SearchProductRepository> getRepositoryClass() {
        return SearchProductRepository.class;
    }
}
