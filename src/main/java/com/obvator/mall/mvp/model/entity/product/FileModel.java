/*
 * Pairs a file name with its url string; both start null.
 */
package com.obvator.mall.mvp.model.entity.product;

public class FileModel {
    public String fileName;
    public String url;
}
