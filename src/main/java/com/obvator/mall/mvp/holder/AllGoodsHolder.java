/*
 * Binds one product from a paged product list to a row. The row shows the image, name, shop name,
 * unit, a shop-type tag, the new and hot flags and optional tips. It also shows either the price
 * split into whole and fractional parts or, when the price is not above zero, an ask-price image.
 * The constructor binds the views and takes the shared ImageLoader once. setData sets these views
 * on each call and attaches a listener to the shop area that opens the shop page through Navigator
 * with this item's shopId.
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
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.Locale;

public class AllGoodsHolder extends BaseHolder<PageProductResponse> {

    private ImageLoader imageLoader;

    @BindView(R.id.goods_imageView)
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
    @BindView(R.id.actual_price_textView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actual_fen_textView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.unit_textView)
    AppCompatTextView unitTextView;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tv_shop_name;
    @BindView(R.id.tv_shop_in)
    AppCompatTextView tv_shop_in;
    @BindView(R.id.layout_shop_in)
    LinearLayout layout_shop_in;
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;
    @BindView(R.id.actual_price_linearLayout)
    LinearLayout actualPriceLinearLayout;
    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;

    public AllGoodsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(final PageProductResponse data, int position) {

        imageLoader.loadImage(itemView.getContext(), GlideImageConfig
                .builder()
                .url(data.productImg)
                .imageView(goodsImageView)
                .placeholder(R.mipmap.product_placeholder)
                .build());

        tv_product_name.setText(data.productName);
        tv_shop_name.setText(data.shopName);
        unitTextView.setText(data.unit);
        // shopType 1 selects R.mipmap.tag_self_operated; any other value, including 0, selects
        // tag_third_party.
        tv_shop_own.setImageResource(data.shopType == 1 ? R.mipmap.tag_self_operated : R.mipmap.tag_third_party);
        // GONE rather than INVISIBLE, so a hidden flag takes no space in the layout.
        tv_product_new.setVisibility(data.isNew ? View.VISIBLE : View.GONE);
        tv_product_hot.setVisibility(data.isRecommend ? View.VISIBLE : View.GONE);

        // new BigDecimal(double) compares the exact value with zero, so a price of 0 or any
        // negative price takes the else branch and shows the ask-price image in place of the
        // price.
        if(new BigDecimal(data.price).compareTo(new BigDecimal(0))>0){

            // Example: 8 formats as "8.00" and is shown as "8" and ".00". price must contain a '.'
            // for both substrings.
            String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f",data.price));
            // Locale.US in the format call keeps the separator a '.', which indexOf relies on;
            // with a locale that writes ',', indexOf returns -1 and substring throws.
            actualPrice.setText("￥");
            actualPriceTextView.setText(price.substring(0,price.indexOf(".")));
            actualFenTextView.setText(price.substring(price.indexOf(".")));//截取".*"格式
            unitTextView.setText(data.unit);// 单位

            // Both views are set in each branch, so the outcome depends only on this item and not
            // on what an earlier setData call left on the same holder.
            img_ask_price.setVisibility(View.GONE);
            actualPriceLinearLayout.setVisibility(View.VISIBLE);
        }else {
            img_ask_price.setVisibility(View.VISIBLE);
            actualPriceLinearLayout.setVisibility(View.GONE);
        }


        // TextUtils.isEmpty is true for null as well as "", so a missing tips value hides the
        // view.
        if (TextUtils.isEmpty(data.tips)) {
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(data.tips);
        }


        // The anonymous listener captures the final data parameter; setting it on each call
        // replaces the previous listener, so taps open the shop of the item bound last.
        layout_shop_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openShopDetail(getContext(), data.shopId);
            }
        });

    }
}
