/*
 * Shows one shop's group within an order: the shop name on top and that shop's products in a
 * nested vertical list. The constructor binds the views and gives the inner RecyclerView one
 * adapter for the holder's whole life, and each setData call refills that adapter's list in place.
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
import com.obvator.mall.mvp.adapter.UserOrderGoodsAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class UserOrderTitleHolder extends BaseHolder<OrderDetailResponse.Product> {

    @BindView(R.id.shopTextView)
    AppCompatTextView shopTextView;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    /**
     * Created once in the constructor and reused for every item this holder shows.
     */
    private UserOrderGoodsAdapter adapter;

    public UserOrderTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        RecyclerViewUtils.setLayoutManager(productRecyclerView, new LinearLayoutManager(getContext()));
        adapter = new UserOrderGoodsAdapter(this, new ArrayList<>());
        productRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(OrderDetailResponse.Product product, int position) {
        // An empty or null shop name falls back to a fixed label.
        shopTextView.setText(TextUtils.isEmpty(product.shopName) ? "店铺已注销" : product.shopName);

        // Clearing first stops a recycled holder from showing the previous item's products; a null
        // or empty list leaves the inner list empty.
        adapter.getDataList().clear();
        if (product.list != null && !product.list.isEmpty()) {
            adapter.getDataList().addAll(product.list);
        }
        adapter.notifyDataSetChanged();
    }


}
