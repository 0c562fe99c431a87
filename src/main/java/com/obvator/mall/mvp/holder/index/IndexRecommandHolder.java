/*
 * Shows one recommended home module: a title, a more link, a tab per sub-category and a two-column
 * staggered grid of that sub-category's products. The constructor binds the views and creates a
 * single adapter kept for the holder's life, and setData rebuilds the tabs and refills that
 * adapter's list in place. Tapping a product opens its detail page, and tapping more opens a
 * product search for the module's category.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.RecommandGoodsAdapter;
import com.obvator.mall.mvp.model.entity.index.home.RecommedModuleModel;
import com.obvator.mall.mvp.model.entity.index.home.SubCategoryRecommedModel;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;

/**
 * 首页推荐
 */
public class IndexRecommandHolder extends BaseHolder<RecommedModuleModel> {

    @BindView(R.id.tv_more)
    AppCompatTextView moreTextView;

    @BindView(R.id.tv_title)
    AppCompatTextView titleTextView;

    @BindView(R.id.tab_segment)
    TabLayout mTabSegment;

    @BindView(R.id.trial_recyclerView)
    RecyclerView trialRecyclerView;

    /**
     * Created once per holder; its data list is cleared and refilled on each bind and tab change
     * rather than replaced.
     */
    private RecommandGoodsAdapter productAdapter;

    public IndexRecommandHolder(View itemView) {
        super(itemView);
        // Views must be bound before the grid is set up below, or trialRecyclerView would still be
        // null.
        ButterKnife.bind(this, itemView);
        RecyclerViewUtils.setLayoutManager(trialRecyclerView, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        productAdapter = new RecommandGoodsAdapter(new ArrayList<>());
        productAdapter.setOnItemClickListener((view, viewType, model, position) -> Navigator.openProductDetail(getContext(), model.id, false));
        trialRecyclerView.setAdapter(productAdapter);
    }

    @Override
    public void setData(RecommedModuleModel module, int position) {
        // The listener captures the module passed to this bind, so it is set again on every bind
        // to follow a reused row.
        moreTextView.setOnClickListener(view -> {
            Navigator.openSearchProduct(getContext(), module.categoryId, 0, module.moduleName, module.moduleName);
        });
        titleTextView.setOnClickListener(view -> {

        });
        titleTextView.setText(module.moduleName);
        // Old listeners are dropped first so rebuilding the tabs cannot call a listener that still
        // holds the previous module.
        mTabSegment.clearOnTabSelectedListeners();
        mTabSegment.removeAllTabs();
        if (module != null) {
            for (SubCategoryRecommedModel subCategory : module.subCategoryList) {
                TabLayout.Tab tab = mTabSegment.newTab();
                tab.setText(subCategory.categoryName);
                mTabSegment.addTab(tab);
            }
            // Added after the tabs, so the selection given to the first added tab is not seen
            // here; the first page is filled by hand below.
            mTabSegment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                // Replaces the grid with the products of the selected sub-category.
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    productAdapter.getDataList().clear();
                    // The tab position matches the sub-category index because tabs were added in
                    // list order, e.g. the third tab shows subCategoryList.get(2).productList.
                    productAdapter.getDataList().addAll(module.subCategoryList.get(tab.getPosition()).productList);
                    productAdapter.notifyDataSetChanged();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
            });
            // Starts on the first sub-category; with none, the grid is left empty.
            productAdapter.getDataList().clear();
            if (!module.subCategoryList.isEmpty()) {
                productAdapter.getDataList().addAll(module.subCategoryList.get(0).productList);
            }
            productAdapter.notifyDataSetChanged();
        }
    }
}
