/*
 * Fills one product row of an after-sales order and decides what its action button offers. The
 * price string is split at its first dot into a whole part and a decimal part, each shown in its
 * own view. The button's text, style and visibility depend on two things: whether an after-sales
 * request exists (aftersalesId not 0) and whether the order is overtime. Tapping the product area
 * opens its detail page.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.model.entity.order.AftersalesProductResponse;
import com.obvator.mall.mvp.model.event.AfterCallEvent;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

public class AfterOrderProHolder extends BaseHolder<AftersalesProductResponse> {

    @BindView(R.id.goodsImageView)
    AppCompatImageView goodsImageView;
    @BindView(R.id.goodsDescTextView)
    AppCompatTextView goodsDescTextView;
    @BindView(R.id.goodsSpcTextView)
    AppCompatTextView goodsSpcTextView;
    @BindView(R.id.goodsNumTextView)
    AppCompatTextView goodsNumTextView;
    @BindView(R.id.layout_trial_order)
    LinearLayout layout_trial_order;
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.btn_detail)
    AppCompatButton btn_detail;
    private ImageLoader imageLoader;

    public AfterOrderProHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void setData(AftersalesProductResponse data, int position) {

        goodsDescTextView.setText(data.productName);
        goodsSpcTextView.setText(data.specification);
        // The count is joined to × as text, so 3 shows as ×3.
        goodsNumTextView.setText("×" + data.productCount + "");
        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .imageView(goodsImageView)
                .url(data.productImg)
                .build());
        // The currency sign sits in its own view, and the branches below split specificationPrice
        // around its first dot: 12.5 gives 12 and .5, 12 gives 12 and .00, and null or empty gives
        // 0 and .00.
        actualPrice.setText("￥");
        if (TextUtils.isEmpty(data.specificationPrice)) {
            actualPriceTextView.setText("0");
            actualFenTextView.setText(".00");
        } else if (data.specificationPrice.indexOf(".") < 0) {
            actualPriceTextView.setText(data.specificationPrice);
            actualFenTextView.setText(".00");
        } else {
            actualPriceTextView.setText(data.specificationPrice.substring(0, data.specificationPrice.indexOf(".")));
            actualFenTextView.setText(data.specificationPrice.substring(data.specificationPrice.indexOf(".")));
        }

        // Overtime with no request hides the button with INVISIBLE, which keeps its space in the
        // row; overtime with a request still shows the view-request style.
        if (data.isOvertime) {
            // 超期
            if (data.aftersalesId == 0) {
                // 未申请过
                btn_detail.setVisibility(View.INVISIBLE);
            } else {
                btn_detail.setVisibility(View.VISIBLE);
                btn_detail.setText("查看售后");
                btn_detail.setTextColor(Color.parseColor("#3C3E40"));
                btn_detail.setBackgroundResource(R.drawable.btn_bg_b2);
            }
        } else {
            // Not overtime: the button is always shown, as an apply action when aftersalesId is 0
            // and as a view action otherwise, each with its own text color and background.
            btn_detail.setVisibility(View.VISIBLE);
            if (data.aftersalesId == 0) {
                // 未申请过
                btn_detail.setText("申请售后");
                btn_detail.setTextColor(Color.parseColor("#FFFFFF"));
                btn_detail.setBackgroundResource(R.drawable.btn_bg_b1);
            } else {
                btn_detail.setText("查看售后");
                btn_detail.setTextColor(Color.parseColor("#3C3E40"));
                btn_detail.setBackgroundResource(R.drawable.btn_bg_b2);
            }
        }

        // Routing follows the same two flags. An existing request opens its detail by id. With no
        // request, the form opens, unless the product is overtime; then an AfterCallEvent carrying
        // the product is posted on the default EventBus instead.
        btn_detail.setOnClickListener(v -> {
            if (data.aftersalesId == 0) {
                // 未申请过
                if (data.isOvertime) {
                    AfterCallEvent event = new AfterCallEvent();
                    event.data = data;
                    EventBus.getDefault().post(event);
                } else {
                    Navigator.openAfterProduct(getContext(), data);
                }
            } else {
                Navigator.openAfterDetail(getContext(), Integer.valueOf(data.aftersalesId));
            }
        });

        // Set on each bind so the row opens the product it currently shows.
        layout_trial_order.setOnClickListener(v -> Navigator.openProductDetail(getContext(), data.productId, false));
    }
}
