/*
 * Shows a scrolling page of three iron-oxide images. Tapping an image opens a product search
 * through Navigator. The toolbar title starts white and is redrawn in a dark colour whose opacity
 * grows with the scroll position. There is no data to load, so initData is empty.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.presenter.FeSeriesSubjectPresenter;

public class FeSeriesSubjectActivity extends LoadingMvpActivity<FeSeriesSubjectPresenter> implements ProgressView {
    private QMUITipDialog progressDialog;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.img_fe1)
    AppCompatImageView img_fe1;
    @BindView(R.id.img_fe2)
    AppCompatImageView img_fe2;
    @BindView(R.id.img_fe3)
    AppCompatImageView img_fe3;
    @BindView(R.id.ns_view)
    NestedScrollView ns_view;

    @Override
    public FeSeriesSubjectPresenter createPresenter() {
        return new FeSeriesSubjectPresenter(this);
    }
    @Override
    public void initData(Bundle savedInstanceState) {

    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        QMUITipDialog.Builder builder1 = new QMUITipDialog.Builder(this);
        builder1.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder1.setTipWord("请稍候...");
        progressDialog = builder1.create();
        progressDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(view -> finish());
        // The title starts white. The first scroll event switches it to the dark colour at reduced
        // opacity.
        tv_toolbar_title.setText("氧化铁");
        tv_toolbar_title.setTextColor(Color.parseColor("#ffffff"));
        ns_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Opacity is scrollY / 3, which is 0 at the top and 66 at 199. From 200 on the
                // title is fully opaque (255). Negative scrollY matches neither branch and leaves
                // the colour unchanged.
                if (scrollY>=0&&scrollY<200){
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(scrollY / 3));
                }else  if (scrollY>=200){
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(0xFF));
                }
            }
        });
        // Each image passes 0, its own number (9, 10 or 11) and its own label. All three share the
        // same category label.
        img_fe1.setOnClickListener(view -> {
            Navigator.openSearchProduct(getContext(), 0, 9, "铁红","氧化铁");
        });
        img_fe2.setOnClickListener(view -> {
            Navigator.openSearchProduct(getContext(), 0, 10, "铁黄","氧化铁");
        });
        img_fe3.setOnClickListener(view -> {
            Navigator.openSearchProduct(getContext(), 0, 11, "铁黑","氧化铁");
        });


    }
    /**
     * Returns true in every case.
     */
    public boolean shouldUseImmersion() {
        return true;
    }
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_series_subject_fe;
    }

    public Context getContext(){
        return this;
    }
}
