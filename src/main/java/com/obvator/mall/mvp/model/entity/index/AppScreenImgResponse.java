/*
 * One app screen image record with an image, an external url, a display time, and nullable page,
 * object and redirect type codes.
 */
package com.obvator.mall.mvp.model.entity.index;

import java.io.Serializable;

public class AppScreenImgResponse implements Serializable {
    public Integer id;
    public Integer appPageType;
    public Integer appObjId;
    public Integer rediractType;
    public String img;
    public String extUrl;
    public Integer displayTime;
}
