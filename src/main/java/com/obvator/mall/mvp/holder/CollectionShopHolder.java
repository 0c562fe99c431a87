/*
 * Binds one collected shop: its logo, name, description, shop-type tag, a delete icon and a
 * horizontal strip of the shop's products. The nested RecyclerView and its ShopProAdapter are
 * created once in the constructor and kept for the holder's life; each setData only swaps the
 * adapter's list contents. Tapping a product opens its detail page, and tapping delete passes the
 * shop id and row position to the hosting CollectionShopActivity.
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
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.mvp.adapter.ShopProAdapter;
import com.obvator.mall.mvp.model.entity.shop.BriefProductModel;
import com.obvator.mall.mvp.model.entity.shop.CollectShopModel;
import com.obvator.mall.mvp.ui.activity.CollectionShopActivity;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;

public class CollectionShopHolder extends BaseHolder<CollectShopModel> {

    private ImageLoader imageLoader;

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
    @BindView(R.id.img_delete)
    ImageView img_delete;

    private ShopProAdapter productAdapter;

    public CollectionShopHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

        // The inner list scrolls horizontally and is set up here rather than in setData, so a
        // recycled row reuses the same layout manager and adapter.
        RecyclerViewUtils.setLayoutManager(recyclerView, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        //初始化店铺内商品
        productAdapter = new ShopProAdapter(new ArrayList<>());
        recyclerView.setAdapter(productAdapter);
        // A null item is ignored; otherwise the product detail page opens with the item's id.
        productAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<BriefProductModel>() {
            @Override
            public void onItemClick(View view, int viewType, BriefProductModel data, int position) {

                /**详情跳转*/
                if(data != null){
                    Navigator.openProductDetail(getContext(),data.id, false);
                }

            }
        });
    }

    @Override
    public void setData(CollectShopModel shop, int position) {
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(shop.logoSquare);
        builder.imageView(img_shop);
        builder.placeholder(R.mipmap.product_placeholder);
        imageLoader.loadImage(itemView.getContext(), builder.build());
        tv_pro_shop_name.setText(shop.shopName);
        tv_pro_shop_title.setText(shop.shopDesc);
        // shopType 1 shows the self-operated tag; any other value shows the third-party tag.
        img_tag_shop.setImageResource(shop.shopType == 1 ? R.mipmap.tag_self_operated : R.mipmap.tag_third_party);
        // Replaced on each bind to capture this shop and position. The context must be a
        // CollectionShopActivity for the cast to succeed.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CollectionShopActivity)getContext()).requestShopDetail(shop.id,position);
            }
        });
        // Clearing before addAll drops the products of the shop this row showed earlier.
        // productList must not be null, or addAll throws NullPointerException.
        productAdapter.getDataList().clear();
        productAdapter.getDataList().addAll(shop.productList);
        productAdapter.notifyDataSetChanged();
    }
}
