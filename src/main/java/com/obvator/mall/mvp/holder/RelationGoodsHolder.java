/*
 * Fills one related-product list row from a RelationProductResponse. The constructor binds the
 * row's views through ButterKnife and fetches the app-wide image loader. setData then loads the
 * product image, sets name, unit and badges, and picks between a split yuan/fen price display and
 * an ask-price icon. Each visibility is set in both branches, so a reused row never keeps a badge,
 * price or tip from the product it showed before.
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
import com.obvator.mall.mvp.model.entity.product.RelationProductResponse;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.Locale;

public class RelationGoodsHolder extends BaseHolder<RelationProductResponse> {

    /**
     * Taken from the app component once per holder in the constructor and reused for every bind.
     */
    private ImageLoader imageLoader;
    @BindView(R.id.iv_goods_image)
    RadiuImageView goodsImageView;//商品图片
    @BindView(R.id.iv_shop_own)
    ImageView tv_shop_own;//自营
    @BindView(R.id.tv_product_new)
    ImageView tv_product_new;//新品
    @BindView(R.id.tv_product_hot)
    ImageView tv_product_hot;//热销
    @BindView(R.id.tv_product_name)
    AppCompatTextView tv_product_name;//商品名称
    @BindView(R.id.tv_actual_price)
    AppCompatTextView actualPrice;//人民币符号

    @BindView(R.id.tv_actual_price_one)
    AppCompatTextView actualPriceTextView;//价格元

    @BindView(R.id.tv_actual_fen)
    AppCompatTextView actualFenTextView;//价格分

    @BindView(R.id.tv_unit_price)
    AppCompatTextView unitTextView;//规格

    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;

    @BindView(R.id.line_actual_price)
    LinearLayout actualPriceLinearLayout;

    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;


    public RelationGoodsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(RelationProductResponse data, int position) {


        // The placeholder shows until the loader has fetched productImg into goodsImageView.
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(data.productImg);
        builder.imageView(goodsImageView);
        builder.placeholder(R.mipmap.zhanweitu_bg3x);
        imageLoader.loadImage(itemView.getContext(), builder.build());
        tv_product_name.setText(data.productName);
        unitTextView.setText(data.unit);
        // shopType 1 selects the ziying badge; any other value, including 0, gets the yingyong
        // badge.
        tv_shop_own.setImageResource(data.shopType == 1 ? R.mipmap.ziying : R.mipmap.yingyong);
        tv_product_new.setVisibility(data.isNew ? View.VISIBLE : View.GONE);
        tv_product_hot.setVisibility(data.isRecommend ? View.VISIBLE : View.GONE);


        // Only a price above zero is shown; zero or negative falls to the ask-price branch, so a
        // price of 0 shows the ask-price icon and hides the whole price row.
        if (new BigDecimal(data.price).compareTo(new BigDecimal(0)) > 0) {
            // Locale.US keeps the decimal separator a dot whatever the device language, which the
            // split below depends on; %.2f rounds or pads to two decimals, so 12.5 becomes 12.50
            // before formatPrice sees it.
            String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(data.price)));
            actualPrice.setText("￥");
            // The text is split at its first dot: if the formatted text is 12.50, the yuan view
            // gets 12 and the fen view gets .50 with the dot kept.
            actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
            actualFenTextView.setText(price.substring(price.indexOf(".")));
            unitTextView.setText(data.unit);

            //价格显示，询价隐藏
            img_ask_price.setVisibility(View.GONE);
            actualPriceLinearLayout.setVisibility(View.VISIBLE);
        } else {
            //询价 显示，价格隐藏
            img_ask_price.setVisibility(View.VISIBLE);
            actualPriceLinearLayout.setVisibility(View.GONE);
        }


        // Null or empty tips hide the view, so a reused row does not show the previous product's
        // tip.
        if (TextUtils.isEmpty(data.tips)) {
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(data.tips);
        }


    }
}
