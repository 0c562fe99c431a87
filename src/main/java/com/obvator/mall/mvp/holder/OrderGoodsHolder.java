/*
 * Shows one ordered product in a list row: its name, specification, count, image and a price split
 * into a whole part and a fractional part. The constructor binds the views and takes the shared
 * image loader, and setData then fills them for each item.
 */
package com.obvator.mall.mvp.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.order.OrderProductItem;
import com.obvator.mall.widget.list.BaseHolder;

/**
 * 订单明细项目
 */
public class OrderGoodsHolder extends BaseHolder<OrderProductItem> {

  @BindView(R.id.goods_image_view)
  AppCompatImageView goodsImageView;
  @BindView(R.id.goods_desc_text_view)
  AppCompatTextView goodsDescTextView;
  @BindView(R.id.goods_spc_text_view)
  AppCompatTextView goodsSpcTextView;
  @BindView(R.id.actual_price)
  AppCompatTextView actualPrice;
  @BindView(R.id.actual_fen_text_view)
  AppCompatTextView actualFenTextView;
  @BindView(R.id.actual_price_text_view)
  AppCompatTextView actualPriceTextView;
  @BindView(R.id.goods_num_text_view)
  AppCompatTextView goodsNumTextView;
  private ImageLoader imageLoader;

  public OrderGoodsHolder(View itemView) {
    super(itemView);
    // Fills the @BindView fields from itemView; setData relies on them being set.
    ButterKnife.bind(this, itemView);
    imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
  }

  @Override
  public void setData(OrderProductItem orderProductItem, int position) {
    // A null item returns early and leaves the row showing whatever was bound before.
    if (orderProductItem == null) return;
    goodsDescTextView.setText(orderProductItem.productName);
    goodsSpcTextView.setText(orderProductItem.specification);
    goodsNumTextView.setText("×" + orderProductItem.productCount);
    imageLoader.loadImage(getContext(), GlideImageConfig
            .builder()
            .imageView(goodsImageView)
            .url(orderProductItem.productImg)
            .build());
    actualPrice.setText("￥");
    // The price string is split at its first dot so the two parts go to separate views; an empty
    // price shows "0" and ".00".
    if (TextUtils.isEmpty(orderProductItem.specificationPrice)) {
      actualPriceTextView.setText("0");
      actualFenTextView.setText(".00");
    } else if (orderProductItem.specificationPrice.indexOf(".") < 0) {
      actualPriceTextView.setText(orderProductItem.specificationPrice);
      actualFenTextView.setText(".00");
    } else {
      // With a dot, "12.5" shows as "12" and ".5", so the fraction keeps its dot and is not padded
      // to two digits.
      actualPriceTextView.setText(orderProductItem.specificationPrice.substring(0, orderProductItem.specificationPrice.indexOf(".")));
      actualFenTextView.setText(orderProductItem.specificationPrice.substring(orderProductItem.specificationPrice.indexOf(".")));
    }
  }
}
