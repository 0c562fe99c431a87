/*
 * Holds a phone number carried with a call request.
 */
package com.obvator.mall.mvp.model.entity.js;

public class Call {
    public String mobile;
}
