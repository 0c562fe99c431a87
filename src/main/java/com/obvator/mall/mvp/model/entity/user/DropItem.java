/*
 * Node of a drop-down tree, with an id, a parent id, a checked state and child items of the same
 * type.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.util.List;

/**
 * 下拉
 */
public class DropItem {
    public String id;

    public String name;

    public String parentId;

    public boolean isChecked ;

    public List<DropItem> items;

    @Override
    public String toString() {
        // Returns only name, so any code that shows the item through toString displays just its
        // name, or null when no name is set.
        return name;
    }
}
