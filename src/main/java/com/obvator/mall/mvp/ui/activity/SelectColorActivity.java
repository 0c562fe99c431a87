/*
 * Shows all colours in a five-column grid and opens a colour's detail screen when one is tapped.
 * initData sets up the status bar, a loading dialog, the grid and its adapter, then asks
 * SelectColorPresenter for the colours. The presenter hands them back through showColors, which
 * replaces the grid's contents.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.AllColorsAdapter;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.color.ColorModel;
import com.obvator.mall.mvp.presenter.SelectColorPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectColorActivity extends LoadingMvpActivity<SelectColorPresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.colorRecyclerView)
    RecyclerView colorRecyclerView;
    private AllColorsAdapter colorAdapter;
    /**
     * Built in initData with a loading icon and the tip text, and made non-cancelable so the back
     * key does not dismiss it.
     */
    private QMUITipDialog progressDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("");

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);

        // Keeps the grid out of nested scrolling with an enclosing scrolling view.
        colorRecyclerView.setNestedScrollingEnabled(false);

        // getContext returns the activity itself, which serves as the Context here and for
        // navigation.
        RecyclerViewUtils.setLayoutManager(colorRecyclerView, new GridLayoutManager(getContext(), 5));

        colorAdapter = new AllColorsAdapter(new ArrayList<>());
        // A tap opens the detail screen for the tapped colour's id.
        colorAdapter.setOnItemClickListener(
                (BaseAdapter.OnRecyclerViewItemClickListener<ColorModel>) (view, viewType, data, position) -> Navigator.openColorDetail(getContext(), data.id, false));

        colorRecyclerView.setAdapter(colorAdapter);
        colorAdapter.notifyDataSetChanged();
        // Loaded once the loading dialog (LoadingMvpActivity.initData) and the grid exist.
        presenter.loadColors(true);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_color;
    }

    /**
     * Replaces the adapter's contents rather than appending, so each call shows only the given
     * list; colors must not be null because addAll would throw.
     */
    public void showColors(List<ColorModel> colors) {
        colorAdapter.getDataList().clear();
        colorAdapter.getDataList().addAll(colors);
        colorAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }


    @Override
    public SelectColorPresenter createPresenter() {
        return new SelectColorPresenter(this);
    }

    public Context getContext() {
        return this;
    }

}
