/*
 * Shows one ProductLadderResponse tier: a price with a fixed prefix character, formatted to two
 * decimals, and its showSpec text.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.product.ProductLadderResponse;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.Locale;

public class LadderPriceHolder extends BaseHolder<ProductLadderResponse> {

    @BindView(R.id.tv_price)
    AppCompatTextView tv_price;
    @BindView(R.id.tv_spc)
    AppCompatTextView tv_spc;

    public LadderPriceHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    
    @Override
    public void setData(ProductLadderResponse data, int position) {
        // Locale.US keeps '.' as the decimal separator, so 8 becomes "8.00". That text then goes
        // through NumberFormatUtil.formatPrice, and the result follows the prefix.
        tv_price.setText("\uffe5" + NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f",data.price)));
        tv_spc.setText(data.showSpec);
    }
}
