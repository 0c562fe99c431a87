/*
 * Shows one OrderProductResponse as an invoice detail row: the product name, plus one line with
 * unit price, specification, count and paid amount.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class InvoceDetailGoodsHolder extends BaseHolder<OrderProductResponse> {


    @BindView(R.id.tv_product_name)
    AppCompatTextView tv_product_name;
    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;

    public InvoceDetailGoodsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(OrderProductResponse data, int position) {
        // With null data, the row's views stay as a previous bind left them.
        if (data == null) {
            return;
        }

        tv_product_name.setText(data.productName);
        // Values are concatenated as they print, with no formatting. For example, values printing
        // as 5, box, 3 and 15 give "¥5(box) x 3 = ¥15".
        tv_detail.setText("¥" + data.specificationPrice + "(" + data.specification + ") x "
                + data.productCount + " = ¥" + data.payAmount);
    }
}
