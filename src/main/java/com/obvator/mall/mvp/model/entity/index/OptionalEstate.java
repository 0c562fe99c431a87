/*
 * One selectable estate with its id, name and image url.
 */
package com.obvator.mall.mvp.model.entity.index;

public class OptionalEstate {

    public int id;
    public String estateName;
    public String imgUrl;

}
