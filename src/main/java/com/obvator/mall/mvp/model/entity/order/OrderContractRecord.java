package com.obvator.mall.mvp.model.entity.order;

import java.io.Serializable;

/**
 * 合同记录
 */
public class OrderContractRecord implements Serializable {
    //合同名称
    public String contractName;
    /**
     * ztStatus in this class uses -1 to 3, a different scale from the 46x codes of
     * OrderDetailResponse.Contract.
     */
    public String contractNo;
    /**
     * 合同状态(-1 ,平台待确认   0 主动作废  1 拒绝  2， 已签署  3过期)
     */
    public Integer ztStatus;
    //操作名称
    public String operationName;

    public String operationTypeName;
    //时间
    public String createTime;
}
