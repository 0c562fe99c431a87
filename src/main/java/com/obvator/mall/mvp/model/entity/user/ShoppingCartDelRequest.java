/*
 * Lists the ids to delete; an empty or null list is not rejected here.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.util.List;

public class ShoppingCartDelRequest {
    public List<Integer> idList;
}
