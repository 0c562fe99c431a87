/*
 * One contract record entry; operationType keeps its preset signing label unless it is
 * overwritten.
 */
package com.obvator.mall.mvp.model.entity.order;

/**
 * 合同记录
 */
public class ContractRecordModel {
    //操作名称
    public String operationType = "签署合同";
    public String signTime;
    public String contractNo;
    public String contractName;
    public String initCompanyName;
    public int status;
}
