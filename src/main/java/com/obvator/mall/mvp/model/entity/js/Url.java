/*
 * Holds a single URL string carried as a parameter.
 */
package com.obvator.mall.mvp.model.entity.js;

public class Url {
    public String url;
}
