/*
 * Fills a product card from a ProductModel: image, name, a shop badge, new and hot markers, an
 * optional tip line, and either a split price or an ask-price image. The image loader comes from
 * the app component in the constructor. Each setData call sets the image, texts and visibilities
 * afresh, so a reused card shows only the new product's state.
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
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 新品
 */
public class NewGoodsHolder extends BaseHolder<ProductModel> {

    private ImageLoader imageLoader;


    @BindView(R.id.img_book)
    RadiuImageView goodsImageView;

    @BindView(R.id.tv_shop_own)
    ImageView tv_shop_own;

    @BindView(R.id.tv_product_new)
    ImageView tv_product_new;

    @BindView(R.id.tv_product_hot)
    ImageView tv_product_hot;

    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;

    @BindView(R.id.tv_product_name)
    AppCompatTextView tv_product_name;

    @BindView(R.id.book_actual_price)
    AppCompatTextView actualPrice;
    @BindView(R.id.book_actual_price_text)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.book_actual_price_mont)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.book_unit)
    AppCompatTextView unitTextView;
    @BindView(R.id.ly_price)
    LinearLayout actualPriceLinearLayout;
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;

    public NewGoodsHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(ProductModel data, int position) {
        imageLoader.loadImage(itemView.getContext(), GlideImageConfig
                .builder()
                .url(data.productImg)
                .imageView(goodsImageView)
                .placeholder(R.mipmap.core_pic_default)
                .build());
        tv_product_name.setText(data.productName);
        // shopType 1 picks the index_icon_zj badge; any other value picks index_icon_tb.
        tv_shop_own.setImageResource(data.shopType == 1 ? R.mipmap.index_icon_zj : R.mipmap.index_icon_tb);
        tv_product_new.setVisibility(data.isNew ? View.VISIBLE : View.GONE);
        tv_product_hot.setVisibility(data.isRecommend ? View.VISIBLE : View.GONE);
        // A price above zero shows the price block and hides the ask-price image; zero or below
        // does the reverse.
        if (new BigDecimal(data.price).compareTo(new BigDecimal(0)) > 0) {
            // The price is first fixed to two decimals with Locale.US so the separator is a dot,
            // then passed to NumberFormatUtil.formatPrice; e.g. 1234.5 becomes "1234.50" before
            // formatting.
            String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(data.price)));
            actualPrice.setText("￥");
            // Splits at the first dot, so "12.50" gives "12" here and ".50" below; the formatted
            // text must contain a dot, or indexOf returns -1 and substring throws.
            actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
            actualFenTextView.setText(price.substring(price.indexOf(".")));
            unitTextView.setText(data.unit);
            img_ask_price.setVisibility(View.GONE);
            actualPriceLinearLayout.setVisibility(View.VISIBLE);
        } else {
            img_ask_price.setVisibility(View.VISIBLE);
            actualPriceLinearLayout.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so both hide the tip line.
        if (TextUtils.isEmpty(data.tips)) {
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(data.tips);
        }
    }
}
