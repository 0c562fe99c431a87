package com.obvator.mall.mvp.model.entity.order;

import java.util.List;

/**
 * refundMoney is a primitive double, so it is 0.0 when unset. imgList is required only for
 * applyType 1.
 */
public class ApplyAfterSalesRequest {
    //订单产品id
    public Integer productOrderId;
    //申请类型 1-退货退款，2-换货，3-补发
    public Integer applyType;
    //联系人
    public String contacts;
    //手机号码
    public String mobile;
    //地址id
    public Integer addressId;
    //申请原因--退货退款、补发
    public String reason;
    //申请描述--同上
    public String description;
    /**
     * 图片--
     * 1.退货退款（必填），包括服务描述截图、通话截图、消息记录、充值截图、支付截图
     * 2.换货、补发（非必填）包括实物图片
     */
    public List<String> imgList;

    /**
     * 换货，补发将被忽略（通过申请时的参数获取productOrderId，就已知退款金额）
     */
    public double refundMoney;
}
