/*
 * Row holder for PageArticelResponse entries: the constructor only forwards the item view to
 * BaseHolder, and setData sets no views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.subject.PageArticelResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class PageArticleHolder extends BaseHolder<PageArticelResponse> {
    public PageArticleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(PageArticelResponse data, int position) {

    }
}
