/*
 * Request carrying a mobile number and a redirect address that is preset by its field initializer.
 */
package com.obvator.mall.mvp.model.entity.user;

/**
 * 法人签署授权书url
 */
public class EOrgLegalRepSignAuthRequest {
    public String mobile;
    public String redirectUrl = "https://m.shop.example/common/jump?redirect=zthlmallorglgfacecheck";
}
