/*
 * Represents one row of the home list: dataType says which section the row is, and only the field
 * for that type is filled in. Each builder method sets dataType and its payload and returns this,
 * so calls can be chained on a new instance. Calling a second builder changes the type but leaves
 * the payload from the first call in place.
 */
package com.obvator.mall.mvp.model.entity.index.home;

import java.util.List;

/**
 * 首页列表的数据
 */
public class HomeItem {

    /**
     * Starts at 0, which matches no DataType constant until a builder method is called.
     */
    @DataType
    public int dataType;


    public List<Banner> bannerList;                 // 轮播图
    public List<TrialProudctModel> trailList;       // 试用商品
    public RecommedModuleModel recommed;          // 推荐模块
    public List<SubjectModel> subjectList;          // 主题落地页


    public HomeItem banner(List<Banner> bannerList) {
        this.dataType = DataType.BANNER;
        this.bannerList = bannerList;
        return this;
    }

    public HomeItem trailList(List<TrialProudctModel> trailList) {
        this.dataType = DataType.TRAIL;
        this.trailList = trailList;
        return this;
    }

    public HomeItem recommed(RecommedModuleModel recommed) {
        this.dataType = DataType.RECOMMAND;
        this.recommed = recommed;
        return this;
    }

    public HomeItem subjectList(List<SubjectModel> subjectList) {
        this.dataType = DataType.SUBJECT;
        this.subjectList = subjectList;
        return this;
    }

    public HomeItem navigationView() {
        this.dataType = DataType.NAVIGATION;
        return this;
    }

    public HomeItem footerView() {
        this.dataType = DataType.FOOTER;
        return this;
    }


    /**
     * Row type codes stored in dataType; NAVIGATION and FOOTER rows carry no payload field.
     */
    public @interface DataType {
        int BANNER = 1;
        int TRAIL = 2;
        int RECOMMAND = 3;
        int SUBJECT = 4;
        int NAVIGATION = 5;
        int FOOTER = 9;
    }


}
