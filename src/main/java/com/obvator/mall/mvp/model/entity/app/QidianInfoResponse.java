/*
 * Serializable pair of strings that start out empty rather than null.
 */
package com.obvator.mall.mvp.model.entity.app;

import java.io.Serializable;

public class QidianInfoResponse implements Serializable {
    public  String url="";
    public String serviceHotline="";
}
