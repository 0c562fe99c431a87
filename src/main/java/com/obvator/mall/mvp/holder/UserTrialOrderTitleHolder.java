/*
 * Shows one shop's section of an order: the shop name, a nested vertical list of that shop's
 * products, and a tap on the name that opens the shop. The constructor binds the views and sets up
 * one UserTrialOrderGoodsAdapter for the inner list; setData replaces that adapter's contents and
 * sets the tap handler again.
 */
package com.obvator.mall.mvp.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.UserTrialOrderGoodsAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class UserTrialOrderTitleHolder extends BaseHolder<OrderDetailResponse.Product> {

    @BindView(R.id.shopTextView)
    AppCompatTextView shopTextView;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    private UserTrialOrderGoodsAdapter adapter;

    public UserTrialOrderTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        RecyclerViewUtils.setLayoutManager(productRecyclerView, new LinearLayoutManager(getContext()));
        adapter = new UserTrialOrderGoodsAdapter(this, new ArrayList<>());
        productRecyclerView.setAdapter(adapter);

    }

    @Override
    public void setData(OrderDetailResponse.Product product, int position) {
        // An empty or null shop name shows a fixed fallback label.
        shopTextView.setText(TextUtils.isEmpty(product.shopName) ? "店铺已注销" : product.shopName);

        // Cleared before refilling so a recycled holder drops the previous item's products;
        // notifyDataSetChanged then redraws the whole inner list.
        adapter.getDataList().clear();
        if (product.list != null && !product.list.isEmpty()) {
            adapter.getDataList().addAll(product.list);
        }
        adapter.notifyDataSetChanged();
        // Set on every bind so the tap opens the shop of the item now shown; intValue unboxes
        // shopId, so shopId must not be null when tapped.
        shopTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openShopDetail(getContext(), product.shopId.intValue());
            }
        });
    }


}
