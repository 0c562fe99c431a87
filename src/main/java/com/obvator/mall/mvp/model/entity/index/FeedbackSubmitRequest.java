/*
 * Feedback form body: problem type code, content, image list, contact name and mobile number.
 */
package com.obvator.mall.mvp.model.entity.index;

import java.util.List;

public class FeedbackSubmitRequest {

    public Integer problemType;
    public String problemContent;
    public List<String> imgList;
    public String contacts;
    public String mobile;

}
