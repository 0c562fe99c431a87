package com.obvator.mall.core.view;

import com.obvator.mall.base.mvp.MvpView;

/**
 * Marks an activity as the view of an AbstractPresenter.
 */
public interface MvpActivityView extends MvpView {
}
