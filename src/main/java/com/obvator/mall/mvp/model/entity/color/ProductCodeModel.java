/*
 * Serializable product code with a mutable isSelected flag that is false by default.
 */
package com.obvator.mall.mvp.model.entity.color;

import java.io.Serializable;

public class ProductCodeModel implements Serializable {
    public Integer id;
    public String productCode;
    public boolean isSelected;
}
