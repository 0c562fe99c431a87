/*
 * Shows one trial product in a list row: image, name, shop, unit, badges, a price split into whole
 * and fractional parts, and a tap target that opens the product's shop. The constructor binds the
 * annotated views through ButterKnife, which fills them via AllTrialGoodsHolder_ViewBinding, and
 * takes the shared image loader from the app component. setData then writes a PageProductResponse
 * into those views each time the row is bound.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.Locale;

public class AllTrialGoodsHolder extends BaseHolder<PageProductResponse> {

  @BindView(R.id.iv_goods)
  RadiuImageView goodsImageView;
  @BindView(R.id.tv_shop_own)
  ImageView tv_shop_own;
  @BindView(R.id.tv_product_new)
  ImageView tv_product_new;
  @BindView(R.id.tv_product_hot)
  ImageView tv_product_hot;
  @BindView(R.id.tv_product_name)
  AppCompatTextView tv_product_name;
  @BindView(R.id.actual_price)
  AppCompatTextView actualPrice;
  @BindView(R.id.text_view_price)
  AppCompatTextView actualPriceTextView;
  @BindView(R.id.text_view_fen)
  AppCompatTextView actualFenTextView;
  @BindView(R.id.tv_unit)
  AppCompatTextView unitTextView;
  @BindView(R.id.tv_shop_name)
  AppCompatTextView tv_shop_name;
  @BindView(R.id.tv_shop_in)
  AppCompatTextView tv_shop_in;
  @BindView(R.id.layout_shop_in)
  LinearLayout layout_shop_in;

  private ImageLoader imageLoader;

  public AllTrialGoodsHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
  }

  @Override
  public void setData(PageProductResponse data, int position) {

    // Loads trialImg into the rounded image view and shows ic_goods_place until the image arrives.
    GlideImageConfig.Builder builder = GlideImageConfig.builder();
    builder.url(data.trialImg);
    builder.imageView(goodsImageView);
    builder.placeholder(R.mipmap.ic_goods_place);
    imageLoader.loadImage(itemView.getContext(), builder.build());

    tv_product_name.setText(data.productName);
    tv_shop_name.setText(data.shopName);
    unitTextView.setText(data.unit);
    //自营店铺标识
    tv_shop_own.setImageResource(data.shopType == 1 ? R.mipmap.shop_own : R.mipmap.shop_factroy);
    tv_product_new.setVisibility(data.isNew ? View.VISIBLE : View.GONE);
    tv_product_hot.setVisibility(data.isRecommend ? View.VISIBLE : View.GONE);

    // Locale.US keeps the decimal separator a dot, which the substring split below searches for.
    // The split is at the first dot, so a string "12.50" shows "12" in the integer view and ".50"
    // in the fraction view.
    String perPrice = String.format(Locale.US, "%.2f", data.trialPrice);
    perPrice = NumberFormatUtil.formatPrice(perPrice);
    actualPrice.setText("￥");
    actualPriceTextView.setText(perPrice.substring(0, perPrice.indexOf(".")));
    actualFenTextView.setText(perPrice.substring(perPrice.indexOf(".")));

    // The listener is set on every bind so that a reused row opens the shop of the item it
    // currently shows, not one captured earlier.
    layout_shop_in.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Navigator.openShopDetail(getContext(), data.shopId);
      }
    });

  }
}
