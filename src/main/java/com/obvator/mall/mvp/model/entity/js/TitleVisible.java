/*
 * Holds a flag saying whether the title should be shown.
 */
package com.obvator.mall.mvp.model.entity.js;

public class TitleVisible {
    public boolean show;
}
