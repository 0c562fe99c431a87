/*
 * Holds a service phone number and a list of image strings.
 */
package com.obvator.mall.mvp.model.entity.index;

import java.util.List;

public class PlatformServiceResponse{

    public String phone;
    public List<String> imgList;
}
