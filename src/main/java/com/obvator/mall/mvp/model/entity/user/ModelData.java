/*
 * Pairs an id with a modelName; its only constructor takes both, so no no-argument constructor
 * exists.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class ModelData implements Serializable {
    public Integer id;
    public String modelName;

    public ModelData(Integer id, String modelName) {
        this.id = id;
        this.modelName = modelName;
    }
}
