package com.obvator.mall.mvp.model.entity.user;

/**
 * 个人实名认证
 */
public class EIdentityFaceRequest {
    // 身份证姓名
    public String name;
    // 身份证号
    public String idNo;
    // 验证方式
    public String faceauthMode = "ZHIMACREDIT";
    // 回调地址
    public String callbackUrl = "https://m.shop.example/common/jump?redirect=zthlmallidentityface";
}
