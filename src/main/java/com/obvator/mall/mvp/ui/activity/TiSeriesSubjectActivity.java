/*
 * Shows a subject page whose five image tiles each open a product search through
 * Navigator.openSearchProduct with a fixed id and two labels. The toolbar title starts white. As
 * the NestedScrollView scrolls, the title is recolored to #3C3E40 with an alpha that rises with
 * scrollY and becomes fully opaque at 200 px. initData runs the base setup first. Then it applies
 * bar styling, builds a loading dialog that cannot be cancelled and wires the back button, the
 * scroll listener and the tile clicks.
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
import com.obvator.mall.mvp.presenter.TiSeriesSubjectPresenter;
import com.obvator.mall.util.Navigator;

public class TiSeriesSubjectActivity extends LoadingMvpActivity<TiSeriesSubjectPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.img_ti1)
    AppCompatImageView img_ti1;

    @BindView(R.id.img_ti2)
    AppCompatImageView img_ti2;

    @BindView(R.id.img_ti3)
    AppCompatImageView img_ti3;

    @BindView(R.id.img_ti4)
    AppCompatImageView img_ti4;

    @BindView(R.id.img_ti5)
    AppCompatImageView img_ti5;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.ns_view)
    NestedScrollView ns_view;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.tv_sub_title)
    AppCompatTextView tv_sub_title;

    private QMUITipDialog loadingDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ti_series_subject;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("钛白粉");
        // This white only lasts until the first scroll event with scrollY of 0 or more; at 0 that
        // event makes the title fully transparent.
        tv_toolbar_title.setTextColor(Color.parseColor("#ffffff"));

        // Fades the title in over the first 200 px of vertical scroll; horizontal scroll values
        // are ignored.
        ns_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 200 px the alpha is scrollY * 255 / 200 in integer division, so 0 gives 0,
                // 99 gives 126 and 199 gives 253. From 200 on it is 255. A negative scrollY
                // leaves the color unchanged. The color is set first so that withAlpha applies to
                // #3C3E40 rather than to the previous color.
                if (scrollY >= 0 && scrollY < 200) {
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(scrollY * 255 / 200));
                } else if (scrollY >= 200) {
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(255));
                }
            }
        });

        // Tiles 1 to 5 pass ids 14 to 18 in order, each with its own first label, and all share a
        // second label equal to the page title.
        img_ti1.setOnClickListener(v -> Navigator.openSearchProduct(getContext(), 0, 14, "涂料", "钛白粉"));
        img_ti2.setOnClickListener(v -> Navigator.openSearchProduct(getContext(), 0, 15, "塑料", "钛白粉"));
        img_ti3.setOnClickListener(v -> Navigator.openSearchProduct(getContext(), 0, 16, "造纸", "钛白粉"));
        img_ti4.setOnClickListener(v -> Navigator.openSearchProduct(getContext(), 0, 17, "油墨", "钛白粉"));
        img_ti5.setOnClickListener(v -> Navigator.openSearchProduct(getContext(), 0, 18, "纺织", "钛白粉"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public TiSeriesSubjectPresenter createPresenter() {
        return new TiSeriesSubjectPresenter(this);
    }

    /**
     * Returns the activity itself as the Context that Navigator needs for the tile clicks.
     */
    public Context getContext() {
        return this;
    }
}
