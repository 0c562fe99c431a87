package com.obvator.mall.mvp.ui.activity;

import com.obvator.mall.base.mvp.BaseMvpActivity;

/**
 * A screen without a presenter of its own type (GuidActivity).
 */
public abstract class BaseActivity extends BaseMvpActivity {
}
