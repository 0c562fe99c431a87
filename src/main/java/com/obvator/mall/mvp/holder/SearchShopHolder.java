/*
 * Renders one shop row in search results: the shop logo, name, description, a type badge and a
 * horizontal strip of that shop's products. The constructor binds the views, then builds the inner
 * list once with its own adapter and click handler. Each setData call refills that same adapter,
 * so one inner adapter lives for the holder's whole life and is reused as rows are recycled.
 * Tapping a product opens its detail page.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.adapter.ShopProAdapter;
import com.obvator.mall.mvp.model.entity.shop.CollectShopModel;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;

public class SearchShopHolder extends BaseHolder<CollectShopModel> {
    @BindView(R.id.img_shop)
    QMUIRadiusImageView2 img_shop;
    @BindView(R.id.tv_pro_shop_name)
    AppCompatTextView tv_pro_shop_name;
    @BindView(R.id.tv_pro_shop_title)
    AppCompatTextView tv_pro_shop_title;
    @BindView(R.id.img_tag_shop)
    ImageView img_tag_shop;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImageLoader imageLoader;

    private ShopProAdapter adapter;

    public SearchShopHolder(View itemView) {
        super(itemView);
        // This must run first, because the bound fields, including recyclerView, stay null until
        // this call fills them from itemView.
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
        RecyclerViewUtils.setLayoutManager(recyclerView, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ShopProAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // A null item is ignored. Otherwise the product's id is narrowed with intValue before it
        // is handed to Navigator.
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            if (data != null) {
                Navigator.openProductDetail(getContext(), data.id.intValue(), false);
            }
        });
    }

    @Override
    public void setData(CollectShopModel data, int position) {
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(data.logoSquare);
        builder.imageView(img_shop);
        builder.placeholder(R.mipmap.default_image);
        imageLoader.loadImage(itemView.getContext(), builder.build());
        tv_pro_shop_name.setText(data.shopName);
        tv_pro_shop_title.setText(data.shopDesc);
        // A shopType of 1 picks the icob badge and any other value picks sp_r. The image is set on
        // every bind, so a recycled row never keeps the previous shop's badge.
        img_tag_shop.setImageResource(data.shopType == 1 ? R.mipmap.icob : R.mipmap.sp_r);

        // The adapter's own list is cleared and refilled in place rather than replaced, and
        // notifyDataSetChanged then redraws the strip. productList must be non-null because addAll
        // throws on null; an empty list leaves the strip empty.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(data.productList);
        adapter.notifyDataSetChanged();
    }
}
