/*
 * Holds the index value carried with a home page request.
 */
package com.obvator.mall.mvp.model.entity.js;

public class HomePageParams {
    public int index;
}
