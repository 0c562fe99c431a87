/*
 * Shows QaModel entries as item_product_qa rows bound by ProQAHolder; the view type is ignored, so
 * every row shares one layout and holder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ProQAHolder;
import com.obvator.mall.mvp.model.entity.product.QaModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ProQaAdapter extends BaseAdapter<QaModel> {

    public ProQaAdapter(List<QaModel> mData){
        super(mData);
    }

    @Override
    public BaseHolder<QaModel> getHolder(View v, int viewType) {
        return new ProQAHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Returned for all view types.
        return R.layout.item_product_qa;
    }
}
