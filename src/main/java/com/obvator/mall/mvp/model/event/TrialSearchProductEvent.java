/*
 * Trial product search wrapping a PageTrialProductRequest; also extends the versionchecklib
 * eventbus BaseEvent.
 */
package com.obvator.mall.mvp.model.event;

import com.obvator.mall.mvp.model.entity.product.PageTrialProductRequest;

/**
 * 搜索试用商品
 */

public class TrialSearchProductEvent extends com.allenliu.versionchecklib.v2.eventbus.BaseEvent {
    public PageTrialProductRequest request;
}
