package com.obvator.mall.mvp.ui.activity;

import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.base.mvp.BasePresenter;

/**
 * A screen that receives EventBus events; BaseMvpActivity registers it (useEventBus is true).
 */
public abstract class BaseEventActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
}
