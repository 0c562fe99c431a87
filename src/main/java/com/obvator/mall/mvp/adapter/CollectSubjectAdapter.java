/*
 * Lists ProductSubjectResponse items as two row kinds chosen per position: a null element gets
 * ProductSubjectHolder with item_product_subject, and any other element gets
 * CollectSubjectListHolder with item_collect_subject_list.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.CollectSubjectListHolder;
import com.obvator.mall.mvp.holder.ProductSubjectHolder;
import com.obvator.mall.mvp.model.entity.product.ProductSubjectResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CollectSubjectAdapter extends BaseAdapter<ProductSubjectResponse> {
    public CollectSubjectAdapter(List<ProductSubjectResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<ProductSubjectResponse> getHolder(View v, int viewType) {
        // The 0 and 1 here must match getItemViewType and getLayoutId, since any value other than
        // 1 falls through to ProductSubjectHolder.
        if (viewType == 1) {
            return new CollectSubjectListHolder(v);
        }
        return new ProductSubjectHolder(v);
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
            return R.layout.item_collect_subject_list;
        }
        return R.layout.item_product_subject;
    }
}
