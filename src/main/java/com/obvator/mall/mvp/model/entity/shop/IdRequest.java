/*
 * Request body carrying a single boxed id, which stays null until set.
 */
package com.obvator.mall.mvp.model.entity.shop;

public class IdRequest {
    public Integer id;
}
