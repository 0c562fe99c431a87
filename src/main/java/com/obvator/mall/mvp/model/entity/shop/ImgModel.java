package com.obvator.mall.mvp.model.entity.shop;

public class ImgModel {
    /**
     * Both strings stay null unless set, and nothing here requires imgName.
     */
    public String img;
    public String imgName;
}
