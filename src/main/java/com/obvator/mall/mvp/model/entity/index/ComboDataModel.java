/*
 * One selectable option with an id, a display text and a selected flag; getText returns the text.
 */
package com.obvator.mall.mvp.model.entity.index;

import java.io.Serializable;

public class ComboDataModel implements Serializable {
    public Integer id;
    public String text;
    public boolean isSelected;


    public String getText() {
        return text;
    }

}
