/*
 * Holds a section heading with optional "more" text, or with a right-hand icon and text, depending
 * on which constructor is used.
 */
package com.obvator.mall.mvp.model.entity.index.home;

public class Title {
    public static final String NEWS_TITLE = "楼市资讯";
    public static final String MARKET_INFO_TITLE = "成交行情";

    public String name;

    public String moreText;

    public String rightText;
    public int nameDrawableRight;
    public Title(String name) {
        this.name = name;
    }

    public Title(String name, String moreText) {
        this.name = name;
        this.moreText = moreText;
    }

    /**
     * Fields that the chosen constructor does not set stay null, or 0 for nameDrawableRight.
     */
    public Title(String name, int nameDrawableRight, String rightText) {
        this.name = name;
        this.nameDrawableRight = nameDrawableRight;
        this.rightText = rightText;
    }
}
