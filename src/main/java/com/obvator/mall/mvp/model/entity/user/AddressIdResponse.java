/*
 * Returns just the id of an address as a primitive int, which is 0 when not set.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class AddressIdResponse implements Serializable {
    public int id;
}
