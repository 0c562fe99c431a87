/*
 * Serializable pair of title and value strings for a product.
 */
package com.obvator.mall.mvp.model.entity.color;

import java.io.Serializable;

public class ProductDynamicFieldModel implements Serializable {

    public String fieldTitle;
    public String fieldValue;
}
