/*
 * Fills one product row of an order list from an OrderProductResponse: name, specification, count,
 * image, and a price split into whole and fractional parts, and makes the row open that product's
 * detail screen when tapped. ButterKnife fills the view fields in the constructor, and the image
 * loader is fetched once from the app component and reused for every item.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.BaseHolder;

public class UserTrialOrderGoodsHolder extends BaseHolder<OrderProductResponse> {

    @BindView(R.id.goodsImageView)
    AppCompatImageView goodsImageView;
    @BindView(R.id.goodsDescTextView)
    AppCompatTextView goodsDescTextView;
    @BindView(R.id.goodsSpcTextView)
    AppCompatTextView goodsSpcTextView;
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.goodsNumTextView)
    AppCompatTextView goodsNumTextView;
    @BindView(R.id.goodsmark)
    AppCompatTextView goodsmark;
    @BindView(R.id.layout_good)
    LinearLayout layout_good;
    private ImageLoader imageLoader;

    public UserTrialOrderGoodsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void setData(OrderProductResponse product, int position) {
        // A null item returns before touching any view, so the row keeps whatever the previous
        // item put there.
        if (product == null) {
            return;
        }
        // The mark label is hidden on every non-null bind.
        goodsmark.setVisibility(View.GONE);
        goodsDescTextView.setText(product.productName);
        goodsSpcTextView.setText(product.specification);
        // The count follows a multiplication sign, so a count of 3 shows as ×3.
        goodsNumTextView.setText("×" + product.productCount);

        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .imageView(goodsImageView)
                .url(product.productImg)
                .build());

        // 价格
        actualPrice.setText("￥");
        // The price is split at its first '.': "12.50" shows "12" here and ".50" in the fen view,
        // after the "￥" sign. A price with no '.', such as "12", shows "12" and ".00".
        if (product.price.indexOf(".") < 0) {
            actualPriceTextView.setText(product.price);
            actualFenTextView.setText(".00");
        } else {
            // Only the first '.' splits the text: ".5" leaves the whole part empty, and "12.5"
            // shows ".5" with no padding to two digits.
            actualPriceTextView.setText(product.price.substring(0, product.price.indexOf(".")));
            actualFenTextView.setText(product.price.substring(product.price.indexOf(".")));
        }

        // A new listener replaces the old one on each bind, so a recycled row opens the product it
        // now shows; the anonymous class can read product because the parameter is never
        // reassigned.
        layout_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openProductDetail(getContext(), product.productId, true);
            }
        });

    }

}
