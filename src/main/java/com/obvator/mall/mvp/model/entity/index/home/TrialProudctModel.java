/*
 * Describes one trial product: price, unit, spec, image and flags. price starts at 0.0 when it is
 * not set.
 */
package com.obvator.mall.mvp.model.entity.index.home;

public class TrialProudctModel {

    public Integer id;
    public int shopType;
    public String unit;

    public String tips;

    public double price = 0.0f;
    public String productName;

    public String trialSpec;         // 规格
    public boolean isNew;
    public boolean isRecommend;         //推荐
    public String trialImg;
}
