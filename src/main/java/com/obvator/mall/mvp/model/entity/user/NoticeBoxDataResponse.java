/*
 * Summary row of one notice box: last message text and times, logo, noticeType, shopId, title and
 * unread count; the Integer fields may be null when absent.
 */
package com.obvator.mall.mvp.model.entity.user;

public class NoticeBoxDataResponse {
    /**
     * 最后一条消息文本格式
     */
    public String lastMsg;
    /**
     * 最后一条消息时间
     */
    public String lastMsgTime;
    public String lastMsgTimeFormat;
    public String logo;
    /**
     * 消息类型
     */
    public Integer noticeType;
    /**
     * 客服链接地址
     */
    public String qidianUrl;
    public Integer shopId;
    /**
     * 标题
     */
    public String title;
    /**
     * 当前用户 未读消息数量
     */
    public Integer unReadCount;
}
