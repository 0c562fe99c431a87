/*
 * Base activity for MVP screens that need a blocking loading dialog and toast messages; subclasses
 * supply the presenter through createPresenter. The dialog is built in initData, so showLoading
 * works only after initData has run.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.EmptyView;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.util.ToastUtils;

public abstract class LoadingMvpActivity<P extends AbstractPresenter> extends BaseMvpActivity<P> implements EmptyView {

    protected QMUITipDialog loadingDialog;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * 初始化定制dialog
     */
    private void initDialog() {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("正在加载...");
        loadingDialog = builder.create();
        // Non-cancelable, so the back key cannot close it; it goes away only through
        // showLoading(false).
        loadingDialog.setCancelable(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initDialog();

    }

    /**
     * 显示提示语
     * @param msg
     */
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 展示加载Dialog
     * @param show
     */
    public void showLoading(boolean show) {
        // True shows and false dismisses the one dialog instance created in initDialog.
        if(show) {
            loadingDialog.show();
        } else{
            loadingDialog.dismiss();
        }
    }

    @Override
    public abstract P createPresenter();
}
