/*
 * One product line in a submitted order: product, specification, quantity and a note, serializable
 * like the SubmitOrderRequest that holds it in a list.
 */
package com.obvator.mall.mvp.model.entity.order;

import java.io.Serializable;

public class SubmitOrderProductModel implements Serializable {
    public Integer id;
    //规格id
    public int productSpecificationsId;
    //数量
    public int productCount;
    //产品id
    public int productId;
    //备注
    public String memo;
}
