/*
 * Serializable notice record with text, url and integer type codes; createTime is kept as a
 * string.
 */
package com.obvator.mall.mvp.model.entity.app;

import java.io.Serializable;

/**
 * 消息中心
 */
public class NoticeModel implements Serializable {

    public int id;
    public String title;
    public String content;
    public String createTime;
    public int contentType;
    public String url;

    public int noticeType;

    public boolean isRead;
}
