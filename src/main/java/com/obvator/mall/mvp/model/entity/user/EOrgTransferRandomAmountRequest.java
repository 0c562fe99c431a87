/*
 * Serializable request of seven String fields naming a card, its bank, cnapsCode, province and
 * city, plus playAuthImg.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class EOrgTransferRandomAmountRequest implements Serializable {
    public String bank;
    public String bankName;
    public String cardNo;
    public String city;
    public String cnapsCode;
    public String playAuthImg;
    public String province;
}
