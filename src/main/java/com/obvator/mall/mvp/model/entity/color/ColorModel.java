/*
 * Serializable color with a boxed id, a name and a logo.
 */
package com.obvator.mall.mvp.model.entity.color;

import java.io.Serializable;

public class ColorModel implements Serializable {
    public Integer id;
    public String colorName;
    public String logo;
}
