/*
 * Groups recommendation, commission and deal figures. The SerializedName annotations let Gson map
 * the JSON keys recommendationData, commissionData and dealData onto these differently named
 * fields.
 */
package com.obvator.mall.mvp.model.entity.user;

import com.google.gson.annotations.SerializedName;

public class CustomerRecommendationInfo {
    @SerializedName("recommendationData")
    public RecommendationInfo recommendationInfo;

    @SerializedName("commissionData")
    public CommissionInfo commissionInfo;

    @SerializedName("dealData")
    public DealInfo dealInfo;
}
