/*
 * Supplies NoticeBoxDataResponse entries to BaseAdapter, building every row from the item_msg
 * layout bound through a MsgHolder regardless of view type.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.MsgHolder;
import com.obvator.mall.mvp.model.entity.user.NoticeBoxDataResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class NoticeBoxAdapter extends BaseAdapter<NoticeBoxDataResponse> {


    public NoticeBoxAdapter(List<NoticeBoxDataResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<NoticeBoxDataResponse> getHolder(View v, int viewType) {
        // A fresh MsgHolder is created for each view passed in.
        return new MsgHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_msg;
    }
}
