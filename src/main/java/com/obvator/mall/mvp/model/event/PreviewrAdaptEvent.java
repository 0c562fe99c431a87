/*
 * Image preview request carrying the image url and a page type.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 预览图片
 */

public class PreviewrAdaptEvent extends BaseEvent {
    public Integer pageType;
    public String url;
}
