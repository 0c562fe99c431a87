/*
 * One seller's group of cart products. checkAll and isNuVaildAll scan productList and ignore null
 * products and products whose isValue is false.
 */
package com.obvator.mall.mvp.model.entity.index.cart;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class CartShop implements Serializable {

    public Integer shopId;
    public String shopName;
    public List<Product> productList;

    /**
     * 是否全部选中
     */
    @Expose(serialize = false, deserialize = false)
    public boolean checkAll;

    /**
     * True when each valid product is checked, sold out or out of stock; null or empty lists give
     * false. Example: one valid, unchecked, in-stock product makes it return false.
     */
    public boolean checkAll() {

        if (productList == null || productList.isEmpty()) {
            return false;
        }

        for (Product product : productList) {
            if (product != null) {
                if (product.isValue) {
                    if (!product.isCheck && !product.isSellOut && !product.isStockOut) {
                        return false;
                    }
                }
            }
        }

        return true;
    }


    /**
     * True when no valid product is still purchasable, so every valid one is sold out or short of
     * stock. A null or empty list gives true.
     */
    public boolean isNuVaildAll() {
        if (productList == null || productList.isEmpty()) {
            return true;
        }
        for (Product product : productList) {
            if (product != null) {
                if (product.isValue) {
                    if (!product.isSellOut && !product.isStockOut) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
