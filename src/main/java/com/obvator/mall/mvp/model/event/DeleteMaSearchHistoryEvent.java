/*
 * Search history deletion carrying a list position and the entry string.
 */
package com.obvator.mall.mvp.model.event;

public class DeleteMaSearchHistoryEvent extends BaseEvent {
    public int position;
    public String data;
}
