/*
 * Lists NoticeModel entries as two row kinds: a non-null element gets MessageHolder with
 * item_message, and a null element gets NoticeHolder with the item_product_subject layout that the
 * collect adapters use for type 0.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.MessageHolder;
import com.obvator.mall.mvp.holder.NoticeHolder;
import com.obvator.mall.mvp.model.entity.app.NoticeModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class MessageAdapter extends BaseAdapter<NoticeModel> {

    public MessageAdapter(List<NoticeModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<NoticeModel> getHolder(View v, int viewType) {
        // Type 1 alone selects MessageHolder; the 0 from getItemViewType, or any other value,
        // takes the else branch.
        if (viewType == 1) {
            return new MessageHolder(v);
        } else {
            return new NoticeHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 空数据项使用占位布局
        if (mDataList.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_message;
        }
        return R.layout.item_product_subject;
    }
}
