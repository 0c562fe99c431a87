/*
 * A titled custom field with a sort key; natural ordering is ascending by sort, so 2 comes before
 * 5 because 2 - 5 = -3.
 */
package com.obvator.mall.mvp.model.entity.product;

public class ProductDynamicFieldResponse implements Comparable<ProductDynamicFieldResponse> {
    public int id;
    public int sort;
    public String fieldTitle;
    public String fieldValue;

    /**
     * Leaves id at 0; a null sort throws NullPointerException when unboxed.
     */
    public ProductDynamicFieldResponse(Integer sort, String title, String value) {
        this.sort = sort;
        this.fieldTitle = title;
        this.fieldValue = value;
    }

    @Override
    public int compareTo(ProductDynamicFieldResponse o) {
        return this.sort - o.sort;
    }
}
