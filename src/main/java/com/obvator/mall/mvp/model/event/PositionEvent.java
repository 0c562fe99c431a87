/*
 * Carries a position, held as a string rather than a number.
 */
package com.obvator.mall.mvp.model.event;

public class PositionEvent extends BaseEvent {
    public String position;
}
