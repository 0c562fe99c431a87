/*
 * Shows one market recommendation module as a row: a title, a background image loaded from the
 * module's iconColumnApp, a more link and a two-column staggered grid of at most eight products.
 * The constructor binds the views, fetches the shared image loader and creates one adapter whose
 * list setData refills in place on each bind. Tapping a product opens its detail page, and tapping
 * more opens the module's market page.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.mvp.adapter.MarketHomeGoodsAdapter;
import com.obvator.mall.mvp.model.entity.product.MarketRecommedModuleModel;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;

/**
 * 首页推荐
 */
public class MarketIndexRecommandHolder extends BaseHolder<MarketRecommedModuleModel> {

    @BindView(R.id.tv_more)
    AppCompatTextView moreTextView;

    @BindView(R.id.tv_title)
    AppCompatTextView titleTextView;

    @BindView(R.id.trial_recyclerView)
    RecyclerView trialRecyclerView;

    @BindView(R.id.ly_rc)
    LinearLayout ly_rc;

    @BindView(R.id.img_bg)
    QMUIRadiusImageView2 img_bg;

    private MarketHomeGoodsAdapter productAdapter;
    /**
     * Taken from the app component once per holder and reused for every background load.
     */
    private ImageLoader imageLoader;

    public MarketIndexRecommandHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        // Two spans in vertical orientation give the two-column grid; it is set before the adapter
        // is attached.
        RecyclerViewUtils.setLayoutManager(trialRecyclerView, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        productAdapter = new MarketHomeGoodsAdapter(new ArrayList<>());
        productAdapter.setOnItemClickListener((view, viewType, model, position) -> Navigator.openProductDetail(getContext(), model.id, false));
        trialRecyclerView.setAdapter(productAdapter);


    }


    @Override
    public void setData(MarketRecommedModuleModel model, int position) {
        // More is shown only when there are over eight products, matching the cap applied to the
        // grid below; INVISIBLE keeps its layout space when hidden.
        if (!model.productList.isEmpty() && model.productList.size() > 8) {
            moreTextView.setVisibility(View.VISIBLE);
        } else {
            moreTextView.setVisibility(View.INVISIBLE);
        }
        // Set again on each bind so a reused row opens the market page of the module it now shows.
        moreTextView.setOnClickListener(v -> {
            Navigator.openRcMarket(getContext(), model.moduleName, model.id, model.iconColumnApp);
        });


        titleTextView.setText(model.moduleName);
        titleTextView.setOnClickListener(view -> {

        });


        /**
         * 设置背景
         */
        imageLoader.loadImage(itemView.getContext(), GlideImageConfig
                .builder()
                .url(model.iconColumnApp)
                .imageView(img_bg)
                .placeholder(R.mipmap.core_pic_default)
                .build());

        // Example: 12 products show the first 8 with more visible; 8 products show all with more
        // hidden. An empty list leaves the grid empty, so a reused row drops the previous module's
        // products.
        productAdapter.getDataList().clear();
        if (!model.productList.isEmpty()) {
            productAdapter.getDataList().addAll(model.productList.size() > 8 ? model.productList.subList(0, 8) : model.productList);
        }
        productAdapter.notifyDataSetChanged();


    }
}
