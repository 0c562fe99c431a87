/*
 * Shows one shop's section of an order: the shop name and a nested list of its products. The
 * constructor creates the nested RecyclerView's layout manager and a NormalOrderGoodsAdapter once
 * per holder. Each setData replaces that adapter's list with the shop's products and refreshes it.
 * Product taps open the product detail.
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
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.mvp.adapter.NormalOrderGoodsAdapter;
import com.obvator.mall.mvp.model.entity.index.cart.CartShop;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;

public class NormalOrderTitleHolder extends BaseHolder<CartShop> {//店铺

    @BindView(R.id.shopTextView)
    AppCompatTextView shopTextView;//店铺名称
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;

    private NormalOrderGoodsAdapter productAdapter;

    public NormalOrderTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Set up once here rather than in setData, so recycled rows reuse the same adapter and
        // only swap its data.
        RecyclerViewUtils.setLayoutManager(productRecyclerView, new LinearLayoutManager(getContext()));
        productAdapter = new NormalOrderGoodsAdapter(this, new ArrayList<>());//店铺下商品适配器
        productRecyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener((view, viewType, data, position) -> Navigator.openProductDetail(getContext(), data.productId, false));
    }

    @Override
    public void setData(CartShop data, int position) {
        shopTextView.setText(TextUtils.isEmpty(data.shopName) ? "店铺已注销" : data.shopName);//店铺名称
        // The list is cleared first so a recycled row never shows the previous shop's products; a
        // null or empty productList leaves it empty.
        productAdapter.getDataList().clear();

        if (data.productList != null && !data.productList.isEmpty()) {
            productAdapter.getDataList().addAll(data.productList);//店铺下商品
        }

        productAdapter.notifyDataSetChanged();

        shopTextView.setOnClickListener(view -> Navigator.openShopDetailAd(getContext(), data.shopId, false));
    }
}
