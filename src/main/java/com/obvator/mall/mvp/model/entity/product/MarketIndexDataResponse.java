/*
 * Bundles the market index data: categories, banners and recommended modules. Each module carries
 * its own product list, so products sit two levels deep.
 */
package com.obvator.mall.mvp.model.entity.product;

import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.mvp.model.entity.index.home.Banner;

import java.io.Serializable;
import java.util.List;

public class MarketIndexDataResponse implements Serializable {
    /**
     * 分类列表数据
     */
    public List<Category> categoryList;
    /**
     * 轮播图数据
     */
    public List<Banner> bannerList;
    /**
     * 首页推荐模块数据
     */
    public List<MarketRecommedModuleModel> recommedModuleList;
}
