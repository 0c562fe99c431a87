/*
 * One bank card entry with bank and account details and a status code. isSelected starts false.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class BandCardModel implements Serializable {
    public Integer id;
    public String bankName;
    public String accountNumber;
    public String logo;
    public String companyName;
    public String bankLogo;
    public int status;

    public boolean isSelected = false;
}
