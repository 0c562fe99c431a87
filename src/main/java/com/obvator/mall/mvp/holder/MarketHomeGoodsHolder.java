/*
 * Fills one recycled product row from a ProductModel. The constructor binds the row's views with
 * ButterKnife and takes the image loader from the app component. setData then loads the product
 * image, sets the name and the new/recommended badges, and shows either a split price or an
 * ask-price icon. It ends with an optional tips line. Each branch sets visibility both ways,
 * because a reused row would otherwise keep the state left by its previous item.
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
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.Locale;

public class MarketHomeGoodsHolder extends BaseHolder<ProductModel> {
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

    // 营销价linearLayout
    @BindView(R.id.actualPriceLinearLayout)
    LinearLayout actualPriceLinearLayout;

    // 询价
    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;

    /**
     * Shared app-wide loader obtained once per holder, so setData does not look it up on every
     * bind.
     */
    private ImageLoader imageLoader;

    public MarketHomeGoodsHolder(View itemView) {
        super(itemView);
        // Binding must come before any setData call, since every view field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void setData(ProductModel data, int positon) {
        // The placeholder shows while the image loads, and covers the image left over from the
        // row's previous item.
        imageLoader.loadImage(getContext(),
                GlideImageConfig.builder().url(data.productImg).imageView(goodsImageView).placeholder(R.mipmap.default_pic).build());
        tv_product_name.setText(data.productName);
        tv_product_new.setVisibility(data.isNew ? View.VISIBLE : View.GONE);
        tv_product_hot.setVisibility(data.isRecommend ? View.VISIBLE : View.GONE);
        // A price of zero or below means no listed price, so the row shows the ask-price icon
        // instead of a number.
        if (new BigDecimal(data.price).compareTo(new BigDecimal(0)) > 0) {
            // The price is first fixed to two decimals in US locale, so the separator is always a
            // dot (for example 12.5 becomes "12.50"). The split below relies on the formatted text
            // still containing that dot, because indexOf returns -1 without it.
            String markPrice = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(data.price)));
            actualPrice.setText("￥");
            // Integer part goes in the large text: "12.50" gives "12".
            actualPriceTextView.setText(markPrice.substring(0, markPrice.indexOf(".")));
            // Fraction keeps its leading dot: "12.50" gives ".50".
            actualFenTextView.setText(markPrice.substring(markPrice.indexOf(".")));
            unitTextView.setText(data.unit);
            img_ask_price.setVisibility(View.GONE);
            actualPriceLinearLayout.setVisibility(View.VISIBLE);
        } else {
            img_ask_price.setVisibility(View.VISIBLE);
            actualPriceLinearLayout.setVisibility(View.GONE);
        }
        // 提示文本处理
        if (TextUtils.isEmpty(data.tips)) {
            // An empty or null tips value hides the line, so the row takes no space for it.
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(data.tips);
        }
    }
}
