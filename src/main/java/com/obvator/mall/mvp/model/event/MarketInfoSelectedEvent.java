/*
 * Carries the MarketInfo chosen when market selection ends; set once by the constructor, read
 * through getMarketInfo.
 */
package com.obvator.mall.mvp.model.event;

import com.obvator.mall.mvp.model.entity.index.MarketInfo;

/**
 * 市场选择结束后通知
 */

public class MarketInfoSelectedEvent extends BaseEvent {

    private MarketInfo marketInfo;

    public MarketInfoSelectedEvent(MarketInfo marketInfo) {
        this.marketInfo = marketInfo;
    }

    public MarketInfo getMarketInfo() {
        return marketInfo;
    }
}
