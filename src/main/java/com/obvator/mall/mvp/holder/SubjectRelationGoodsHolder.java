/*
 * Fills one related-product row from a SubjectProductResponse. It loads the product image through
 * the application-wide image loader, sets the name and unit, picks the shop-type badge, and
 * toggles the new and recommended badges. It then shows either a price split into whole and
 * fractional parts or an ask-price image. Every visibility is set in both directions, so a reused
 * row never keeps the previous item's badges, price row or tips.
 */
package com.obvator.mall.mvp.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.mvp.model.entity.subject.SubjectProductResponse;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.Locale;

public class SubjectRelationGoodsHolder extends BaseHolder<SubjectProductResponse> {

  @BindView(R.id.goodsImageView) RadiuImageView goodsImageView;
  @BindView(R.id.tv_shop_own) ImageView tv_shop_own;
  @BindView(R.id.tv_product_new) ImageView tv_product_new;
  @BindView(R.id.tv_product_hot) ImageView tv_product_hot;
  @BindView(R.id.tv_product_name) AppCompatTextView tv_product_name;
  @BindView(R.id.actualPrice) AppCompatTextView actualPrice;
  @BindView(R.id.actualPriceTextView) AppCompatTextView actualPriceTextView;
  @BindView(R.id.actualFenTextView) AppCompatTextView actualFenTextView;
  @BindView(R.id.unitTextView) AppCompatTextView unitTextView;
  @BindView(R.id.tv_tips) AppCompatTextView tv_tips;
  @BindView(R.id.actualPriceLinearLayout) LinearLayout actualPriceLinearLayout;
  @BindView(R.id.img_ask_price) AppCompatImageView img_ask_price;
  /**
   * Fetched once per holder from the application component in the constructor, not on every bind.
   */
  private ImageLoader imageLoader;

  public SubjectRelationGoodsHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
    imageLoader = AppComponentHolder.getAppComponent().imageLoader();
  }

  @Override
  public void setData(SubjectProductResponse data, int position) {
    imageLoader.loadImage(itemView.getContext(), GlideImageConfig.builder()
            .url(data.productImg)
            .imageView(goodsImageView)
            .placeholder(R.mipmap.icon_default_product)
            .build());
    tv_product_name.setText(data.productName);
    unitTextView.setText(data.unit);
    // Only a shopType of 1 selects the self-shop badge; any other value, 0 included, shows the
    // supplier badge.
    tv_shop_own.setImageResource(data.shopType == 1 ? R.mipmap.de_selfshop : R.mipmap.de_supplier);
    tv_product_new.setVisibility(data.isNew ? View.VISIBLE : View.GONE);
    tv_product_hot.setVisibility(data.isRecommend ? View.VISIBLE : View.GONE);
    // Only a price strictly above zero shows the price row, so "0" or a negative value shows the
    // ask-price image instead. data.price must be numeric text, because the BigDecimal constructor
    // throws for null or non-numeric input.
    if (new BigDecimal(data.price).compareTo(new BigDecimal(0)) > 0) {
      // Locale.US keeps the decimal separator a dot whatever the device locale, and the split
      // below depends on that dot. For example, 25.8 is formatted as "25.80" before formatPrice
      // receives it.
      String fenStr = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(data.price)));
      actualPrice.setText("￥");
      // Splits at the first dot of the formatted text, so "25.80" becomes "25" and ".80". This
      // relies on formatPrice returning text that contains a dot.
      actualPriceTextView.setText(fenStr.substring(0, fenStr.indexOf(".")));
      actualFenTextView.setText(fenStr.substring(fenStr.indexOf(".")));
      unitTextView.setText(data.unit);
      img_ask_price.setVisibility(View.GONE);
      actualPriceLinearLayout.setVisibility(View.VISIBLE);
    } else {
      img_ask_price.setVisibility(View.VISIBLE);
      actualPriceLinearLayout.setVisibility(View.GONE);
    }

    // Tips show only when non-null and non-empty; otherwise the view is hidden so a reused row
    // drops earlier tips.
    if (TextUtils.isEmpty(data.tips)) {
      tv_tips.setVisibility(View.GONE);
    } else {
      tv_tips.setVisibility(View.VISIBLE);
      tv_tips.setText(data.tips);
    }
  }
}
