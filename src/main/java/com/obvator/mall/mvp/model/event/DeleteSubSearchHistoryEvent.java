/*
 * Requests removal of a search keyword, given its position and text.
 */
package com.obvator.mall.mvp.model.event;

public class DeleteSubSearchHistoryEvent extends BaseEvent {
    public int position;
    // 搜索关键词
    public String data;
}
