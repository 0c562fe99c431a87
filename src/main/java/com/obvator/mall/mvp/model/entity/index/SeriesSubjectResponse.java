/*
 * A series subject with a title, a subtitle and its list of items.
 */
package com.obvator.mall.mvp.model.entity.index;

import java.util.List;

public class SeriesSubjectResponse{

    public String subTitle;
    public String title;
    public List<SeriesSubjectItemResponse> itemList;

}
