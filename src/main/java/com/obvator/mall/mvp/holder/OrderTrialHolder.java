/*
 * Binds one trial-order row in a list: shop name, product name, spec, count and image, then a
 * status tag and a set of buttons chosen from the order status. The constructor binds the views
 * with ButterKnife and takes the image loader from the app component. setData runs for each row
 * and attaches every click listener again. Cancel and delete clicks post events that carry the
 * order number and the pageType given at construction. Express, row and shop clicks open screens
 * through Navigator.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.mvp.model.entity.order.TrialOrderItem;
import com.obvator.mall.mvp.model.event.CancelAdaptOrderEvent;
import com.obvator.mall.mvp.model.event.DeletelAdaptOrderEvent;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

/**
 * 试用订单Holder
 */
public class OrderTrialHolder extends BaseHolder<TrialOrderItem> {

    /**
     * The fields are package-visible because OrderTrialHolder_ViewBinding assigns them directly;
     * making them private would stop that class from compiling.
     */
    @BindView(R.id.shop)
    AppCompatTextView shopTextView;

    @BindView(R.id.tag)
    AppCompatTextView tagTextView;

    @BindView(R.id.tv_line)
    TextView tv_line;

    @BindView(R.id.ll_btn)
    LinearLayout layout_btn;

    @BindView(R.id.img_product)
    AppCompatImageView goodsImageView;

    @BindView(R.id.tv_product_eng_name)
    AppCompatTextView goodsDescTextView;

    @BindView(R.id.tv_specs)
    AppCompatTextView goodsSpcTextView;

    @BindView(R.id.tv_count)
    AppCompatTextView goodsNumTextView;

    @BindView(R.id.ll_trial_order)
    LinearLayout layout_trial_order;

    @BindView(R.id.btn_cancel)
    AppCompatButton btn_cancel;

    @BindView(R.id.btn_express)
    AppCompatButton btn_express;

    @BindView(R.id.btn_del)
    AppCompatButton btn_del;

    private ImageLoader imageLoader;
    /**
     * Fixed for the life of the holder and copied into each cancel and delete event this holder
     * posts.
     */
    private Integer pageType;

    public OrderTrialHolder(View itemView, Integer pageType) {
        super(itemView);
        this.pageType = pageType;
        // ButterKnife.bind finds OrderTrialHolder_ViewBinding by name and runs its constructor, so
        // every @BindView field is set before setData uses it. A missing or wrongly typed view id
        // fails here, not later.
        ButterKnife.bind(this, itemView);
        // 设置图片加载器
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(final TrialOrderItem orderItem, int position) {
        shopTextView.setText(orderItem.shopName);
        goodsDescTextView.setText(orderItem.productName);
        goodsSpcTextView.setText(orderItem.specification);
        // Example: productCount 2 displays as ×2.
        goodsNumTextView.setText("×" + orderItem.productCount);
        // 设置图片
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.imageView(goodsImageView);
        builder.url(orderItem.productImg);
        // A new request is built on each call, so a reused row loads the current productImg into
        // the same goodsImageView.
        imageLoader.loadImage(getContext(), builder.build());

        // 根据订单状态切换显示：0 待审核，2 待发货，3、4 已完成，-1、-2、-3 已取消
        switch (orderItem.status) {
            // A status outside these cases, such as 1, matches no branch, so the tag text, its
            // color and the buttons keep whatever the last setData call left.
            case 0:
                showPendingReview();
                break;
            case 2:
                showPendingShipment();
                break;
            case 3:
            case 4:
                showCompleted();
                break;
            case -2:
            case -3:
            // This is the last case in the switch, so showCancelled needs no break.
            case -1:
                showCancelled();
        }

        // 取消订单
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setData call replaces the previous listener, and the new one captures this
                // call's orderItem, so a click always acts on the order currently shown.
                CancelAdaptOrderEvent orderEvent = new CancelAdaptOrderEvent();
                orderEvent.orderNo = orderItem.orderNo;
                orderEvent.pageType = pageType ;
                // The order is not cancelled here: the event goes to the default EventBus, and
                // subscribers to CancelAdaptOrderEvent act on it.
                EventBus.getDefault().post(orderEvent);
            }
        });

        // 查看物流
        btn_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The express detail screen receives the product image along with the order
                // number.
                Navigator.openExpressDetail(getContext(), orderItem.orderNo,orderItem.productImg);
            }
        });

        // 删除
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeletelAdaptOrderEvent orderEvent = new DeletelAdaptOrderEvent();
                orderEvent.orderNo = orderItem.orderNo;
                orderEvent.pageType = pageType ;
                // As with cancel, the delete itself is left to subscribers of
                // DeletelAdaptOrderEvent, which receive the order number and pageType.
                EventBus.getDefault().post(orderEvent);
            }
        });

        // 订单明细
        layout_trial_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the order block opens the detail screen, passing only the
                // order number.
                Navigator.openTrialOrderDetail(getContext(), orderItem.orderNo);
            }
        });

        // 店铺名称
        shopTextView.setOnClickListener(v -> Navigator.openShopDetail(getContext(),orderItem.shopId));
    }



    //            显示待发货代码
    private void showPendingShipment() {
        // Shares its tag color with pending review.
        tagTextView.setText("待发货");
        tagTextView.setTextColor(Color.parseColor("#D2000F"));
        tv_line.setVisibility(View.GONE);
        // Hiding the whole button row makes the visibility of the individual buttons from an
        // earlier binding irrelevant.
        layout_btn.setVisibility(View.GONE);
    }

    //            显示待审核代码
    private void showPendingReview() {
        tagTextView.setText("待审核");
        tagTextView.setTextColor(Color.parseColor("#D2000F"));
        tv_line.setVisibility(View.VISIBLE);
        layout_btn.setVisibility(View.VISIBLE);
        // Each method that shows layout_btn sets all three buttons, because the view may still
        // hold another status's button choices.
        btn_cancel.setVisibility(View.VISIBLE);
        btn_express.setVisibility(View.GONE);
        btn_del.setVisibility(View.GONE);

    }

    //            显示已完成代码
    private void showCompleted() {
        tagTextView.setText("已完成");
        // Completed uses a different tag color from the two pending states and shows only the
        // express button.
        tagTextView.setTextColor(Color.parseColor("#3C3E40"));
        tv_line.setVisibility(View.VISIBLE);
        layout_btn.setVisibility(View.VISIBLE);
        btn_cancel.setVisibility(View.GONE);
        btn_express.setVisibility(View.VISIBLE);
        btn_del.setVisibility(View.GONE);
    }

    //            显示已取消代码
    private void showCancelled() {
        tagTextView.setText("已取消");
        tagTextView.setTextColor(Color.parseColor("#C2C6C5"));
        tv_line.setVisibility(View.GONE);
        // Like pending shipment, hides both the button row and the line above it.
        layout_btn.setVisibility(View.GONE);

    }
}
