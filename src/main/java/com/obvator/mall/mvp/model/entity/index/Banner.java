/*
 * Pairs an image string with a url for one banner.
 */
package com.obvator.mall.mvp.model.entity.index;

public class Banner {

    public String img;
    public String url;

}
