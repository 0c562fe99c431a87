/*
 * Holds the list of EOrgSubbranchBank entries returned in one subbranch response.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;
import java.util.List;

public class EOrgSubbranchResponse implements Serializable {
    public List<EOrgSubbranchBank> list;
}
