/*
 * Balance and orderAmount are primitive doubles reading 0.0 if never set; the rest are pay and
 * recieve account name and number strings.
 */
package com.obvator.mall.mvp.model.entity.user;

public class FundAccountInfoResponse {
    public double balance;
    public String mobile;
    public String payAccountName;
    public String payAccountNumber;
    public double orderAmount;
    public String recieveAccountName;
    public String recieveAccountNumber;
}
