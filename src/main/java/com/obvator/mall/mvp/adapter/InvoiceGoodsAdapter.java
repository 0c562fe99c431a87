/*
 * Binds cart Product items, the type CartGoodsAdapter also lists, to item_invoice rows via
 * InvoceGoodsHolder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.InvoceGoodsHolder;
import com.obvator.mall.mvp.model.entity.index.cart.Product;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class InvoiceGoodsAdapter extends BaseAdapter<Product> {
    public InvoiceGoodsAdapter(List<Product> mData){
        super(mData);
    }

    @Override
    public BaseHolder<Product> getHolder(View v, int viewType) {
        return new InvoceGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Shared with the two OrderProductResponse invoice adapters, although this one binds a
        // different item type.
        return R.layout.item_invoice;
    }
}
