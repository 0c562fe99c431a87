/*
 * Serializable product entry in a library: an id, a color image and a name.
 */
package com.obvator.mall.mvp.model.entity.color;

import java.io.Serializable;

/**
 * 配色库下的产品
 */
public class LibraryProductModel implements Serializable {

    public Integer id;
    public String colorImg;
    public String colorName;
}
