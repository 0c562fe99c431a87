/*
 * Field-less marker event; its type alone conveys the notification.
 */
package com.obvator.mall.mvp.model.event;

public class HomeFragmentLifeCycleEvent extends BaseEvent {
}
