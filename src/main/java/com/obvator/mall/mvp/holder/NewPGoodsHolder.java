/*
 * Fills one product card from a PageProductResponse: image, name, tags, shop name, price or an
 * ask-price image, tips, and a tap target that opens the shop. The constructor binds views with
 * ButterKnife and fetches the shared ImageLoader. setData runs on each bind. The price row, the
 * ask-price image and the tips view get their visibility set in both branches, so a recycled card
 * does not keep them from a previous product.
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
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.Locale;

public class NewPGoodsHolder extends BaseHolder<PageProductResponse> {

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
    AppCompatTextView actualPriceTextView;//实际售价整数
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;//实际售价小数
    @BindView(R.id.unitTextView)
    AppCompatTextView unitTextView;
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;

    @BindView(R.id.actualPriceLinearLayout)
    LinearLayout actualPriceLinearLayout;//价格

    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;

    @BindView(R.id.tv_shop_name)
    AppCompatTextView tv_shop_name;
    @BindView(R.id.tv_shop_in)
    AppCompatTextView tv_shop_in;//进店

    @BindView(R.id.layout_shop_in)
    LinearLayout layout_shop_in;//进店

    private ImageLoader imageLoader;//用于加载图片的管理类

    public NewPGoodsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();//ImageLoader 初始化
    }

    @Override
    public void setData(PageProductResponse data, int position) {
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(data.productImg);
        builder.imageView(goodsImageView);
        builder.placeholder(R.mipmap.product_placeholder);
        imageLoader.loadImage(itemView.getContext(), builder.build());//加载商品图片

        tv_product_name.setText(data.productName);

        // shopType 1 picks the self-operated tag; any other value picks the third-party tag.
        tv_shop_own.setImageResource(data.shopType == 1 ? R.mipmap.tag_self_operated : R.mipmap.tag_third_party);
        tv_product_new.setVisibility(data.isNew ? View.VISIBLE : View.GONE);
        tv_product_hot.setVisibility(data.isRecommend ? View.VISIBLE : View.GONE);

        tv_shop_name.setText(data.shopName);

        // Price is compared as a BigDecimal, so a string such as "0.00" counts as zero and shows
        // the ask-price image instead of a price row.
        if (new BigDecimal(data.price).compareTo(new BigDecimal(0)) > 0) {
            // Locale.US makes %.2f write '.' as the decimal separator in every device locale, and
            // the split below depends on that. For example, if formatPrice leaves "1234.50" as it
            // is, the integer view gets "1234" and the fraction view gets ".50", decimal point
            // included.
            String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(data.price)));
            actualPrice.setText("￥");
            actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
            actualFenTextView.setText(price.substring(price.indexOf(".")));
            unitTextView.setText(data.unit);

            img_ask_price.setVisibility(View.GONE);
            actualPriceLinearLayout.setVisibility(View.VISIBLE);
        } else {
            img_ask_price.setVisibility(View.VISIBLE);
            actualPriceLinearLayout.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so both hide the tips view.
        if (TextUtils.isEmpty(data.tips)) {
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(data.tips);
        }

        // The listener is replaced on each bind and captures this bind's data, so a tap opens the
        // shop of the product currently shown.
        layout_shop_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openShopDetail(getContext(), data.shopId);
            }
        });
    }
}
