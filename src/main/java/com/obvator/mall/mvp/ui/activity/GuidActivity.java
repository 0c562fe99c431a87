/*
 * Shows a guide screen: four bundled images fill a banner, each page built by BannerImageHolder
 * from view_banner_guid, with dot indicators and looping off so paging stops at the last image. No
 * presenter is created, and the data step only styles the system bars.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.BannerImageHolder;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.widget.GuideConvenientBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuidActivity extends BaseActivity {

    @BindView(R.id.convenientBanner)
    GuideConvenientBanner<Integer> convenientBanner;//引导页轮播

    private List<Integer> imageResIds = new ArrayList<>();//引导页的图片资源id列表
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void initView(Bundle savedInstanceState) {
        imageResIds.add(R.mipmap.guide_page_1);
        imageResIds.add(R.mipmap.guide_page_2);
        imageResIds.add(R.mipmap.guide_page_3);
        imageResIds.add(R.mipmap.guide_page_4);
        // Each page inflates view_banner_guid and wraps it in a BannerImageHolder. The click
        // listener is empty, so tapping a page does nothing.
        convenientBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerImageHolder(itemView);
            }
            @Override
            public int getLayoutId() {
                return R.layout.view_banner_guid;
            }
        }, imageResIds).setOnItemClickListener(position -> {
        });
        // The four ids added above make the size 4, so this branch runs and its two drawables mark
        // the normal and current pages. The else branch passes 0 for both.
        if (imageResIds != null && imageResIds.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.drawable.dot_guide_normal, R.drawable.dot_guide_selected})
                    .setCanLoop(false);
        } else {
            convenientBanner.setPageIndicator(new int[]{0, 0}).setCanLoop(false);
        }
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Light status bar text, and the bar library's keyboard handling stays off.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false).navigationBarColor(R.color.colorNavigationBar).init();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_guid;
    }


}
