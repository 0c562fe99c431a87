package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

/**
 * 电子协议签署状态
 */
public class EOrgProcessResponse implements Serializable{

    /**
     * 查询步骤，
     * VERIFY_MOBILE(0, "验证手机号"),
     * LEGAL_PERSON_AUTHORIZE(1, "授权书签署"),
     * TRANSFER_RANDOM_AMOUNT(2, "打款"),
     * IDENTITY_CHECK(3, "法人验证"),
     * AGREEMENT_SIGN(4, "协议签署");
     */
    public String process;
}
