/*
 * Holds a list row for NoticeModel items; setData receives the notice and position but changes
 * none of the row's views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.app.NoticeModel;
import com.obvator.mall.widget.list.BaseHolder;

public class NoticeHolder extends BaseHolder<NoticeModel> {
    public NoticeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NoticeModel data, int position) {

    }
}
