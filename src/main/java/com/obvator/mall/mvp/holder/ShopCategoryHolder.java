/*
 * Holds a single bound text view, tv_brand. Its only constructor is protected and passes null to
 * BaseHolder.
 */
package com.obvator.mall.mvp.holder;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.shop.ShopProductCategoryModel;
import com.obvator.mall.widget.list.BaseHolder;

public class ShopCategoryHolder extends BaseHolder<ShopProductCategoryModel> {
    @BindView(R.id.tv_brand)
    AppCompatTextView tv_brand;

    protected ShopCategoryHolder() {
        super(null);
    }

}
