/*
 * Wraps a list of OptionalEstate entries in one response object.
 */
package com.obvator.mall.mvp.model.entity.index;

import java.util.List;

public class OptionalEstateData {
    public List<OptionalEstate> list;
}
