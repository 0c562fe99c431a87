/*
 * Mixes video and image rows in one ProductImage list: getItemViewType reads isVideo, then
 * getHolder and getLayoutId pair type 0 with ProductVideoHolder and item_product_video, and type 1
 * with ProductImageHolder and item_product_image.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ProductImageHolder;
import com.obvator.mall.mvp.holder.ProductVideoHolder;
import com.obvator.mall.mvp.model.entity.product.ProductImage;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ProductImageAdapter extends BaseAdapter<ProductImage> {

    public ProductImageAdapter(List<ProductImage> mData){
        super(mData);
    }

    @Override
    public BaseHolder<ProductImage> getHolder(View v, int viewType) {
        if(viewType == 0){
            return new ProductVideoHolder(v);
        }else{
            return new ProductImageHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry throws NullPointerException here, so every entry must be non-null; isVideo
        // true yields 0, false yields 1.
        return mDataList.get(position).isVideo ? 0 : 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType==0?R.layout.item_product_video:R.layout.item_product_image;
    }
}
