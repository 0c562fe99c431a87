/*
 * A list row holder typed to PageSubjectResponse; its setData override leaves the item view
 * unchanged, so no subject data is shown.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class PageSubjectHolder extends BaseHolder<PageSubjectResponse> {

    public PageSubjectHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(PageSubjectResponse data, int position) {

    }
}
