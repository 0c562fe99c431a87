/*
 * Shows one after-sales order: the shop name, which opens that shop when tapped, a nested list of
 * its products drawn by AfterOrderProAdapter, and a tag when the order is past its after-sales
 * period. The nested adapter is made once per holder and refilled on every bind.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.adapter.AfterOrderProAdapter;
import com.obvator.mall.mvp.model.entity.order.AftersalesProductResponse;
import com.obvator.mall.mvp.model.entity.order.OrderAftersalesResponse;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class AfterOrderHolder extends BaseHolder<OrderAftersalesResponse> {

    @BindView(R.id.tagTextView)
    AppCompatTextView tagTextView;
    @BindView(R.id.shopTextView)
    AppCompatTextView shopTextView;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    private AfterOrderProAdapter productAdapter;

    /**
     * The inner RecyclerView gets its layout manager and an empty adapter here, once, so later
     * binds only swap the adapter's contents instead of building new adapters.
     */
    public AfterOrderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        RecyclerViewUtils.setLayoutManager(productRecyclerView, new LinearLayoutManager(getContext()));
        productAdapter = new AfterOrderProAdapter(new ArrayList<>());
        productRecyclerView.setAdapter(productAdapter);
    }

    @Override
    public void setData(OrderAftersalesResponse data, int position) {
        shopTextView.setText(data.shopName);
        shopTextView.setOnClickListener(v -> Navigator.openShopDetail(getContext(), data.shopId));
        // Cleared first so a reused row never shows the previous order's products; a null or empty
        // productList leaves the inner list empty.
        productAdapter.getDataList().clear();
        List<AftersalesProductResponse> productList = data.productList;
        if (productList != null && !productList.isEmpty()) {
            productAdapter.getDataList().addAll(data.getProductList());
        }

        // Full refresh, because the whole list was replaced in place.
        productAdapter.notifyDataSetChanged();

        // The else branch hides the tag again, so a reused row drops a tag left by an earlier
        // overtime order.
        if (data.isOvertime) {
            tagTextView.setVisibility(View.VISIBLE);
            tagTextView.setText("已超过售后期");
            tagTextView.setTextColor(Color.parseColor("#C2C6C5"));
        } else {
            tagTextView.setVisibility(View.GONE);
        }

    }
}
