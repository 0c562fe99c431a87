/*
 * Sets up a bare screen on top of LoadingMvpActivity's lifecycle. initData runs the base setup
 * first, then applies status and navigation bar styling, wires the back button, sets the title and
 * builds a loading dialog. initView only delegates to the base class, and createPresenter supplies
 * a TDObjectPresenter bound to this activity.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.presenter.TDObjectPresenter;

public class TDObjectActivity extends LoadingMvpActivity<TDObjectPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    private QMUITipDialog loadingDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_tdobject;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Base setup runs before this activity's own view wiring, so the bound views are used only
        // after it.
        super.initData(savedInstanceState);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();

        img_toolbar_left.setOnClickListener(v -> this.finish());
        tv_toolbar_title.setText("型号");

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Back presses and outside taps cannot close the dialog.
        loadingDialog.setCancelable(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @Override
    public TDObjectPresenter createPresenter() {
        return new TDObjectPresenter(this);
    }
}
