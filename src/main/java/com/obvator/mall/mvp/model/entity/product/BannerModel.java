/*
 * Holds one banner entry: an id, an image string and a url.
 */
package com.obvator.mall.mvp.model.entity.product;

public class BannerModel {
    public Integer id;

    public String img;

    public String url;
}
