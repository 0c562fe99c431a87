/*
 * Shows one cart Product as an invoice row: its name, plus a line with formatted unit price,
 * count, specification and item total.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.cart.Product;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.Locale;

public class InvoceGoodsHolder extends BaseHolder<Product> {

    @BindView(R.id.tv_product_name)
    AppCompatTextView tv_product_name;
    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;

    public InvoceGoodsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(Product data, int position) {
        if (data == null) {
            return;
        }
        tv_product_name.setText(data.productName);
        // Locale.US forces a '.' decimal separator with two places, so 3.5 becomes "3.50" before
        // NumberFormatUtil.formatPrice reshapes it. A comma locale would give "3,50" instead.
        String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", data.price));
        String itemPrice = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", data.itemPrice));

        // The order is price x count x specification = total.
        tv_detail.setText("¥" + price + " x " + data.productCount + " x " + data.productSpecification + " = ¥" + itemPrice);
    }
}
