/*
 * Carries a selected date as a string plus an int date type.
 */
package com.obvator.mall.mvp.model.event;

public class DateSelectEvent extends BaseEvent {
    public String dateString;
    public int dateType;
}
