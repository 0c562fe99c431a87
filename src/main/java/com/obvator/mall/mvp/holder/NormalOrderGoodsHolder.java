/*
 * Fills one product row inside a shop's section of an order: name, specification, count, image,
 * price and a memo link. A null item leaves the row untouched. Tapping the memo text posts an
 * EditGoodsMemoEvent through the EventBus default instance, carrying the specification id and the
 * current memo. The editing happens in whatever subscribes to that event.
 */
package com.obvator.mall.mvp.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.mvp.model.entity.index.cart.Product;
import com.obvator.mall.mvp.model.event.EditGoodsMemoEvent;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

import java.util.Locale;

public class NormalOrderGoodsHolder extends BaseHolder<Product> {//商品

    @BindView(R.id.goodsImageView)
    AppCompatImageView goodsImageView;
    @BindView(R.id.goodsDescTextView)
    AppCompatTextView goodsDescTextView;
    @BindView(R.id.goodsSpcTextView)
    AppCompatTextView goodsSpcTextView;
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.goodsNumTextView)
    AppCompatTextView goodsNumTextView;
    @BindView(R.id.goodsmark)
    AppCompatTextView goodsmark;


    private ImageLoader imageLoader;//用于加载图片的管理类

    public NormalOrderGoodsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();//ImageLoader 初始化
    }

    @Override
    public void setData(Product data, int position) {
        // Returning early on null means the row keeps whatever the previous bind put in its views.
        if (data == null) {
            return;
        }

        goodsDescTextView.setText(data.productName);
        goodsSpcTextView.setText(data.productSpecification);
        // Shown as the multiplication sign followed by the count; for example, productCount 3
        // gives "×3".
        goodsNumTextView.setText("×" + data.productCount);

        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.imageView(goodsImageView);
        builder.url(data.productImg);//加载商品图片
        imageLoader.loadImage(getContext(), builder.build());

        // spcPrice is parsed with Double.valueOf and formatted with two decimals under Locale.US,
        // so the text has a '.' to split at. For example, "8.5" becomes "8.50" before formatPrice
        // and, if left as is, shows "8" and ".50".
        String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(data.spcPrice)));
        actualPrice.setText("￥");
        actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
        actualFenTextView.setText(price.substring(price.indexOf(".")));

        // An empty or null memo offers to write one; otherwise the link offers to view it.
        if (TextUtils.isEmpty(data.memo)) {
            goodsmark.setText("填写备注");
        } else {
            goodsmark.setText("查看备注");
        }

        goodsmark.setOnClickListener(v -> {
            EditGoodsMemoEvent editGoodsMemoEvent = new EditGoodsMemoEvent();
            editGoodsMemoEvent.productSpecificationsId = data.productSpecificationsId;//商品规格ID
            editGoodsMemoEvent.memo = data.memo;//商品备注信息
            EventBus.getDefault().post(editGoodsMemoEvent);
        });
    }
}
