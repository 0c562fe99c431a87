/*
 * One row of a list that mixes headings and estate entries. One constructor sets title and the
 * other sets optionalEstate, and dataType says which kind of row it is.
 */
package com.obvator.mall.mvp.model.entity.index;

public class ChooseHouseItem {

    @DataType
    public int dataType;

    public String title;
    public OptionalEstate optionalEstate;


    public ChooseHouseItem(@DataType int dataType, String title) {
        this.dataType = dataType;
        this.title = title;
    }

    public ChooseHouseItem(@DataType int dataType, OptionalEstate optionalEstate) {
        this.dataType = dataType;
        this.optionalEstate = optionalEstate;
    }

    /**
     * Plain annotation whose constants give the two row kinds, TITLE 1 and ITEM 2, for dataType.
     */
    public @interface DataType {
        int TITLE = 1;
        int ITEM = 2;
    }

}
