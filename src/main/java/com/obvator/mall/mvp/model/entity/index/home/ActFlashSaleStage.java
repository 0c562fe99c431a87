/*
 * Pairs a countdown value with the flash-sale stage that is running now.
 */
package com.obvator.mall.mvp.model.entity.index.home;

/**
 * 限时抢购
 */
public class ActFlashSaleStage {
    public int countTime;
    public ActFlashSaleStageNow actFlashSaleStageNow;
}
