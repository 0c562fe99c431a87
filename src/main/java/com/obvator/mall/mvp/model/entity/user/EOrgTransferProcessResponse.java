/*
 * Plain holder of eight String fields, including bizFlowNo, cardNo, remainTimes and process, with
 * no logic; every value, counts included, is text.
 */
package com.obvator.mall.mvp.model.entity.user;

public class EOrgTransferProcessResponse {
    public String bizFlowNo;
    public String cardNo;
    public String foresee;
    public String message;
    public String remain;
    public String remainTimes;
    public String subbranch;
    public String process;
}
