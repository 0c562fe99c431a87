/*
 * Renders one PageProductResponse as a product card: image, name, unit, shop-type tag, new and hot
 * badges, either a split price or an ask-price image, and optional tips. The constructor binds the
 * views through Butter Knife and takes the ImageLoader from the app component. setData then sets
 * every view, or shows or hides each optional one, so a recycled card keeps nothing of its earlier
 * item on screen.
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

public class LikeGoodsHolder extends BaseHolder<PageProductResponse> {

    @BindView(R.id.goodsImageView)
    RadiuImageView goodsImageView;
    @BindView(R.id.tv_shop_own)
    ImageView tv_shop_own;//店铺自营图片
    @BindView(R.id.tv_product_new)
    ImageView tv_product_new;//商品新品
    @BindView(R.id.tv_product_hot)
    ImageView tv_product_hot;//商品热卖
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

    /**
     * Obtained once per holder from AppComponentHolder and reused for each bind.
     */
    private ImageLoader imageLoader;

    public LikeGoodsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void setData(PageProductResponse data, int position) {
        // The image request targets goodsImageView, with product_placeholder as its placeholder
        // and the item view's context for loading.
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(data.productImg);
        builder.imageView(goodsImageView);
        builder.placeholder(R.mipmap.product_placeholder);
        imageLoader.loadImage(itemView.getContext(), builder.build());
        tv_product_name.setText(data.productName);
        unitTextView.setText(data.unit);
        // shopType 1 picks tag_self_operated. Any other value, including 0, picks tag_third_party.
        tv_shop_own.setImageResource(data.shopType == 1 ? R.mipmap.tag_self_operated : R.mipmap.tag_third_party);
        tv_product_new.setVisibility(data.isNew ? View.VISIBLE : View.GONE);
        tv_product_hot.setVisibility(data.isRecommend ? View.VISIBLE : View.GONE);

        // The BigDecimal comparison lets only strictly positive prices into the price block. Zero
        // or negative prices show img_ask_price instead.
        if (new BigDecimal(data.price).compareTo(new BigDecimal(0)) > 0) {
            String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", data.price));
            actualPrice.setText("\uffe5");
            // The formatted price is split at its first '.'. For "12.50", actualPriceTextView gets
            // "12" and actualFenTextView gets ".50", dot included.
            actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
            actualFenTextView.setText(price.substring(price.indexOf(".")));
            unitTextView.setText(data.unit);
            img_ask_price.setVisibility(View.GONE);
            actualPriceLinearLayout.setVisibility(View.VISIBLE);
        } else {
            img_ask_price.setVisibility(View.VISIBLE);
            actualPriceLinearLayout.setVisibility(View.GONE);
        }

        // Null or empty tips hide tv_tips; otherwise it is shown with the text.
        if (TextUtils.isEmpty(data.tips)) {
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(data.tips);
        }
    }
}
