/*
 * Request whose fields are all boxed or strings, so any unset field stays null.
 */
package com.obvator.mall.mvp.model.entity.color;

public class ProductDetailRequest {
    public Integer id;
    public Integer colorId;
    public Integer substrateId;
    public String psdRange;
    public String substrateName;
}
