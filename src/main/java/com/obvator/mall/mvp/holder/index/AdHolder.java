/*
 * Declares a home-feed list row for HomeItem data that holds one rounded image view, which its
 * binder class fills from the ad_imageView id.
 */
package com.obvator.mall.mvp.holder.index;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.home.HomeItem;
import com.obvator.mall.widget.list.BaseHolder;

/**
 * 首页广告
 */
public class AdHolder extends BaseHolder<HomeItem> {


    @BindView(R.id.ad_imageView)
    QMUIRadiusImageView adImageView;

    protected AdHolder() {
        super(null);
    }
}
