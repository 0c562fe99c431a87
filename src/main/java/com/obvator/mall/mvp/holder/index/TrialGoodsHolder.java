/*
 * Declares the view fields for a trial product card typed to TrialProudctModel: image, shop badge,
 * new and hot flags, name, split price, unit, tip and an ask-price image, with the same ids and
 * types as RecommandGoodsHolder. The protected constructor passes null to BaseHolder and nothing
 * here binds the fields, so they stay null until a TrialGoodsHolder_ViewBinding is built for this
 * holder.
 */
package com.obvator.mall.mvp.holder.index;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.home.TrialProudctModel;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

public class TrialGoodsHolder extends BaseHolder<TrialProudctModel> {

    @BindView(R.id.goodsImageView)
    RadiuImageView goodsImageView;
    @BindView(R.id.tv_shop_own)
    ImageView tv_shop_own;
    @BindView(R.id.tv_product_new)
    ImageView tv_product_new;
    @BindView(R.id.tv_product_hot)
    ImageView tv_product_hot;
    @BindView(R.id.tv_product_name)
    AppCompatTextView tv_product_name;
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.unitTextView)
    AppCompatTextView unitTextView;
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;
    @BindView(R.id.actualPriceLinearLayout)
    LinearLayout actualPriceLinearLayout;
    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;


    protected TrialGoodsHolder() {
        super(null);
    }
}
