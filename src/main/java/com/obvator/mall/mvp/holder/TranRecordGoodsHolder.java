/*
 * Shows one product line of an order record from an OrderProductResponse: name, specification,
 * quantity, image, and a price split into whole and fractional views. The constructor binds the
 * views with ButterKnife and fetches the image loader from the application component, and setData
 * then writes only to those views. The memo label is hidden on every bind, and no click handler is
 * set.
 */
package com.obvator.mall.mvp.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class TranRecordGoodsHolder extends BaseHolder<OrderProductResponse> {

  @BindView(R.id.goodsImageView) AppCompatImageView goodsImageView;
  @BindView(R.id.goodsDescTextView) AppCompatTextView goodsDescTextView;
  @BindView(R.id.goodsSpcTextView) AppCompatTextView goodsSpcTextView;
  @BindView(R.id.actualPrice) AppCompatTextView actualPrice;
  @BindView(R.id.actualFenTextView) AppCompatTextView actualFenTextView;
  @BindView(R.id.actualPriceTextView) AppCompatTextView actualPriceTextView;
  @BindView(R.id.goodsNumTextView) AppCompatTextView goodsNumTextView;
  @BindView(R.id.goodsmark) AppCompatTextView goodsmark;
  @BindView(R.id.layout_good) LinearLayout layout_good;

  /**
   * Taken once from the application component so each bind reuses the same loader.
   */
  private ImageLoader imageLoader;

  public TranRecordGoodsHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
    imageLoader =
        AppComponentHolder.getAppComponent().imageLoader();
  }

  @Override public void setData(OrderProductResponse data, int position) {
    // A null item returns before any view is touched, so the row keeps whatever the previous bind
    // wrote.
    if(data == null){
      return;
    }

    goodsDescTextView.setText(data.productName);
    goodsSpcTextView.setText(data.specification);
    // The quantity is prefixed with a multiplication sign, so a productCount of 3 shows "×3".
    goodsNumTextView.setText("×" + data.productCount);

    // No placeholder is configured here, unlike the subject goods row.
    imageLoader.loadImage(getContext(), GlideImageConfig.builder()
        .imageView(goodsImageView)
        .url(data.productImg)
        .build());

    actualPrice.setText("￥");
    // A null or empty price shows "0" and ".00". A price without a dot shows whole with ".00".
    // Otherwise the text is split at its first dot, so "25.80" becomes "25" and ".80".
    if (TextUtils.isEmpty(data.specificationPrice)) {
      actualPriceTextView.setText("0");
      actualFenTextView.setText(".00");
    } else if (data.specificationPrice.indexOf(".") < 0) {
      actualPriceTextView.setText(data.specificationPrice);
      actualFenTextView.setText(".00");
    } else {
      actualPriceTextView.setText(data.specificationPrice.substring(0, data.specificationPrice.indexOf(".")));
      actualFenTextView.setText(data.specificationPrice.substring(data.specificationPrice.indexOf(".")));
    }

    // Hidden on every bind in this list, whatever the item's memo holds.
    goodsmark.setVisibility(View.GONE);
  }
}
