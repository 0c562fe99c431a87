/*
 * Runs the launch screen: it loads an optional ad, checks that the user has accepted the
 * agreement, and then either moves on or shows the ad with a countdown. initData asks the
 * presenter for the ad, sets up display-cutout handling and starts the splash flow through the
 * presenter. showSplashContent uses whatever showAd stored, so an ad appears only if showAd ran
 * first with a usable ad. Tapping the counter skips ahead, and tapping the ad records the click
 * and opens its target.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import b.d.a.b_2;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.mvp.model.entity.index.AppScreenImgResponse;
import com.obvator.mall.mvp.presenter.SplashPresenter;

/**
 * 欢迎页
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements MvpView {

    @BindView(R.id.tv_count) AppCompatTextView tv_count;
    @BindView(R.id.img_ad) AppCompatImageView img_ad;
    @BindView(R.id.layout_id) LinearLayout layout_id;
    @BindView(R.id.fr_layout) ConstraintLayout fr_layout;

    /**
     * Set only by showAd, and kept only when it has a displayTime and a non-empty image. Null
     * means there is no ad to show.
     */
    private AppScreenImgResponse adInfo;
    private ImageLoader imageLoader;

    public void setCountdownText(String content){
        tv_count.setText(content);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        RecyclerViewUtils.exitApp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an instance started from the launcher is not the task root, another activity
        // already sits below it in the task, so this duplicate is finished. finish() does not end
        // onCreate, so the listeners below are still set.
        if (!isTaskRoot() && getIntent() != null) {
            String action = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
            }
        }

        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        tv_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.skipSplash();
            }
        });
        img_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 广告点击打点
                presenter.recordAdClick(adInfo.id);
                // rediractType 1 opens a native page chosen by appPageType: 1 for a product, 2 for
                // a shop. Any other appPageType opens nothing, but the splash still finishes.
                // Every other rediractType opens extUrl in the ad web page.
                if (adInfo.rediractType == 1) {//跳转原生界面
                    if (adInfo.appPageType == 1) {//产品详情
                        Navigator.openProductDetailAd(SplashActivity.this, adInfo.appObjId, false, true);
                    } else if (adInfo.appPageType == 2) {//店铺首页
                        Navigator.openShopDetailAd(SplashActivity.this, adInfo.appObjId, true);
                    }
                    finish();
                }else {//跳转外链h5
                    Navigator.openAdWeb(SplashActivity.this, adInfo.extUrl);
                    finish();
                }
            }
        });
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    public void jumpToHome() {
        Navigator.openMain(this);
    }

    public void showSplashContent() {
        // Until the agreement is accepted, the agreement page opens and this screen finishes
        // without any ad. With no usable ad the presenter skips straight on. Otherwise fr_layout
        // is hidden, layout_id is shown, and the countdown runs for adInfo.displayTime.
        if (!UserManager.getInstance().isAgreed()) {
            Navigator.openXieyi(this);
            finish();
        }else {
            if (adInfo == null) {
                presenter.skipSplash();
            }else {
                fr_layout.setVisibility(View.GONE);
                layout_id.setVisibility(View.VISIBLE);
                presenter.startCountdown(adInfo.displayTime);
            }
        }
    }

    public void showAd(AppScreenImgResponse adInfo) {
        this.adInfo = adInfo;
        // An ad without a displayTime or an image is dropped by clearing adInfo again, so
        // showSplashContent later treats it as no ad.
        if (adInfo == null || adInfo.displayTime == null || TextUtils.isEmpty(adInfo.img)) {
            this.adInfo = null;
            return;
        }

        // 显示图片
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(adInfo.img);
        builder.placeholder(R.mipmap.product_placeholder);
        builder.errorPic(R.mipmap.product_placeholder);
        builder.imageView(img_ad);
        // The placeholder shows while the image loads and also when it fails to load.
        this.imageLoader.loadImage(this, builder.build());

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 加载欢迎页广告
        presenter.loadAppScreenAd();
        // 沉浸式设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }else if (b_2.d() && b.d.a.a_2.a(this)){
            b.d.a.a_2.a(getWindow());
        }else if (b_2.f() && b.d.a.d_2.a(this)){
            b.d.a.d_2.a(getWindow());
        }else if (b_2.e() && b.d.a.c_2.a(this)){
            b.d.a.c_2.a(getWindow());
        }

        // startSplash runs after the ad request has been issued.
        presenter.startSplash();
    }
}
