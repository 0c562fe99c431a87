/*
 * Shows a VR landing screen. initData sets up the status bar, a non-cancelable loading dialog, the
 * toolbar and the app-wide image loader, then asks VRPresenter to load the index data.
 * showIndexData takes the response, loads its background image into img_index_bg, fills the list
 * with its brand entries and then reveals layout_content. Because useEventBus returns true, a
 * ClickVrEvent posted on the event bus reaches clickVrEventResult.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.adapter.VrCompanyAdapter;
import com.obvator.mall.mvp.model.entity.index.VrCompanyModel;
import com.obvator.mall.mvp.model.entity.index.VrIndexDataResponse;
import com.obvator.mall.mvp.model.event.ClickVrEvent;
import com.obvator.mall.mvp.presenter.VRPresenter;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseAdapter;

import org.simple.eventbus.Subscriber;

/**
 * Shows the VR index page with a background image and a brand list. A tapped list item and a
 * ClickVrEvent both end in presenter.clickVr with an id.
 */
public class VRActivity extends LoadingMvpActivity<VRPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.img_index_bg)
    ImageView img_index_bg;
    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.rc_vr)
    RecyclerView rc_vr;

    private QMUITipDialog loadingDialog;
    /**
     * Taken from the app component in initData. showIndexData uses it, so it must be set before
     * that method runs.
     */
    private ImageLoader imageLoader;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_vr;
    }

    @Override
    public VRPresenter createPresenter() {
        return new VRPresenter(this);
    }

    /**
     * Returns the activity itself as the Context for image loading and the list's layout manager.
     */
    public Context getContext() {
        return this;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white_color)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

        tv_toolbar_title.setText("VR云工厂");
        img_toolbar_left.setOnClickListener(v -> finish());
        // Called after imageLoader and loadingDialog are assigned, so they are set if the
        // presenter calls back into showIndexData or the loading methods.
        presenter.loadVrIndexData();
    }

    /**
     * Receives ClickVrEvent posts. Returning true from useEventBus is what opts this activity in.
     */
    @Subscriber
    public void clickVrEventResult(ClickVrEvent clickVrEvent){
        presenter.clickVr(clickVrEvent.id);
    }

    /**
     * The message argument is ignored, and the dialog shows the tip word set in initData.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Each call builds a fresh adapter from data.brandList and replaces the previous one, so after
     * a second call only the latest list is shown.
     */
    public void showIndexData(VrIndexDataResponse data) {
        Context context = getContext();
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(data.bgImg);
        // The same mipmap serves as the placeholder while the image loads and as the fallback when
        // data.bgImg fails to load.
        builder.placeholder(R.mipmap.bg_merchant);
        builder.errorPic(R.mipmap.bg_merchant);
        builder.imageView(img_index_bg);
        imageLoader.loadImage(context, builder.build());
        // With nested scrolling off, the RecyclerView does not take part in nested scrolling with
        // its parent.
        rc_vr.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_vr, new LinearLayoutManager(getContext()));
        VrCompanyAdapter vrCompanyAdapter = new VrCompanyAdapter(data.brandList);
        rc_vr.setAdapter(vrCompanyAdapter);
        vrCompanyAdapter.notifyDataSetChanged();
        // A tap passes the VrCompanyModel at that position. A null item is ignored instead of
        // sending an id to the presenter.
        vrCompanyAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<VrCompanyModel>) (view, viewType, data1, position) -> {
            if(data1 != null){
                presenter.clickVr(data1.id);
            }
        });
        // Revealed only after the image request and the list adapter have been set up.
        layout_content.setVisibility(View.VISIBLE);
    }

}
