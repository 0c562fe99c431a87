/*
 * Fills one row of a date-grouped list of viewed products and wires its two delete actions. The
 * constructor keeps the adapter's item list, because setData compares each item with the one
 * before it to decide whether to show a date header. A row is shown in one of three states:
 * invalid, sold out or in stock. Each state sets its own colours, badges, status text and price
 * area, since rows are recycled. The click handlers pass the product and its position back to the
 * hosting activity, so this holder must live inside that activity.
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
import com.obvator.mall.mvp.model.entity.product.ProductViewResponse;
import com.obvator.mall.mvp.ui.activity.MinePointActivity;
import com.obvator.mall.widget.RadiuImageView;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class MinePointHolder extends BaseHolder<ProductViewResponse> {

    @BindView(R.id.tv_value)
    AppCompatTextView tv_value;

    @BindView(R.id.lin_tag)
    LinearLayout lin_tag;

    @BindView(R.id.actualPriceLinearLayout)
    LinearLayout actualPriceLinearLayout;

    @BindView(R.id.layout_date)
    LinearLayout layout_date;

    @BindView(R.id.tv_date)
    AppCompatTextView tv_date;

    @BindView(R.id.tv_date_del)
    AppCompatTextView tv_date_del;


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
    @BindView(R.id.img_delete)
    ImageView img_delete;

    // 询价
    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;

    private ImageLoader imageLoader;
    /**
     * Must be the same list, in the same order, that the adapter binds from. Otherwise position -
     * 1 compares this item with the wrong neighbour.
     */
    private List<ProductViewResponse> viewedProducts;

    public MinePointHolder(View itemView, List<ProductViewResponse> viewedProducts) {
        super(itemView);
        this.viewedProducts = viewedProducts;
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void setData(ProductViewResponse product, int position) {
        // The first row always opens a date group.
        if (position == 0) {
            layout_date.setVisibility(View.VISIBLE);
        } else {
            // A header shows only when the view time differs from the previous item's. For times
            // A, A, B the headers appear on rows 0 and 2. A null time on this item would throw
            // here.
            if (product.getLastViewTime().equals(viewedProducts.get(position - 1).getLastViewTime())) {
                layout_date.setVisibility(View.GONE);
            } else {
                layout_date.setVisibility(View.VISIBLE);
            }
        }
        // The date text is set even when the header is hidden, so it is ready if the row is later
        // reused for a group start.
        tv_date.setText(product.getLastViewTime());


        imageLoader.loadImage(itemView.getContext(),
                GlideImageConfig.builder().url(product.productImg).imageView(goodsImageView).placeholder(R.mipmap.default_pic).build());
        tv_product_name.setText(product.productName);

        // Invalid items skip pricing entirely. Valid items split on sold-out, then on whether a
        // positive price exists.
        if (product.isValue()) {
            // 有效
            if (product.isSellOut()) {
                // 售罄，灰色价格，隐藏标签
                lin_tag.setVisibility(View.GONE);
                tv_product_name.setTextColor(Color.parseColor("#C2C6C5"));
                tv_value.setText("该商品已售罄");
                tv_value.setVisibility(View.VISIBLE);
                // Sold-out rows still show a positive price, but greyed out in the same colour as
                // the name.
                if (new BigDecimal(product.price).compareTo(new BigDecimal(0)) > 0) {
                    // Same two-decimal, US-locale formatting as the home list, so the split at the
                    // dot works: 8 becomes "8.00", shown as "8" and ".00".
                    String markPrice = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(product.price)));
                    actualPrice.setText("￥");
                    actualPrice.setTextColor(Color.parseColor("#C2C6C5"));
                    actualPriceTextView.setText(markPrice.substring(0, markPrice.indexOf(".")));
                    actualPriceTextView.setTextColor(Color.parseColor("#C2C6C5"));
                    actualFenTextView.setText(markPrice.substring(markPrice.indexOf(".")));
                    actualFenTextView.setTextColor(Color.parseColor("#C2C6C5"));
                    unitTextView.setText(product.unit);
                    img_ask_price.setVisibility(View.GONE);
                    actualPriceLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the price area's space, so the ask-price icon does not shift
                    // the row layout.
                    actualPriceLinearLayout.setVisibility(View.INVISIBLE);
                    img_ask_price.setVisibility(View.VISIBLE);
                    // Sold-out rows use the alternate ask-price icon. The in-stock branch uses the
                    // other one.
                    img_ask_price.setImageResource(R.mipmap.icon_have_ask_price_0);
                }
            } else {
                // 有货，红色价格，显示标签
                lin_tag.setVisibility(View.VISIBLE);
                // A shopType of 1 picks the first shop icon. Any other value, including 0, picks
                // the second.
                tv_shop_own.setImageResource(product.shopType == 1 ? R.mipmap.icon_1_shop_0 : R.mipmap.icon_1_shop);
                tv_product_new.setVisibility(product.isNew ? View.VISIBLE : View.GONE);
                tv_product_hot.setVisibility(product.isRecommend ? View.VISIBLE : View.GONE);
                tv_product_name.setTextColor(Color.parseColor("#3C3E40"));
                // The sold-out or invalid text from a previous item is cleared as well as hidden.
                tv_value.setText("");
                tv_value.setVisibility(View.GONE);
                if (new BigDecimal(product.price).compareTo(new BigDecimal(0)) > 0) {
                    String markPrice = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(product.price)));
                    actualPrice.setText("￥");
                    // In-stock prices are drawn in the red colour. Each text view is recoloured
                    // because a reused row may still carry the grey.
                    actualPrice.setTextColor(Color.parseColor("#D2000F"));
                    actualPriceTextView.setText(markPrice.substring(0, markPrice.indexOf(".")));
                    actualPriceTextView.setTextColor(Color.parseColor("#D2000F"));
                    actualFenTextView.setText(markPrice.substring(markPrice.indexOf(".")));
                    actualFenTextView.setTextColor(Color.parseColor("#D2000F"));
                    unitTextView.setText(product.unit);
                    img_ask_price.setVisibility(View.GONE);
                    actualPriceLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    actualPriceLinearLayout.setVisibility(View.INVISIBLE);
                    img_ask_price.setVisibility(View.VISIBLE);
                    img_ask_price.setImageResource(R.mipmap.icon_have_ask_price);
                }
            }
        } else {
            // 失效
            lin_tag.setVisibility(View.GONE);
            // Invalid rows hide the tags, the price and the ask icon, and keep only a grey name
            // with the status text.
            tv_product_name.setTextColor(Color.parseColor("#C2C6C5"));
            tv_value.setText("该商品已失效");
            tv_value.setVisibility(View.VISIBLE);
            img_ask_price.setVisibility(View.GONE);
            actualPriceLinearLayout.setVisibility(View.INVISIBLE);
        }

        // 删除1条
        img_delete.setOnClickListener(new View.OnClickListener() {
            // The listener captures this bind's product and position. The context must be a
            // MinePointActivity, or the cast throws when the button is tapped.
            @Override
            public void onClick(View v) {
                ((MinePointActivity) getContext()).deleteViewsByDate(product.id, position);
            }
        });

        // 按日期全部删除
        tv_date_del.setOnClickListener(new View.OnClickListener() {
            // Removes a whole date group, keyed by product.viewDate, while the header grouping
            // above compares getLastViewTime.
            @Override
            public void onClick(View v) {
                ((MinePointActivity) getContext()).removeViewsByDate(product.viewDate, position);
            }
        });

    }
}
