/*
 * Binds one product from a paged product list to a row. The row shows the image, name, unit, the
 * new and hot flags and optional tips. It also shows either the price split into whole and
 * fractional parts or an ask-price image. setData follows the same steps as AllGoodsHolder's, but
 * sets no shop name or shop-type tag and attaches no click listener. The constructor binds the
 * views and takes the shared ImageLoader once.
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
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.Locale;

public class AllShopGoodsHolder extends BaseHolder<PageProductResponse> {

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
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;
    @BindView(R.id.actual_price_linearLayout)
    LinearLayout actualPriceLinearLayout;
    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;


    public AllShopGoodsHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind must run before setData, which reads the bound fields with no null
        // checks.
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(final PageProductResponse data, int position) {
        // itemView.getContext() is the context of the row view passed to the constructor.
        imageLoader.loadImage(itemView.getContext(), GlideImageConfig
                .builder()
                .url(data.productImg)
                .imageView(goodsImageView)
                .placeholder(R.mipmap.product_placeholder)
                .build());

        tv_product_name.setText(data.productName);
        unitTextView.setText(data.unit);
        // GONE removes a hidden flag from the layout instead of leaving blank space.
        tv_product_new.setVisibility(data.isNew ? View.VISIBLE : View.GONE);
        tv_product_hot.setVisibility(data.isRecommend ? View.VISIBLE : View.GONE);


        // The exact binary value of price is compared with zero, so 0 and negative prices show the
        // ask-price image and only a price above zero reaches the formatting below.
        if(new BigDecimal(data.price).compareTo(new BigDecimal(0))>0){

            // Example: 3.456 formats as "3.46" and is shown as "3" and ".46". price must contain a
            // '.' or substring throws.
            String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f",data.price));
            // Locale.US in the format call keeps the separator a '.', which both indexOf calls
            // below need.
            actualPrice.setText("￥");
            actualPriceTextView.setText(price.substring(0,price.indexOf(".")));
            actualFenTextView.setText(price.substring(price.indexOf(".")));//截取".*"格式
            unitTextView.setText(data.unit);// 单位

            // Both views are set in each branch, so an earlier setData call on the same holder
            // cannot leave the wrong one showing.
            img_ask_price.setVisibility(View.GONE);
            actualPriceLinearLayout.setVisibility(View.VISIBLE);
        }else {
            img_ask_price.setVisibility(View.VISIBLE);
            actualPriceLinearLayout.setVisibility(View.GONE);
        }


        // TextUtils.isEmpty treats null like "", so a missing tips value hides the view.
        if (TextUtils.isEmpty(data.tips)) {
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(data.tips);
        }
    }
}
