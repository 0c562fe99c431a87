/*
 * Event payload with an address id and a position, both plain ints that default to 0.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

public class DeleteAddressEvent extends BaseEvent {
    public int id;
    public int position;
}
