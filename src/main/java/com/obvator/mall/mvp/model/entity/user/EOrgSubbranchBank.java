package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

/**
 * 查询省市区对应的银行列表
 */
public class EOrgSubbranchBank implements Serializable{
    /** 省 */
    public String province;
    /** 市 */
    public String city;
    /** 开户银行 */
    public String bank;
    /** 分行名称 */
    public String bankName;
    /** 银联联行号 */
    public String cnapsCode;
}
