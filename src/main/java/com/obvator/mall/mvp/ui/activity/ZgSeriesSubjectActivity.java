/*
 * Builds the series page in three steps. initView sets up the toolbar, the scroll-linked title
 * color and an empty grid adapter. initData asks the presenter to load products. showProducts then
 * refills the adapter's list in place.
 */
package com.obvator.mall.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.RecommandGoodsAdapter;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.index.CategoryProductListResponse;
import com.obvator.mall.mvp.presenter.ZgSeriesSubjectPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Series topic page whose products come from the server: the recommended products of each category,
 * in category order, in a two-column grid. The toolbar title fades in as the page scrolls.
 */
public class ZgSeriesSubjectActivity extends LoadingMvpActivity<ZgSeriesSubjectPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.ns_view)
    NestedScrollView ns_view;
    @BindView(R.id.rc_sb)
    RecyclerView rc_sb;

    /**
     * Created empty in initView; showProducts later changes its list in place.
     */
    private RecommandGoodsAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_series_subject_zg;
    }

    @Override
    public ZgSeriesSubjectPresenter createPresenter() {
        return new ZgSeriesSubjectPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.color_FFFFFF).init();
        img_toolbar_left.setOnClickListener(view -> finish());
        // The title text comes from the layout; it starts white and turns #3C3E40 with scroll.
        tv_toolbar_title.setTextColor(Color.parseColor("#ffffff"));
        ns_view.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY >= 0) {
                tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                // The alpha grows with scrollY up to 200 pixels. For example, scrollY 100 gives
                // 100*255/200 = 127, and 200 or more gives 255.
                tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(scrollY < 200 ? scrollY * 255 / 200 : 255));
            }
        });

        // Nested scrolling is off, so the grid scrolls with ns_view instead of on its own.
        rc_sb.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_sb, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RecommandGoodsAdapter(new ArrayList<>());
        // Tapping a product opens its detail page using data.id.
        adapter.setOnItemClickListener((view, viewType, data, position) -> Navigator.openProductDetail(this, data.id, false));
        rc_sb.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter.loadRecommendProducts();
    }

    /**
     * The old list is always cleared first. A null list, or categories with null productList,
     * leave the grid empty or shorter.
     */
    public void showProducts(List<CategoryProductListResponse> list) {
        adapter.getDataList().clear();
        if (list != null) {
            for (CategoryProductListResponse category : list) {
                if (category.productList != null) {
                    adapter.getDataList().addAll(category.productList);
                }
            }
        }
        // A full refresh is needed because the whole list has been replaced.
        adapter.notifyDataSetChanged();
    }
}
