/*
 * Serializable pair of a boxed id and a text.
 */
package com.obvator.mall.mvp.model.entity.color;

import java.io.Serializable;

public class MyColorTitle implements Serializable {
    public Integer id;
    public String text;
}
