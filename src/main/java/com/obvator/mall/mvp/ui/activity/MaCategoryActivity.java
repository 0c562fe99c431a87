/*
 * Shows a two-pane category browser: a vertical list of top-level categories and a three-column
 * grid of the selected category's sub categories. initView builds the loading dialog, the toolbar
 * and both lists, then initData asks MaCategoryPresenter to load; showLoading, showEmpty,
 * showError and showCategories switch the outer state layout, and the retry buttons call
 * loadCategories(true) again. Selection lives in each Category's check flag, and the grid
 * adapter's list is refilled from the selected category's subCategoryList every time the selection
 * changes. Tapping a grid cell opens the product search through Navigator.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.adapter.CategoryAdapter;
import com.obvator.mall.mvp.adapter.CategoryGoodsAdapter;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.mvp.presenter.MaCategoryPresenter;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.StateLayout;
import com.obvator.mall.widget.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaCategoryActivity extends LoadingMvpActivity<MaCategoryPresenter> implements ProgressView {
    private CategoryAdapter cateAdapter;
    @BindView(value=R.id.cateRecyclerView)
    RecyclerView cateRecyclerView;
    private QMUITipDialog progressDialog;
    private CategoryGoodsAdapter goodsAdapter;
    @BindView(value=R.id.goodsRecyclerView)
    RecyclerView goodsRecyclerView;
    @BindView(value=R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(value=R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(value=R.id.innerStateLayout)
    StateLayout innerStateLayout;
    @BindView(value=R.id.rootStateLayout)
    StateLinearLayout rootStateLayout;

    /**
     * Switches only the inner layout, so the category list stays visible while the grid area shows
     * no data.
     */
    private void showEmptyGoods() {
        this.innerStateLayout.show(false, R.mipmap.state_no_data, "暂无商品分类", null, null, null);
    }

    private void showGoodsContent() {
        this.innerStateLayout.showContent();
    }

    /**
     * Expects a non-null list and replaces the grid contents wholesale, so no items from the
     * previous selection survive.
     */
    private void updateGoodsList(List<Category> subCategoryList) {
        if (subCategoryList.isEmpty()) {
            this.showEmptyGoods();
            // The adapter is cleared even in the empty case, otherwise old cells would come back
            // when the inner layout next shows its content.
            this.goodsAdapter.getDataList().clear();
            this.goodsAdapter.notifyDataSetChanged();
            return;
        }
        this.showGoodsContent();
        this.goodsAdapter.getDataList().clear();
        this.goodsAdapter.getDataList().addAll(subCategoryList);
        this.goodsAdapter.notifyDataSetChanged();
    }

    private void initGoodsList() {
        this.goodsAdapter = new CategoryGoodsAdapter(new ArrayList());
        this.goodsAdapter.setOnItemClickListener((itemView, viewType, data, position) -> {
            // the first entry passes its id as the parent category, the others as the sub category
            if (position == 0) {
                // Both branches pass the first cell's name as the last argument. For example,
                // tapping position 2 sends 0 as the parent id, cell 2's id as the sub id, cell 2's
                // name and cell 0's name.
                Navigator.openMaSearchProduct(this.getContext(), this.goodsAdapter.getItem(position).id, 0, this.goodsAdapter.getItem(position).categoryName, this.goodsAdapter.getItem(0).categoryName);
            } else {
                Navigator.openMaSearchProduct(this.getContext(), 0, this.goodsAdapter.getItem(position).id, this.goodsAdapter.getItem(position).categoryName, this.goodsAdapter.getItem(0).categoryName);
            }
        });
        // Three sub categories per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 3);
        RecyclerViewUtils.setLayoutManager(this.goodsRecyclerView, layoutManager);
        this.goodsRecyclerView.setAdapter(this.goodsAdapter);
    }

    private void initCateList() {
        RecyclerViewUtils.setLayoutManager(this.cateRecyclerView, new LinearLayoutManager(this.getContext()));
        this.cateAdapter = new CategoryAdapter(new ArrayList());
        // Looks for the currently checked entry and stops at the first one found. Tapping that
        // entry again returns with no change; otherwise it is unchecked and only its row is
        // redrawn. Example: row 1 is checked and row 3 is tapped, so row 1 and row 3 are each
        // refreshed and the grid shows row 3's sub categories. If nothing is checked, the loop
        // runs to the end and the tapped row is simply selected.
        this.cateAdapter.setOnItemClickListener((itemView, viewType, category, position) -> {
            int i = 0;
            for (Category re : this.cateAdapter.getDataList()) {
                if (re.check) {
                    if (re.equals(category)) {
                        return;
                    }
                    re.check = false;
                    this.cateAdapter.notifyItemChanged(i);
                    break;
                }
                ++i;
            }
            category.check = true;
            this.cateAdapter.notifyItemChanged(position);
            // A missing sub list is replaced with an empty list that is stored on the category, so
            // the grid shows its empty state and later taps reuse the same list.
            if (category.subCategoryList == null) {
                category.subCategoryList = new ArrayList<Category>();
            }
            this.updateGoodsList(category.subCategoryList);
        });
        this.cateRecyclerView.setAdapter(this.cateAdapter);
    }

    private void showRootContent() {
        this.rootStateLayout.showContent();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
        // The loading dialog is built once here and cannot be dismissed with the back key.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        this.progressDialog = builder.create();
        this.progressDialog.setCancelable(false);
        this.img_toolbar_left.setOnClickListener(view -> this.finish());
        this.tv_toolbar_title.setText("分类");
        // Horizontal orientation puts the category list and the grid side by side.
        this.rootStateLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.initCateList();
        this.initGoodsList();
    }

    /**
     * Expects at least one category; the first one is marked selected before the list is filled,
     * so the adapter draws it checked, and the grid starts with its sub categories.
     */
    public void showCategories(List<Category> categories) {
        this.showRootContent();
        Category category = categories.get(0);
        category.check = true;
        this.cateAdapter.getDataList().clear();
        this.cateAdapter.getDataList().addAll(categories);
        this.cateAdapter.notifyDataSetChanged();
        this.updateGoodsList(category.subCategoryList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showEmpty() {
        // The refresh button reloads with the same argument as the first load.
        this.rootStateLayout.show(false, R.mipmap.state_no_data, "暂无数据", null, "刷新", view -> this.presenter.loadCategories(true));
    }

    public void showError() {
        this.rootStateLayout.show(false, R.mipmap.state_error, "加载失败", "", "重试", view -> this.presenter.loadCategories(true));
    }

    public void showLoading() {
        // Loading state shows a spinner with no image and no button.
        this.rootStateLayout.show(true, 0, "正在加载", null, null, null);
    }

    @Override
    public MaCategoryPresenter createPresenter() {
        return new MaCategoryPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the first load once the views from initView exist, because the presenter reports
        // back through the state layouts.
        this.presenter.loadCategories(true);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_ma_category;
    }

    /**
     * The activity is its own context for the adapters, layout managers and navigation.
     */
    public Context getContext() {
        return this;
    }
}
