/*
 * Base fragment for MVP screens that inflates the layout named by the subclass's getLayoutId and
 * owns a modal loading dialog built in onCreate. Subclasses supply the layout and the presenter.
 * setLoading shows or hides the dialog, and onDestroy dismisses it before the base teardown runs.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.base.mvp.BaseMvpFragment;
import com.obvator.mall.mvp.contract.EmptyView;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.presenter.AbstractPresenter;

public abstract class LoadingFragment<P extends AbstractPresenter> extends BaseMvpFragment<P> implements EmptyView {

    /**
     * Built in onCreate, so setLoading must not be called before onCreate has run.
     */
    protected QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create();
        // Back and outside taps cannot close the dialog; only setLoading(false) or onDestroy
        // closes it.
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        // Closes a dialog that is still showing while the fragment goes away, before the base
        // class runs its own teardown.
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflate, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the view for the caller to attach instead of
        // adding it to container here.
        View view = inflate.inflate(getLayoutId(), container, false);

        return view;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {

    }
}
