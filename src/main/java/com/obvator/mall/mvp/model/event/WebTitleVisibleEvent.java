/*
 * Carries whether the web page title should show; the flag is set only by the constructor.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 改变网页标题显示隐藏
 */

public class WebTitleVisibleEvent extends BaseEvent {
    private boolean show;

    public WebTitleVisibleEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
