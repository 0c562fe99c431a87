/*
 * Shows one recommended category block: a background image above a horizontal row of products. The
 * constructor builds the inner list and its adapter once. Each setData call loads the image and
 * swaps the adapter's items in place. Tapping a product opens its detail page by id.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.adapter.SeriesSubjectItemAdapter;
import com.obvator.mall.mvp.model.entity.index.CategoryRecommendModel;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseHolder;
import com.obvator.mall.widget.list.RadiuRectangleImageView;

import java.util.ArrayList;

public class SeriesSubjectHolder extends BaseHolder<CategoryRecommendModel> {
    @BindView(R.id.rc_pc)
    RecyclerView rc_pc;
    @BindView(R.id.img_pc_s)
    RadiuRectangleImageView img_pc_s;

    private ImageLoader imageLoader;

    private SeriesSubjectItemAdapter adapter;

    public SeriesSubjectHolder(View itemView) {
        super(itemView);
        // Binding must come before the layout manager setup, because rc_pc is null until then.
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();

        RecyclerViewUtils.setLayoutManager(rc_pc, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new SeriesSubjectItemAdapter(new ArrayList<>());
        rc_pc.setAdapter(adapter);
        // The listener reads data.id directly, so every item in productList is expected to be
        // non-null.
        adapter.setOnItemClickListener((view, viewType, data, position) ->
                Navigator.openProductDetail(getContext(), data.id, false));
    }

    @Override
    public void setData(CategoryRecommendModel data, int position) {
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(data.appReBackground);
        builder.imageView(img_pc_s);
        builder.placeholder(R.mipmap.default_image);
        imageLoader.loadImage(itemView.getContext(), builder.build());
        // Clearing first keeps a recycled holder from showing the previous block's products.
        // productList must not be null, because addAll throws on null.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(data.productList);
        adapter.notifyDataSetChanged();
    }
}
