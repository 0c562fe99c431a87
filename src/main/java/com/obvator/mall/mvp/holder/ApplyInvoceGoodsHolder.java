/*
 * Binds one ordered product into an invoice application row, showing its name and a one-line price
 * breakdown.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class ApplyInvoceGoodsHolder extends BaseHolder<OrderProductResponse> {

  @BindView(R.id.tv_product_name)
  AppCompatTextView tv_product_name;
  @BindView(R.id.tv_detail)
  AppCompatTextView tv_detail;

  public ApplyInvoceGoodsHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }


  @Override
  public void setData(OrderProductResponse data, int position) {

    // Null data leaves the row's previous text in place.
    if (data == null) {
      return;
    }

    tv_product_name.setText(data.productName);
    // For example, price 10, specification "500g", count 2 and pay amount 20 give "¥10(500g) x 2 =
    // ¥20". The total is printed as given, not computed here.
    tv_detail.setText("¥" + data.specificationPrice + "(" + data.specification + ")"
        + " x " + data.productCount + " = ¥" + data.payAmount);

  }
}
