/*
 * Field-less marker event; only its type carries meaning.
 */
package com.obvator.mall.mvp.model.event;

public class UserCheckResultEvent extends BaseEvent {
}
