/*
 * Event payload pairing a cart Product with a price; it extends the version-check library's
 * BaseEvent, not the project's.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.allenliu.versionchecklib.v2.eventbus.BaseEvent;
import com.obvator.mall.mvp.model.entity.index.cart.Product;

/**
 * 商品规格改变时
 * */
public class ProductSpcChangedEvent extends BaseEvent {

    public Product product;
    public double price;

}
