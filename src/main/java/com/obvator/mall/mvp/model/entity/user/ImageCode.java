/*
 * Three String fields, code, imageBase64 and imageToken, with no logic.
 */
package com.obvator.mall.mvp.model.entity.user;

public class ImageCode {
    public String code;
    public String imageBase64;
    public String imageToken;
}
