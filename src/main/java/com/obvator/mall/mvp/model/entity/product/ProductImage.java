/*
 * One media entry of a product: an image or a video with a cover url, a main flag and a creation
 * time string.
 */
package com.obvator.mall.mvp.model.entity.product;

import java.io.Serializable;

public class ProductImage implements Serializable {
    public int id;
    public String img;
    public String coverUrl;
    public boolean isMain;
    public boolean isVideo;
    public int productId;
    public String createTime;
}
