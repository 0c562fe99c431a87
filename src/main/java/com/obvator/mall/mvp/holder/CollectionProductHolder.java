/*
 * Binds one collected product row in one of three display states. If isValue() is false, the row
 * shows an invalid notice with no tags and no price. A valid sold-out product shows a sold-out
 * notice and hides its tags. Any other product shows its tags and the normal name color. In both
 * valid states, a price above zero is split into integer and decimal texts, while zero or less
 * shows an ask-price image instead. The delete icon forwards the product id and row position to
 * the hosting CollectionProductActivity.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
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
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.ui.activity.CollectionProductActivity;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.Locale;

public class CollectionProductHolder extends BaseHolder<PageProductResponse> {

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
    @BindView(R.id.tv_value)
    AppCompatTextView tv_value;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.actualPriceLinearLayout)
    LinearLayout actualPriceLinearLayout;
    @BindView(R.id.lin_tag)
    LinearLayout lin_tag;
    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;

    public CollectionProductHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(PageProductResponse product, int position) {
        /**图片属性设置*/
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(product.productImg);
        builder.imageView(goodsImageView);
        builder.placeholder(R.mipmap.product_placeholder);
        imageLoader.loadImage(itemView.getContext(), builder.build());

        /**名称属性设置*/
        tv_product_name.setText(product.productName);

        // Every branch sets the name color, tv_value, the price layout and the ask-price
        // visibility again, because the row may be recycled from a product in another state.
        if (product.isValue()) {
            if(product.isSellOut()){
                // Tags are hidden in the sold-out state, so their images are not refreshed here;
                // the normal branch sets them again when the row is reused.
                lin_tag.setVisibility(View.GONE);

                tv_product_name.setTextColor(Color.parseColor("#C2C6C5"));
                tv_value.setText("该商品已售罄");
                tv_value.setVisibility(View.VISIBLE);

                // Only a price strictly above zero is shown as digits. For example, 0 or -1 falls
                // to the else branch and shows the inactive ask-price image.
                if(new BigDecimal(product.price).compareTo(new BigDecimal(0)) > 0){
                    // Formatting with Locale.US keeps "." as the decimal separator, which the
                    // indexOf split below depends on. For example, 12.5 becomes "12.50" before
                    // formatPrice.
                    String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(product.price)));
                    actualPrice.setText("￥");
                    actualPrice.setTextColor(Color.parseColor("#C2C6C5"));
                    // Splits at the first ".": a formatted "12.50" puts "12" in the large text and
                    // ".50", dot included, in the small text. A string without "." would make
                    // substring(0, -1) throw.
                    actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
                    actualPriceTextView.setTextColor(Color.parseColor("#C2C6C5"));
                    actualFenTextView.setText(price.substring(price.indexOf(".")));
                    actualFenTextView.setTextColor(Color.parseColor("#C2C6C5"));
                    unitTextView.setText(product.unit);

                    img_ask_price.setVisibility(View.GONE);
                    actualPriceLinearLayout.setVisibility(View.VISIBLE);
                }else{
                    actualPriceLinearLayout.setVisibility(View.INVISIBLE);
                    img_ask_price.setVisibility(View.VISIBLE);
                    img_ask_price.setImageResource(R.mipmap.ask_price_inactive);
                }

            }else{
                lin_tag.setVisibility(View.VISIBLE);
                // shopType 1 selects the self-operated tag; any other value, including 0, selects
                // the third-party tag.
                tv_shop_own.setImageResource(product.shopType == 1 ? R.mipmap.tag_self_operated : R.mipmap.tag_third_party);
                // The new and recommended badges are set in both directions so a reused row does
                // not keep a badge from a previous product.
                tv_product_new.setVisibility(product.isNew ? View.VISIBLE : View.GONE);
                tv_product_hot.setVisibility(product.isRecommend ? View.VISIBLE : View.GONE);

                tv_product_name.setTextColor(Color.parseColor("#3C3E40"));
                // The notice is cleared and hidden because a recycled row may still hold the
                // sold-out or invalid text.
                tv_value.setText("");
                tv_value.setVisibility(View.GONE);

                if(new BigDecimal(product.price).compareTo(new BigDecimal(0)) > 0){
                    String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(product.price)));
                    actualPrice.setText("￥");
                    actualPrice.setTextColor(Color.parseColor("#D2000F"));
                    actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
                    actualPriceTextView.setTextColor(Color.parseColor("#D2000F"));
                    actualFenTextView.setText(price.substring(price.indexOf(".")));
                    actualFenTextView.setTextColor(Color.parseColor("#D2000F"));
                    unitTextView.setText(product.unit);

                    img_ask_price.setVisibility(View.GONE);
                    actualPriceLinearLayout.setVisibility(View.VISIBLE);
                }else{
                    actualPriceLinearLayout.setVisibility(View.INVISIBLE);
                    img_ask_price.setVisibility(View.VISIBLE);
                    // Unlike the sold-out case, a purchasable product without a positive price
                    // gets the active ask-price image.
                    img_ask_price.setImageResource(R.mipmap.ask_price_active);

                }

            }

        } else {
            // An invalid product shows neither tags nor price. The price texts keep their old
            // values but stay hidden under the INVISIBLE layout, which still keeps its space in
            // the row.
            lin_tag.setVisibility(View.GONE);

            tv_product_name.setTextColor(Color.parseColor("#C2C6C5"));
            tv_value.setText("该商品已失效");
            tv_value.setVisibility(View.VISIBLE);

            img_ask_price.setVisibility(View.GONE);
            actualPriceLinearLayout.setVisibility(View.INVISIBLE);
        }

        /**删除*/
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CollectionProductActivity)getContext()).requestProductInfo(product.id, position);
            }
        });
    }
}
