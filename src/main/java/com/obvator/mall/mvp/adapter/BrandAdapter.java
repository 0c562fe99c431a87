/*
 * Shows a list of BrandInfoResponse items, each as an item_category_focus row bound by
 * BrandHolder; the view type is ignored throughout.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.BrandHolder;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class BrandAdapter extends BaseAdapter<BrandInfoResponse> {

    public BrandAdapter(List<BrandInfoResponse> mData){
        super(mData);
    }

    @Override
    public BaseHolder<BrandInfoResponse> getHolder(View v, int viewType) {
        return new BrandHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Returned for every view type, so the list has a single row kind.
        return R.layout.item_category_focus;
    }
}
