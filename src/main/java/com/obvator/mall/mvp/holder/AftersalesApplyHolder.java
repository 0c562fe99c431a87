/*
 * List row holder for AftersalesApplyResponse items: the constructor hands the row view to
 * BaseHolder, and setData leaves the views untouched.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.order.AftersalesApplyResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class AftersalesApplyHolder extends BaseHolder<AftersalesApplyResponse> {
    public AftersalesApplyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(AftersalesApplyResponse data, int position) {

    }
}
