/*
 * Search history deletion carrying the entry's position and its text.
 */
package com.obvator.mall.mvp.model.event;

public class DeleteSearchHistoryEvent extends BaseEvent{
    public int position;
    public String data;
}
