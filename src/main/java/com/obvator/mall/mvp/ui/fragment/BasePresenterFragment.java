/*
 * Subclasses only supply getLayoutId(). onRestoreState and initView are empty hooks they may
 * override.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvator.mall.base.mvp.BaseMvpFragment;
import com.obvator.mall.base.mvp.BasePresenter;

/**
 * A fragment that inflates getLayoutId(), like LoadingFragment without the loading dialog.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    protected abstract int getLayoutId();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
    }
}
