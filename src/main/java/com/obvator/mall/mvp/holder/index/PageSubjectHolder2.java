/*
 * List row holder for PageSubjectResponse items; it passes the row view to BaseHolder, and its
 * setData binds nothing for any item or position.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class PageSubjectHolder2 extends BaseHolder<PageSubjectResponse> {

    public PageSubjectHolder2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(PageSubjectResponse data, int position) {
    }
}
