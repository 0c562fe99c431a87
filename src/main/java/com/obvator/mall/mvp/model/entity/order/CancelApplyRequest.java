package com.obvator.mall.mvp.model.entity.order;

/**
 * cancelReason holds the numeric code as text, for example "3" for 不想买了.
 */
public class CancelApplyRequest {
    //申请id
    public Integer id;
    /**
     * cancelReason
     * 1-商品不喜欢
     * 2-商品缺货
     * 3-不想买了
     */
    public String cancelReason;
    public String cancelMarks;
}
