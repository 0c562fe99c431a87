/*
 * One ischeck flag paired with a list of ids; note the lowercase ischeck, unlike
 * ShoppingCartCheckRequest.isCheck.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.util.List;

public class ShoppingCartShopRequest {
    public List<Integer> idList;
    public Boolean ischeck;
}
