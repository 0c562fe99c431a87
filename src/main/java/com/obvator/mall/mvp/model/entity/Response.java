/*
 * Generic server reply holding code, msg and data; success requires code to equal "200", and
 * successWithData also requires non-null data.
 */
package com.obvator.mall.mvp.model.entity;

import android.text.TextUtils;

public class Response<T> {

    public static final String SUCCESS = "200";

    public Response(String msg,String code){
        this.msg = msg;
        this.code = code;
    }

    public static String getErrorMsg(Response rsp) {
        if (rsp == null) {
            return "请求异常";
        }

        return rsp.msg;
    }

    public String code;

    /**
     * Falls back to a default text when msg is null or empty, which getErrorMsg does not do.
     */
    public String getErrorMessage(){
        return TextUtils.isEmpty(msg) ? "出错了" : msg;
    }

    public boolean success() {
        return SUCCESS.equals(code);
    }

    public boolean successWithData() {
        return success() && data != null;
    }

    public String msg;

    public T data;

}
