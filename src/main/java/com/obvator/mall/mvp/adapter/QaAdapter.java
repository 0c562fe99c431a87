/*
 * Shows QaModel entries, each bound by GoodsQAHolder inside the item_goods_qa layout, with one row
 * kind for all positions.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.GoodsQAHolder;
import com.obvator.mall.mvp.model.entity.product.QaModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class QaAdapter extends BaseAdapter<QaModel> {

    public QaAdapter(List<QaModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<QaModel> getHolder(View v, int viewType) {
        // viewType is ignored, and every view passed in gets its own new holder.
        return new GoodsQAHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_goods_qa;
    }
}
