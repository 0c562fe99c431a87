package com.obvator.mall.base.mvp;

/**
 * Presenter type of the WeChat callback screens, which have no presenter.
 */
public class BasePresenter2 extends BasePresenter {

    public BasePresenter2(Object view) {
        super(view);
    }
}
