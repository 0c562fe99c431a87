/*
 * One item of a series subject: an image plus the SubjectProductResponse products under it.
 */
package com.obvator.mall.mvp.model.entity.index;

import com.obvator.mall.mvp.model.entity.subject.SubjectProductResponse;

import java.util.List;

public class SeriesSubjectItemResponse{

    public String image;
    public List<SubjectProductResponse> productList;

}
