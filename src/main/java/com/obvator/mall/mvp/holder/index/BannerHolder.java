/*
 * Declares a home-feed list row for HomeItem data holding a ConvenientBanner of Banner items,
 * whose field its binder class fills from the convenient_banner id.
 */
package com.obvator.mall.mvp.holder.index;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.home.Banner;
import com.obvator.mall.mvp.model.entity.index.home.HomeItem;
import com.obvator.mall.widget.list.BaseHolder;

/**
 * 首页Banner
 */
public class BannerHolder extends BaseHolder<HomeItem> {

    @BindView(R.id.convenient_banner)
    ConvenientBanner<Banner> convenientBanner;

    protected BannerHolder() {
        super(null);
    }
}
