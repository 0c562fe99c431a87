/*
 * Carries the chosen opening bank as an EOrgSubbranchBank object.
 */
package com.obvator.mall.mvp.model.event;

import com.obvator.mall.mvp.model.entity.user.EOrgSubbranchBank;

public class OpenBankEvent extends BaseEvent {
    public EOrgSubbranchBank openBank;
}
