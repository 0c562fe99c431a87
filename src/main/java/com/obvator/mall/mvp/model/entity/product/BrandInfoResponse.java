/*
 * Brand entry with brand and supplier names, a first letter and a selection flag that starts
 * false.
 */
package com.obvator.mall.mvp.model.entity.product;

import java.io.Serializable;

public class BrandInfoResponse implements Serializable {
    public int id;

    public String brandName;

    public String supplierName;

    public String firstLetter;

    public boolean isSelected;
}
