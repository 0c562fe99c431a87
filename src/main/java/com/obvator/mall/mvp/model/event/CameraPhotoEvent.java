/*
 * Photo-taking notice carrying two integer tags: type and page type.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 拍照
 */
public class CameraPhotoEvent extends BaseEvent {
    public int type;
    public int pageType;
}
