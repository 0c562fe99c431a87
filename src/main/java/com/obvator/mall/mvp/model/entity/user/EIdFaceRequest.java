/*
 * Request whose face-auth mode and callback address are both preset by field initializers.
 */
package com.obvator.mall.mvp.model.entity.user;

/**
 * 商铺人脸
 */
public class EIdFaceRequest {

    public String faceauthMode = "ZHIMACREDIT";

    public String callbackUrl = "https://m.shop.example/common/jump?redirect=zthlmallorglgfacecheck";

}
