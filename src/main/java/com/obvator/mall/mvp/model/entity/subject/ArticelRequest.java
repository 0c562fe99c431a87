/*
 * Request for one article by id. preview starts at 0 rather than null, so it has a value even when
 * the caller sets only id.
 */
package com.obvator.mall.mvp.model.entity.subject;

public class ArticelRequest {
    public Integer id;
    public Integer preview=0;
}
