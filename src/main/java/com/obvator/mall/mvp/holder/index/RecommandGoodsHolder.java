/*
 * Binds one ProductModel to a product card: image, name, unit, shop-type badge, new and hot flags,
 * either a split price or an ask-price image, and an optional tip line. The constructor binds the
 * annotated views through ButterKnife and then fetches the shared image loader; setData then fills
 * every bound view for the given item, so it must only run after construction. Each conditional
 * sets visibility in both directions, so the result never depends on what an earlier setData call
 * left behind.
 */
package com.obvator.mall.mvp.holder.index;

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
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.Locale;

public  class RecommandGoodsHolder extends BaseHolder<ProductModel> {
    /**
     * Shared image loader from the app component, fetched once in the constructor.
     */
    private ImageLoader imageLoader;
    @BindView(R.id.goodsImageView)
    RadiuImageView goodsImageView;
    @BindView(R.id.tv_shop_own)
    ImageView tv_shop_own;
    @BindView(R.id.tv_product_new)
    ImageView tv_product_new;
    @BindView(R.id.tv_product_hot)
    ImageView tv_product_hot;
    @BindView(R.id.tv_product_name)
    AppCompatTextView tv_product_name;
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.unitTextView)
    AppCompatTextView unitTextView;
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;
    @BindView(R.id.actualPriceLinearLayout)
    LinearLayout actualPriceLinearLayout;
    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;

    public RecommandGoodsHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView; setData dereferences all of them, so this has
        // to happen before any data is bound.
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(ProductModel data, int position) {
        // The placeholder shows while loading; no error image is set here, unlike the banner
        // holders.
        imageLoader.loadImage(itemView.getContext(),
                GlideImageConfig.builder()
                        .url(data.productImg)
                        .imageView(goodsImageView)
                        .placeholder(R.mipmap.product_placeholder)
                        .build());
        tv_product_name.setText(data.productName);
        unitTextView.setText(data.unit);
        // badge image depends on the shop type
        tv_shop_own.setImageResource(data.shopType == 1 ? R.mipmap.tag_self_operated : R.mipmap.tag_third_party);
        // The new and recommended flags each switch their badge between VISIBLE and GONE, and GONE
        // also frees the badge's space.
        tv_product_new.setVisibility(data.isNew ? View.VISIBLE : View.GONE);
        tv_product_hot.setVisibility(data.isRecommend ? View.VISIBLE : View.GONE);
        // Parses price as a decimal string; only a value strictly above zero shows a number, while
        // zero or a negative value shows the ask-price image. A null or non-numeric price throws
        // here.
        if (new BigDecimal(data.price).compareTo(new BigDecimal(0)) > 0) {
            // Rounds to two decimals with Locale.US so the separator is a dot, e.g. "12.5" becomes
            // "12.50".
            String priceString = String.format(Locale.US, "%.2f", Double.valueOf(data.price));
            // The next two lines split on the first dot, so the formatted text must still contain
            // one.
            priceString = NumberFormatUtil.formatPrice(priceString);
            actualPrice.setText("￥");
            // The integer part goes in the large text view, e.g. "12.50" gives "12".
            actualPriceTextView.setText(priceString.substring(0, priceString.indexOf(".")));
            // The fraction keeps its leading dot, e.g. "12.50" gives ".50".
            actualFenTextView.setText(priceString.substring(priceString.indexOf(".")));
            unitTextView.setText(data.unit);
            // Priced items hide the ask-price image and show the price row; the else branch does
            // the reverse.
            img_ask_price.setVisibility(View.GONE);
            actualPriceLinearLayout.setVisibility(View.VISIBLE);
        } else {
            img_ask_price.setVisibility(View.VISIBLE);
            actualPriceLinearLayout.setVisibility(View.GONE);
        }
        // A null or empty tip hides the tip view; otherwise the view is shown with the text.
        if (TextUtils.isEmpty(data.tips)) {
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(data.tips);
        }
    }

}
