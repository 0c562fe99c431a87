/*
 * Places a trial order for one product from one shop, with an address and a note.
 */
package com.obvator.mall.mvp.model.entity.order;

public class SubmitTrialOrderRequest {
    //地址id
    public Integer addressId;
    //产品id
    public Integer productId;
    //商家id
    public Integer shopId;
    //备注
    public String userNote;
}
