/*
 * Binds SubjectProductResponse items through SubjectRelationGoodsHolder onto the
 * item_order_unavailable_goods layout, one row kind for the whole list; the view type is never
 * consulted.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SubjectRelationGoodsHolder;
import com.obvator.mall.mvp.model.entity.subject.SubjectProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SubjectRelationGoodsAdapter extends BaseAdapter<SubjectProductResponse> {

    public SubjectRelationGoodsAdapter(List<SubjectProductResponse> mData){
        super(mData);
    }

    @Override
    public BaseHolder<SubjectProductResponse> getHolder(View v, int viewType) {
        return new SubjectRelationGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Editing this layout affects every list that uses it, not only this one.
        return R.layout.item_order_unavailable_goods;
    }
}
