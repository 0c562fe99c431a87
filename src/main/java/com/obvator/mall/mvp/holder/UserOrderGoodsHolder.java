/*
 * Shows one product line of a user's order from an OrderProductResponse and wires its taps. Text,
 * image and the split price are written the same way as in the trade-record row. Tapping the row
 * opens the product detail through Navigator, and tapping the memo label posts a
 * ShowGoodsMemoEvent on the default EventBus carrying that item's memo. The memo label appears
 * only when the item has a memo.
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
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.mvp.model.event.ShowGoodsMemoEvent;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

public class UserOrderGoodsHolder extends BaseHolder<OrderProductResponse> {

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
   * Fetched once per holder from the application component and reused for every bind.
   */
  private ImageLoader imageLoader;

  public UserOrderGoodsHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
    imageLoader =
        AppComponentHolder.getAppComponent().imageLoader();
  }

  @Override public void setData(OrderProductResponse data, int position) {
    // Returns before touching any view or listener, so a null item leaves the previous item's
    // texts and click handlers in place.
    if(data == null){
      return;
    }

    goodsDescTextView.setText(data.productName);
    goodsSpcTextView.setText(data.specification);
    // A productCount of 3 is shown as "×3".
    goodsNumTextView.setText("×" + data.productCount);

    // The image is requested on every bind, with no placeholder configured.
    imageLoader.loadImage(getContext(), GlideImageConfig.builder()
        .imageView(goodsImageView)
        .url(data.productImg)
        .build());

    actualPrice.setText("￥");
    // A null or empty price shows "0" and ".00". Otherwise the text is split at its first dot, so
    // "25.80" becomes "25" and ".80", and a price with no dot such as "25" becomes "25" and ".00".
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

    // A new listener is set on each bind and replaces the old one, so a recycled row opens the
    // productId of the current item; the false argument is passed to Navigator unchanged.
    layout_good.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Navigator.openProductDetail(getContext(),data.productId,false);
      }
    });

    // A null or empty memo hides the label; otherwise the label shows fixed text, not the memo
    // itself.
    if (TextUtils.isEmpty(data.memo)) {
      goodsmark.setVisibility(View.GONE);
    } else {
      goodsmark.setText("备注");
      goodsmark.setVisibility(View.VISIBLE);
    }

    // Set even while the label is hidden, but a GONE view receives no taps, so a tap can post only
    // when a memo exists.
    goodsmark.setOnClickListener(view -> {
      ShowGoodsMemoEvent showGoodsMemoEvent = new ShowGoodsMemoEvent();
      showGoodsMemoEvent.memo = data.memo;
      // Delivered to whatever subscribers are registered on the default EventBus; this holder does
      // not display the memo itself.
      EventBus.getDefault().post(showGoodsMemoEvent);
    });
  }
}
