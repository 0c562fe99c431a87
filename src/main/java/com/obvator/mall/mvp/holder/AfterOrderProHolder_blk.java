/*
 * Declares the row views for an after-sales product item typed for AftersalesProductResponse. Its
 * fields match AfterOrderRecordHolder's without the shop name view.
 * AfterOrderProHolder_blk_ViewBinding fills these fields and clears them again in its unbind.
 */
package com.obvator.mall.mvp.holder;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.order.AftersalesProductResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class AfterOrderProHolder_blk extends BaseHolder<AftersalesProductResponse> {


    @BindView(R.id.tag_textView)
    AppCompatTextView tagTextView;
    @BindView(R.id.goods_imageView)
    AppCompatImageView goodsImageView;
    @BindView(R.id.goods_desc_textView)
    AppCompatTextView goodsDescTextView;
    @BindView(R.id.goods_spc_textView)
    AppCompatTextView goodsSpcTextView;
    @BindView(R.id.goods_num_textView)
    AppCompatTextView goodsNumTextView;
    @BindView(R.id.layout_trial_order)
    LinearLayout layout_trial_order;
    @BindView(R.id.actual_price)
    AppCompatTextView actualPrice;
    @BindView(R.id.actual_fen_textView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.actual_price_textView)
    AppCompatTextView actualPriceTextView;

    @BindView(R.id.btn_detail)
    AppCompatButton btn_detail;

    /**
     * Protected, so only subclasses and classes in this package can call it; it hands the base
     * class null where the other holders here pass their item view.
     */
    protected AfterOrderProHolder_blk() {
        super(null);
    }
}
