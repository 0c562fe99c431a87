/*
 * Declares image and title views for ShopImg items. Its only constructor is protected and passes
 * null to BaseHolder as the item view, so the two fields are set by PinZhiHolder_ViewBinding, not
 * by this class.
 */
package com.obvator.mall.mvp.holder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.product.ShopImg;
import com.obvator.mall.widget.list.BaseHolder;

public class PinZhiHolder extends BaseHolder<ShopImg>{
    @BindView(R.id.img_pic)
    AppCompatImageView img_pic;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    protected PinZhiHolder() {
        super(null);
    }
}
