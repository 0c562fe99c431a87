/*
 * Holds the lists returned for the home page: banners, trial products, category modules, new
 * products and subjects.
 */
package com.obvator.mall.mvp.model.entity.index.home;

import java.util.List;

public class HomeResponse {

    public List<Banner> bannerList;             // 轮播图
    public List<TrialProudctModel> trialProudctList;      // 试用商品
    public List<RecommedModuleModel> categoryModuleList;
    public List<ProductModel> newProudctList; // 新品
    public List<SubjectModel> subjectList;    // 主题列表
}
