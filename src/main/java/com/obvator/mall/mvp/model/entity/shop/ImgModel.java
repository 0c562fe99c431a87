/*
 * One image entry, with its image string in img and its name in imgName.
 */
package com.obvator.mall.mvp.model.entity.shop;

import java.io.Serializable;

public class ImgModel implements Serializable {
    public String img;
    public String imgName;
}
