/*
 * Represents one row of another home list layout, tagged by dataType so the list can choose a row
 * layout from it. Most row kinds are built by a chaining method that sets dataType and one payload
 * field and returns this. The spike, title and ad kinds are set by constructors instead. activity
 * and mixedProduct work out dataType from their input rather than taking it as given.
 */
package com.obvator.mall.mvp.model.entity.index.home;

import java.util.List;

/**
 * 首页列表的数据
 */
public class HomeItem_blk {

    @DataType
    public int dataType;


    public List<Banner> bannerList;            // 轮播数据
    public List<Entrance> entranceList;         // 入口
    public List<Annotation> annotationList;     // 批注
    public List<Product> actProductList;   // 热销推荐
    public ActFlashSaleStage spike;             // 限时抢购
    public Title title;                         // 标题
    public Advertisement ad;                    // 广告
    public Product mixedProduct;                // 混搭
    public List<Product> productList;

    /**
     * Leaves dataType at 0, which matches no DataType constant until a builder method is called.
     */
    public HomeItem_blk() {
    }

    public HomeItem_blk banner(List<Banner> bannerList) {
        this.dataType = DataType.BANNER;
        this.bannerList = bannerList;
        return this;
    }

    public HomeItem_blk entrance(List<Entrance> entranceList) {
        this.dataType = DataType.ENTRANCE;
        this.entranceList = entranceList;
        return this;
    }

    public HomeItem_blk annotation(List<Annotation> annotationList) {
        this.dataType = DataType.ANNOTATION;
        this.annotationList = annotationList;
        return this;
    }

    /**
     * Picks the layout from the list size and isTop. One product with isTop true gives
     * ACTIVITY_1_TOP (511), and two products with isTop false give ACTIVITY_2 (52). An empty list
     * or one with more than three products falls back to ACTIVITY or ACTIVITY_TOP. A null list
     * throws NullPointerException at size().
     */
    public HomeItem_blk activity(List<Product> actProductList, boolean isTop) {
        if (actProductList.size() == 1) {
            dataType = isTop ? DataType.ACTIVITY_1_TOP : DataType.ACTIVITY_1;
        } else if (actProductList.size() == 2) {
            dataType = isTop ? DataType.ACTIVITY_2_TOP : DataType.ACTIVITY_2;
        } else if (actProductList.size() == 3) {
            dataType = isTop ? DataType.ACTIVITY_3_TOP : DataType.ACTIVITY_3;
        } else {
            dataType = isTop ? DataType.ACTIVITY_TOP : DataType.ACTIVITY;
        }
        this.actProductList = actProductList;
        return this;
    }

    /**
     * Maps Product.dataType onto a row code: MIXED_PRODUCT (1) gives 91, MIXED_AD (2) gives 92,
     * and any other value, including 0, gives MIXED_NEWS (93). A null product throws.
     */
    public HomeItem_blk mixedProduct(Product product) {
        if (product.dataType == Product.MIXED_PRODUCT) {
            dataType = DataType.MIXED_PRODUCT;
        } else if (product.dataType == Product.MIXED_AD) {
            dataType = DataType.MIXED_AD;
        } else {
            dataType = DataType.MIXED_NEWS;
        }
        this.mixedProduct = product;
        return this;
    }

    public HomeItem_blk(ActFlashSaleStage spike) {
        this.dataType = DataType.SPIKE;
        this.spike = spike;
    }

    public HomeItem_blk(Title title) {
        this.dataType = DataType.TITLE;
        this.title = title;
    }

    public HomeItem_blk(Advertisement ad) {
        this.dataType = DataType.AD;
        this.ad = ad;
    }

    public HomeItem_blk product(List<Product> productList) {
        this.dataType = DataType.PRODUCT;
        this.productList = productList;
        return this;
    }

    /**
     * In the activity codes the second digit is the product count (0 for any other count), and a
     * trailing 1 marks the top variant, so two products on top is 521.
     */
    public @interface DataType {
        int BANNER = 1;
        int ENTRANCE = 2;
        int ANNOTATION = 3;
        int SPIKE = 4;
        int ACTIVITY_TOP = 501;
        int ACTIVITY = 50;
        int ACTIVITY_1_TOP = 511;
        int ACTIVITY_1 = 51;
        int ACTIVITY_2_TOP = 521;
        int ACTIVITY_2 = 52;
        int ACTIVITY_3_TOP = 531;
        int ACTIVITY_3 = 53;
        int TITLE = 6;
        int AD = 7;
        int PRODUCT = 8;
        int MIXED_PRODUCT = 91;
        int MIXED_AD = 92;
        int MIXED_NEWS = 93;
    }


}
