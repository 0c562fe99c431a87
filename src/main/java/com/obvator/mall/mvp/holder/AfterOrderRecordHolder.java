/*
 * Binds one after-sales application record to a list row. It fills the shop name, product name,
 * specification, count and image, shows the price split into a whole part and a fractional part,
 * and sets a status tag whose text and colour follow data.status. The constructor wires the views
 * through ButterKnife and takes the shared ImageLoader once. setData then fills every view and
 * installs three click listeners that open the shop, the after-sales detail and the product page
 * through Navigator, each capturing the data passed to that call.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Locale;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.order.AftersalesApplyResponse;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.widget.list.BaseHolder;

public class AfterOrderRecordHolder extends BaseHolder<AftersalesApplyResponse> {
    private ImageLoader imageLoader;
    @BindView(R.id.shop_textView)
    AppCompatTextView shopTextView;
    @BindView(R.id.tag_textView)
    AppCompatTextView tagTextView;
    @BindView(R.id.goods_imageView)
    AppCompatImageView goodsImageView;
    @BindView(R.id.goods_desc_textView)
    AppCompatTextView goodsDescTextView;
    @BindView(R.id.goods_spc_textView)
    AppCompatTextView goodsSpcTextView;
    @BindView(R.id.goods_num_textView)
    AppCompatTextView goodsNumTextView;
    @BindView(R.id.layout_trial_order)
    LinearLayout layout_trial_order;
    @BindView(R.id.actual_price)
    AppCompatTextView actualPrice;
    @BindView(R.id.actual_fen_textView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.actual_price_textView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.btn_detail)
    AppCompatButton btn_detail;
    public AfterOrderRecordHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind runs AfterOrderRecordHolder_ViewBinding, which fills every @BindView
        // field, so it has to come before setData reads them.
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(AftersalesApplyResponse data, int position) {
        shopTextView.setText(data.shopName);
        goodsDescTextView.setText(data.productName);
        goodsSpcTextView.setText(data.specification);
        // A productCount of 3 shows as "×3".
        goodsNumTextView.setText("×" + data.productCount);


        // Loads data.productImg into the product image; no placeholder is given here, unlike the
        // other image-loading holders in this package.
        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .imageView(goodsImageView)
                .url(data.productImg)
                .build());

        // Rounds to two decimals before formatting, e.g. 12.5 becomes "12.50". The substrings
        // below split at the first '.', giving "12" and ".50", so a non-empty price must contain a
        // '.' or substring throws.
        String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f",data.specificationPrice));
        actualPrice.setText("￥");
        // Locale.US in the format call keeps the decimal separator a '.', which the indexOf calls
        // below look for; a locale that writes ',' would make indexOf return -1. An empty
        // formatted price falls back to "0" and ".00".
        if(TextUtils.isEmpty(price)){
            actualPriceTextView.setText("0");
            actualFenTextView.setText(".00");
        }else {
            actualPriceTextView.setText(price.substring(0,price.indexOf(".")));
            actualFenTextView.setText(price.substring(price.indexOf(".")));//截取".*"格式
        }


        // -1 shows 已拒绝 (rejected); 0 and 3 both show 进行中 (in progress) in the same colour; 1 shows
        // 已完成 (completed); 2 shows 已取消 (cancelled) in the colour used for -1. Any other status
        // matches no case and leaves the tag's text and colour as an earlier call set them.
        switch (data.status) {
            case -1:
                tagTextView.setText("已拒绝");
                tagTextView.setTextColor(Color.parseColor("#C2C6C5"));
                break;
            case 0:
                tagTextView.setText("进行中");
                tagTextView.setTextColor(Color.parseColor("#D2000F"));
                break;
            case 1:
                tagTextView.setText("已完成");
                tagTextView.setTextColor(Color.parseColor("#3C3E40"));
                break;
            case 2:
                tagTextView.setText("已取消");
                tagTextView.setTextColor(Color.parseColor("#C2C6C5"));
                break;
            case 3:
                tagTextView.setText("进行中");
                tagTextView.setTextColor(Color.parseColor("#D2000F"));
                break;
        }


        // setOnClickListener replaces any listener from an earlier setData call, so each tap uses
        // the ids of the data bound last.
        shopTextView.setOnClickListener(v -> {
            Navigator.openShopDetail(getContext(), data.shopId);
        });

        btn_detail.setOnClickListener(v -> {
            Navigator.openAfterDetail(getContext(),data.id);
        });

        layout_trial_order.setOnClickListener(v ->{
            Navigator.openProductDetail(getContext(),data.productId,false);
        });


    }
}
