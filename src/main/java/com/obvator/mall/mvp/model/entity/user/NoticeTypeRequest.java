/*
 * Request body holding one noticeType as a boxed Integer, possibly null.
 */
package com.obvator.mall.mvp.model.entity.user;

public class NoticeTypeRequest {
    public Integer noticeType;
}
