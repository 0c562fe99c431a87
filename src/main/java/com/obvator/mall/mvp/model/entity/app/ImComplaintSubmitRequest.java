/*
 * Request body with a category id, a text and a list of image strings.
 */
package com.obvator.mall.mvp.model.entity.app;

import java.util.List;

/**
 * 提交投诉建议
 */
public class ImComplaintSubmitRequest {

    public Integer categoryId;
    public String content;
    public List<String> imgList;
}
